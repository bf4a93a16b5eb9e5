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

/**
 * Order-placing contract. The Presenter starts requests, the Model performs them and reports
 * through INetworkCallback, and the View receives each successful result.
 */
public interface OpenOrderContract {
    interface View extends IBaseView {
        void successGetMaterialListbyOrder(MaterialEntity materialEntity);

        void successNewGetMaterialListbyOrder(NewMaterialEntity materialEntity);

        void successSubmitOrder(Entity entity);

        void successGetOrderStatus(OrderStatusEntity orderStatus);

        void successGetSessionId(SessionEntity sessionEntity);

        void successGetreplenishmentcompanyvs(ReplenishmentcompanyvsEntity replenishmentcompanyvsEntity);

        /**
         * Delivered as a raw String, matching the String callback of Model.getIsAllOpenorder.
         */
        void successGetIsAllOpenorder(String entity);

        /**
         * getCustomerById appears on View and Presenter but has no Model method in this contract.
         */
        void successGetCustomerById(CustomerEntity customerEntity);

        void successUndercarriage(UndercarriageBean undercarriageBean);

        void successIsAtOrderTime(Entity entity);

    }

    interface Model extends IBaseModel {
        /**
         * Argument order here is companyId, customerId. The Presenter's version names its second
         * parameter materialName and adds isOpenOrder, which no Model method takes.
         */
        void getMaterialListbyOrder(String companyId, String customerId, INetworkCallback<MaterialEntity> callback);

        void getNewMaterialListbyOrder(String customerId, INetworkCallback<NewMaterialEntity> callback);

        void submitOrder(String jsonObject, INetworkCallback<Entity> callback);

        void getOrderStatus(String billNumber, INetworkCallback<OrderStatusEntity> callback);

        void getSessionId(String busId, INetworkCallback<SessionEntity> callback);

        void getReplenishmentcompanyvs(String outId, String companyId, INetworkCallback<ReplenishmentcompanyvsEntity> callback);

        void getIsAllOpenorder(String userId, INetworkCallback<String> callback);

        /**
         * isUndercarriage and isAtOrderTime feed successUndercarriage and successIsAtOrderTime
         * respectively.
         */
        void isUndercarriage(String userId,INetworkCallback<UndercarriageBean> callback);
        
        void isAtOrderTime(String customerId,INetworkCallback<Entity> callback);

    }

    interface Presenter {
        /**
         * The second parameter differs in name from the Model's customerId. Check which value
         * callers actually pass.
         */
        void getMaterialListbyOrder(String companyId, String materialName, boolean isOpenOrder);

        void getNewMaterialListbyOrder(String customerId, boolean isOpenOrder);

        void submitOrder(String jsonObject);

        void getOrderStatus(String billNumber);

        void getSessionId(String busId);

        void getReplenishmentcompanyvs(String outId, String companyId);

        void getIsAllOpenorder(String userId);

        void getCustomerById(String userId);

        void isUndercarriage(String userId);

        void isAtOrderTime(String customerId);

    }
}
