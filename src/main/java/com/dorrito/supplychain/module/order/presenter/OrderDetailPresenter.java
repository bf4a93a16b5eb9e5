/*
 * Presenter for an order's detail screen. getOrderDetail shows a loading indicator, asks
 * OrderDetailModel for the detail and hides the indicator on either outcome. getLogisticsInfo
 * fetches logistics records through a new LogisticsModel without any indicator. Replies reach the
 * view only while it is attached.
 */
package com.dorrito.supplychain.module.order.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.logistic.LogisticsBean;
import com.dorrito.supplychain.module.logistic.LogisticsModel;
import com.dorrito.supplychain.module.order.contract.OrderDetailContract;
import com.dorrito.supplychain.module.order.entity.OrderDetailEntity;
import com.dorrito.supplychain.module.order.model.OrderDetailModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    protected OrderDetailContract.Model createModule() {
        return new OrderDetailModel();
    }

    @Override
    public void getOrderDetail(String outId, String companyId, String customerId) {
        // The indicator is shown only if a view is attached at call time, but the request below is
        // sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        getModule().getOrderDetail(outId, companyId, customerId, new INetworkCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity result) {
                if (isViewAttached()) {
                    // On success the detail is handed over before hideLoading runs. On failure the
                    // order is reversed, hiding the indicator first and then reporting the error.
                    getView().successGetOrderDetail(result);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(errorMessage);
                }
            }
        });
    }

    @Override
    public void getLogisticsInfo(String outId) {
        // Logistics come from a separate model created for each call, and their errors go to the
        // same onError as the detail request.
        new LogisticsModel().getLogisticsInfo(outId, new INetworkCallback<List<LogisticsBean>>() {
            @Override
            public void onSuccess(List<LogisticsBean> result) {
                if (isViewAttached()) {
                    getView().successGetLogisticsInfo(result);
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
