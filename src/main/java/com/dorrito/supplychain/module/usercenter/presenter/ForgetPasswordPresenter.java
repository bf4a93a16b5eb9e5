/*
 * Connects the forgot-password screen's contract to its model; the base presenter calls
 * createModule to obtain the model, and this class adds no behaviour of its own.
 */
package com.dorrito.supplychain.module.usercenter.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.usercenter.contract.ForgetPasswordContract;
import com.dorrito.supplychain.module.usercenter.model.ForgetPasswordModel;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {


    @Override
    protected ForgetPasswordContract.Model createModule() {
        return new ForgetPasswordModel();
    }

}
