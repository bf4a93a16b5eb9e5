/*
 * Drives the login screen by passing credentials or a token to the login model and relaying the
 * asynchronous result back to the view. Both paths end in the same view calls: hideLoading, then
 * either successaLogin or onError. A result is dropped when the view has detached before the
 * network reply arrives, so no callback touches a screen that is gone.
 */
package com.dorrito.supplychain.module.usercenter.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.usercenter.contract.LoginContract;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.model.LoginModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> implements LoginContract.Presenter {


    @Override
    protected LoginContract.Model createModule() {
        return new LoginModel();
    }


    @Override
    public void login(String username, String password) {
        // Loading is shown before the request so that either callback's hideLoading has an
        // indicator to close.
        getView().showLoading();
        getModule().login(username, password, new INetworkCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                if(isViewAttached()) {
                    getView().hideLoading();
                    getView().successaLogin(loginEntity);
                }
            }

            @Override
            public void onFail(String msg) {
                if(isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(msg);
                }

            }
        });
    }

    @Override
    public void auth(String token) {
        // Unlike login, this path does not show loading itself, yet its callbacks still call
        // hideLoading and hand the entity to the same successaLogin as a password login.
        getModule().auth(token, new INetworkCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                if(isViewAttached()) {
                    getView().hideLoading();
                    getView().successaLogin(loginEntity);
                }
            }

            @Override
            public void onFail(String msg) {
                if(isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        });
    }
}
