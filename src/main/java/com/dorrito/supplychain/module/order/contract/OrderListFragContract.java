/*
 * Pairs the order list's two requests with their View callbacks. Each Presenter method matches the
 * same-named Model method without the callback, and results reach the View as lists.
 */
package com.dorrito.supplychain.module.order.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.order.entity.GetSaleouttoDayEntity;
import com.dorrito.supplychain.module.order.entity.OrderEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface OrderListFragContract {
    interface View extends IBaseView {
        void successGetOrderList(List<OrderEntity> response);

        void successGetsaleouttoday(List<GetSaleouttoDayEntity> response);
    }

    interface Model extends IBaseModel {
        /**
         * state travels as a String; the list fragment sends "9" for its order mode.
         */
        void getOrderList(String customerId, String companyId, String state, INetworkCallback<List<OrderEntity>> callback);

        void getsaleouttoday(String customerId, String companyId, INetworkCallback<List<GetSaleouttoDayEntity>> callback);
    }

    interface Presenter {
        void getOrderList(String customerId, String companyId, String state);

        void getsaleouttoday(String customerId, String companyId);
    }
}
