/*
 * Connects the payment view to PayModel. createModule supplies the model. createPayOrder forwards
 * the amount and routes the model's callback to the view.
 */
package com.dorrito.supplychain.module.pay.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.pay.contract.PayContract;
import com.dorrito.supplychain.module.pay.entity.PayOrderEntity;
import com.dorrito.supplychain.module.pay.model.PayModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> implements PayContract.Presenter {
    @Override
    protected PayContract.Model createModule() {
        return new PayModel();
    }

    @Override
    public void createPayOrder(double orderMoney) {
        getModule().createPayOrder(orderMoney, new INetworkCallback<PayOrderEntity>() {
            @Override
            public void onSuccess(PayOrderEntity result) {
                // The reply arrives asynchronously, so the view may have detached by then. In that
                // case the result is dropped instead of being delivered to a closed screen.
                if (isViewAttached()) {
                    getView().successCreatePayOrder(result);
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    // Failures go to the base view's onError, carrying the model's message.
                    getView().onError(message);
                }
            }
        });
    }
}
