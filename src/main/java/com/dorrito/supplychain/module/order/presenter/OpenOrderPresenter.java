/*
 * Presenter for the order-opening screen. Each public method forwards its arguments to the model
 * and maps the model's two callbacks onto the view: onSuccess goes to a method-specific success
 * handler, and onFail goes to the shared onError. Every callback checks isViewAttached first, so a
 * reply that arrives after the view has detached is dropped. The model comes from createModule and
 * is used through getModule, except in getCustomerById, which creates a new HomeFragModel for each
 * call. No method here shows a loading indicator.
 */
package com.dorrito.supplychain.module.order.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.SessionEntity;
import com.dorrito.supplychain.module.main.model.HomeFragModel;
import com.dorrito.supplychain.module.order.contract.OpenOrderContract;
import com.dorrito.supplychain.module.order.entity.MaterialEntity;
import com.dorrito.supplychain.module.order.entity.NewMaterialEntity;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.module.order.entity.ReplenishmentcompanyvsEntity;
import com.dorrito.supplychain.module.order.entity.UndercarriageBean;
import com.dorrito.supplychain.module.order.model.OpenOrderModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class OpenOrderPresenter extends BasePresenter<OpenOrderContract.Model, OpenOrderContract.View> implements OpenOrderContract.Presenter {
    /**
     * Supplies the model used through getModule below, which here is a new OpenOrderModel.
     */
    @Override
    protected OpenOrderContract.Model createModule() {
        return new OpenOrderModel();
    }

    @Override
    public void getSessionId(String customerId) {
        getModule().getSessionId(customerId, new INetworkCallback<SessionEntity>() {
            @Override
            public void onSuccess(SessionEntity result) {
                // This check runs when the reply arrives, not when the request is sent, so the
                // request goes out even if no view is attached at call time.
                if (isViewAttached()) {
                    getView().successGetSessionId(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    // Every failure in this presenter goes to the same onError, so the view cannot
                    // tell from the message alone which request failed.
                    getView().onError(errorMessage);
                }
            }
        });
    }

    @Override
    public void getCustomerById(String customerId) {
        // Customer data is fetched through a fresh HomeFragModel rather than this presenter's
        // model, so that model's request and parsing rules apply to this call.
        new HomeFragModel().getCustomerById(customerId, new INetworkCallback<CustomerEntity>() {
            @Override
            public void onSuccess(CustomerEntity result) {
                if (isViewAttached()) {
                    getView().successGetCustomerById(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });

    }

    @Override
    public void isAtOrderTime(String companyId) {
        // Only the company id is passed on, and the model wraps it in the queryInput JSON.
        getModule().isAtOrderTime(companyId, new INetworkCallback<Entity>() {
            @Override
            public void onSuccess(Entity result) {
                if (isViewAttached()) {
                    getView().successIsAtOrderTime(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }

    @Override
    public void getReplenishmentcompanyvs(String supplyCompanyId, String platformCompanyId) {
        getModule().getReplenishmentcompanyvs(supplyCompanyId,platformCompanyId, new INetworkCallback<ReplenishmentcompanyvsEntity>() {
            @Override
            public void onSuccess(ReplenishmentcompanyvsEntity result) {
                if (isViewAttached()) {
                    // The view receives only the first matching record, the one picked by the
                    // model.
                    getView().successGetreplenishmentcompanyvs(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }


    @Override
    public void getMaterialListbyOrder(String input, String pagination, boolean isLoadMore) {
        // The input and pagination strings must be JSON text, because the model parses both
        // before sending.
        getModule().getMaterialListbyOrder(input, pagination, new INetworkCallback<MaterialEntity>() {
            @Override
            public void onSuccess(MaterialEntity result) {
                if (isViewAttached()) {
                    getView().successGetMaterialListbyOrder(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }

    @Override
    public void getNewMaterialListbyOrder(String input, boolean isRefresh) {
        getModule().getNewMaterialListbyOrder(input, new INetworkCallback<NewMaterialEntity>() {
            @Override
            public void onSuccess(NewMaterialEntity result) {
                if (isViewAttached()) {
                    getView().successNewGetMaterialListbyOrder(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }


    @Override
    public void isUndercarriage(String input) {
        // input is JSON text that the model parses before sending. Malformed text throws inside
        // the model before either callback can report it.
        getModule().isUndercarriage(input, new INetworkCallback<UndercarriageBean>() {
            @Override
            public void onSuccess(UndercarriageBean result) {
                if (isViewAttached()) {
                    getView().successUndercarriage(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }

    //提交订单
    @Override
    public void submitOrder(String input) {
        getModule().submitOrder(input, new INetworkCallback<Entity>() {
            @Override
            public void onSuccess(Entity result) {
                if (isViewAttached()) {
                    // submitOrder and getOrderStatus are independent requests, and nothing here
                    // chains one after the other, so any ordering between them is up to the
                    // caller.
                    getView().successSubmitOrder(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }

    @Override
    public void getOrderStatus(String customerId) {
        getModule().getOrderStatus(customerId, new INetworkCallback<OrderStatusEntity>() {
            @Override
            public void onSuccess(OrderStatusEntity result) {
                if (isViewAttached()) {
                    getView().successGetOrderStatus(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }

    @Override
    public void getIsAllOpenorder(String companyId) {
        getModule().getIsAllOpenorder(companyId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // The raw string from getIsAllOpenorder reaches the view unparsed.
                    getView().successGetIsAllOpenorder(result);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().onError(errorMessage);
                }
            }
        });
    }


}
