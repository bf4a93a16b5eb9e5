/*
 * Defines the order-placing screen's MVP parts. A Presenter call starts a request, the Model sends
 * it with an INetworkCallback, and the outcome reaches the View through the matching success
 * method. Most Presenter methods mirror a Model method without the callback. getCustomerById has a
 * View callback but no Model method here.
 */
package com.dorrito.supplychain.module.order.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.SessionEntity;
import com.dorrito.supplychain.module.order.entity.MaterialEntity;
import com.dorrito.supplychain.module.order.entity.NewMaterialEntity;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.module.order.entity.ReplenishmentcompanyvsEntity;
import com.dorrito.supplychain.module.order.entity.UndercarriageBean;
import com.dorrito.supplychain.net.INetworkCallback;

public interface OpenOrderContract {
    interface View extends IBaseView {
        void successGetMaterialListbyOrder(MaterialEntity materialEntity);

        void successNewGetMaterialListbyOrder(NewMaterialEntity materialEntity);

        void successSubmitOrder(Entity entity);

        void successGetOrderStatus(OrderStatusEntity orderStatus);

        void successGetSessionId(SessionEntity sessionEntity);

        void successGetreplenishmentcompanyvs(ReplenishmentcompanyvsEntity replenishmentcompanyvsEntity);

        /**
         * Gets a raw String, while the other callbacks receive entity objects.
         */
        void successGetIsAllOpenorder(String entity);

        void successGetCustomerById(CustomerEntity customerEntity);

        void successUndercarriage(UndercarriageBean undercarriageBean);

        /**
         * Like successSubmitOrder, gets the generic Entity rather than a dedicated type.
         */
        void successIsAtOrderTime(Entity entity);

    }

    interface Model extends IBaseModel {
        /**
         * The Presenter's version adds isLoadMore, which no Model method takes.
         */
        void getMaterialListbyOrder(String input, String pagination, INetworkCallback<MaterialEntity> callback);

        void getNewMaterialListbyOrder(String input, INetworkCallback<NewMaterialEntity> callback);

        void submitOrder(String jsonObject, INetworkCallback<Entity> callback);

        void getOrderStatus(String customerId, INetworkCallback<OrderStatusEntity> callback);

        void getSessionId(String customerId, INetworkCallback<SessionEntity> callback);

        /**
         * Needs both the supplying company id and the platform company id, in that order.
         */
        void getReplenishmentcompanyvs(String supplyCompanyId, String platformCompanyId, INetworkCallback<ReplenishmentcompanyvsEntity> callback);

        void getIsAllOpenorder(String companyId, INetworkCallback<String> callback);

        void isUndercarriage(String input,INetworkCallback<UndercarriageBean> callback);
        
        void isAtOrderTime(String companyId,INetworkCallback<Entity> callback);

    }

    interface Presenter {
        void getMaterialListbyOrder(String input, String pagination, boolean isLoadMore);

        /**
         * The Presenter adds an isRefresh flag, while the Model version takes only the input.
         */
        void getNewMaterialListbyOrder(String input, boolean isRefresh);

        void submitOrder(String jsonObject);

        void getOrderStatus(String customerId);

        void getSessionId(String customerId);

        void getReplenishmentcompanyvs(String supplyCompanyId, String platformCompanyId);

        void getIsAllOpenorder(String companyId);

        /**
         * No Model method with this name is declared; its result reaches the View through
         * successGetCustomerById.
         */
        void getCustomerById(String customerId);

        void isUndercarriage(String input);

        void isAtOrderTime(String companyId);

    }
}
