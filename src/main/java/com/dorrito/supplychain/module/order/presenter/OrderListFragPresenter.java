/*
 * Presenter for the order list fragment. getOrderList shows a loading indicator and loads orders
 * for a customer, company and state, while getsaleouttoday loads its list without an indicator.
 * Both forward results to the view's success handlers or to onError, and they drop replies once
 * the view has detached.
 */
package com.dorrito.supplychain.module.order.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.order.contract.OrderListFragContract;
import com.dorrito.supplychain.module.order.entity.GetSaleouttoDayEntity;
import com.dorrito.supplychain.module.order.entity.OrderEntity;
import com.dorrito.supplychain.module.order.model.OrderListFragModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class OrderListFragPresenter extends BasePresenter< OrderListFragContract.Model, OrderListFragContract.View> implements OrderListFragContract.Presenter {

    @Override
    protected OrderListFragContract.Model createModule() {
        return new OrderListFragModel();
    }

    @Override
    public void getOrderList(String customerId,String companyId, String state) {
        // Unlike getsaleouttoday and the other presenters, this request is sent only when a view
        // is attached at call time. With none attached, nothing is loaded and no callback ever
        // runs.
        if (isViewAttached()) {
            getView().showLoading();
            getModule().getOrderList(customerId,companyId, state, new INetworkCallback<List<OrderEntity>>() {
                @Override
                public void onSuccess(List<OrderEntity> result) {
                    if (isViewAttached()) {
                        // On both outcomes the view is updated first and hideLoading runs
                        // afterwards, so the indicator stays up until the list or the error has
                        // been passed on.
                        getView().successGetOrderList(result);
                        getView().hideLoading();

                    }
                }

                @Override
                public void onFail(String errorMessage) {
                    if (isViewAttached()) {
                        getView().onError(errorMessage);
                        getView().hideLoading();

                    }
                }
            });
        }
    }
    @Override
    public void getsaleouttoday(String customerId, String companyId) {
        getModule().getsaleouttoday(customerId, companyId, new INetworkCallback<List<GetSaleouttoDayEntity>>() {
                @Override
                public void onSuccess(List<GetSaleouttoDayEntity> result) {
                    if (isViewAttached()) {
                        getView().successGetsaleouttoday(result);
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
