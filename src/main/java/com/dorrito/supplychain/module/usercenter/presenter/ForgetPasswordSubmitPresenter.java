/*
 * Connects the forgot-password submit screen's contract to its model; the base presenter obtains
 * the model through createModule, and nothing else is added here.
 */
package com.dorrito.supplychain.module.usercenter.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.usercenter.contract.ForgetPasswordSubmitContract;
import com.dorrito.supplychain.module.usercenter.model.ForgetPasswordSubmitModel;

public class ForgetPasswordSubmitPresenter extends BasePresenter<ForgetPasswordSubmitContract.Model, ForgetPasswordSubmitContract.View> implements ForgetPasswordSubmitContract.Presenter {


    @Override
    protected ForgetPasswordSubmitContract.Model createModule() {
        return new ForgetPasswordSubmitModel();
    }

}
