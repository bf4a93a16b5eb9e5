package com.dorrito.supplychain.module.order.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.logistic.LogisticsBean;
import com.dorrito.supplychain.module.order.entity.OrderDetailEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * Order detail contract. getLogisticsInfo has a View callback but no Model method here.
 * getOrderDetail takes the outId first, then companyId and customerId.
 */
public interface OrderDetailContract {
    interface View extends IBaseView {
        void successGetOrderDetail(OrderDetailEntity orderDetailEntity);

        void successGetLogisticsInfo(List<LogisticsBean> logisticsBeans);
    }

    interface Model extends IBaseModel {
        void getOrderDetail(String outId, String companyId, String customerId, INetworkCallback<OrderDetailEntity> callback);
    }

    interface Presenter {
        void getOrderDetail(String outId, String companyId, String customerId);

        void getLogisticsInfo(String outId);
    }
}
