/*
 * Runs a password change for the update-password screen: it shows loading, passes the user id and
 * both passwords to the model, then, if the view is still attached, hides loading and reports
 * success or the error message.
 */
package com.dorrito.supplychain.module.usercenter.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.usercenter.contract.UpdatePwdContract;
import com.dorrito.supplychain.module.usercenter.model.UpdatePwdModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdContract.Model, UpdatePwdContract.View> implements UpdatePwdContract.Presenter {

    @Override
    protected UpdatePwdContract.Model createModule() {
        return new UpdatePwdModel();
    }

    @Override
    public void updatePwd(String userId, String oldPassword, String password) {
        getView().showLoading();
        // The raw INetworkCallback type is used, so the success value arrives as a plain Object
        // and is ignored; the view only learns that the change went through.
        getModule().updatePwd(userId, oldPassword, password, new INetworkCallback(){

            @Override
            public void onSuccess(Object o) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().successUpdatePwd();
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
