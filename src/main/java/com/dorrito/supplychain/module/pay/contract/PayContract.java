/*
 * Declares the three roles of the payment-order screen. The view receives the created order. The
 * presenter takes an amount. The model sends the request and reports back through an
 * INetworkCallback.
 */
package com.dorrito.supplychain.module.pay.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.pay.entity.PayOrderEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface PayContract {
    interface View extends IBaseView {
        void successCreatePayOrder(PayOrderEntity entity);
    }

    interface Presenter {
        void createPayOrder(double orderMoney);
    }

    interface Model extends IBaseModel {
        void createPayOrder(double orderMoney, INetworkCallback<PayOrderEntity> networkCallback);
    }
}
