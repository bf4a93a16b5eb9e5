/*
 * Passes the splash screen's three start-up requests to the splash model: a boolean check, a token
 * authentication and an info lookup keyed by an update type. Each reply goes to its own success
 * method on the view, while all three failures go to the single onError method, so the view cannot
 * tell from the callback which request failed. No loading indicator is shown or hidden here, and
 * each callback first checks that the view is still attached.
 */
package com.dorrito.supplychain.module.usercenter.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.usercenter.contract.SplashContract;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.SplashEntity;
import com.dorrito.supplychain.module.usercenter.model.SplashModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> implements SplashContract.Presenter {


    @Override
    protected SplashContract.Model createModule() {
        return new SplashModel();
    }

    @Override
    public void isUsezt() {
        getModule().isUsezt(new INetworkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if(isViewAttached()) {
                    getView().successIsUsezt(aBoolean);
                }
            }

            @Override
            public void onFail(String msg) {
                if(isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }

    @Override
    public void auth(String token) {
        // Returns the same LoginEntity type as the login screen's auth, but hands it to
        // successAuth instead.
        getModule().auth(token, new INetworkCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginInfoBean) {
                if(isViewAttached()) {
                    getView().successAuth(loginInfoBean);
                }
            }

            @Override
            public void onFail(String msg) {
                if(isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }

    @Override
    public void getinfo(String updateType) {
        // updateType is passed through unchanged; what it selects is decided by the model and
        // server.
        getModule().getinfo(updateType, new INetworkCallback<SplashEntity>() {
            @Override
            public void onSuccess(SplashEntity splashInfoBean) {
                if(isViewAttached()) {
                    getView().successGetinfo(splashInfoBean);
                }
            }

            @Override
            public void onFail(String msg) {
                if(isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }
}
