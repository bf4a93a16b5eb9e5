/*
 * Defines the MVP contract for a statement's detail screen: a Presenter method takes a bill or
 * receipt id, the matching Model method sends the request and reports through an INetworkCallback
 * typed to the parsed entity, and each success goes to its own View method.
 */
package com.dorrito.supplychain.module.account.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.account.entity.OrderDetailEntity;
import com.dorrito.supplychain.module.account.entity.ReceiveMoneyOrderDetailEntity;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 对账单详情查询
 */
public interface AccountRecordDetailContract {
    interface View extends IBaseView {
        void successGetAccRecOrder(OrderDetailEntity entity);
        void successGetReceiveMoneyOrder(ReceiveMoneyOrderDetailEntity entity);
        /**
         * Receives the same OrderDetailEntity type as successGetAccRecOrder, so the presenter must
         * pick the View method by which request finished.
         */
        void successGetdiscountinfobyapp(OrderDetailEntity entity);
    }

    interface Model extends IBaseModel {
        void getAccRecOrder(String billId, INetworkCallback<OrderDetailEntity> callback);
        void getDiscountinfobyapp(String billId, INetworkCallback<OrderDetailEntity> callback);
        /**
         * Both the receiveId and the companyId are sent; the receiveId is the BillId of a
         * money-flow row.
         */
        void getReceiveMoneyOrder(String receiveId, String companyId, INetworkCallback<ReceiveMoneyOrderDetailEntity> callback);
    }

    interface Presenter {
        void getAccRecOrder(String billId);
        void getDiscountinfobyapp(String billId);
        void getReceiveMoneyOrder(String receiveId, String companyId);
    }
}
