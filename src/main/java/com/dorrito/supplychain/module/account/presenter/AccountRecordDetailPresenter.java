/*
 * Sits between the document detail view and AccountRecordDetailModel. Each public method shows a
 * loading indicator, then calls the matching model method with an anonymous callback. When the
 * result arrives, the callback delivers the entity or the error message to the view. Every step is
 * guarded by isViewAttached, both before the request and again in the callback, because the
 * response can arrive after the view has been detached. createModule supplies the model that
 * getModule returns.
 */
package com.dorrito.supplychain.module.account.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.account.contract.AccountRecordDetailContract;
import com.dorrito.supplychain.module.account.entity.OrderDetailEntity;
import com.dorrito.supplychain.module.account.entity.ReceiveMoneyOrderDetailEntity;
import com.dorrito.supplychain.module.account.model.AccountRecordDetailModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 单据详情
 */
public class AccountRecordDetailPresenter extends BasePresenter<AccountRecordDetailContract.Model, AccountRecordDetailContract.View> implements AccountRecordDetailContract.Presenter {
    @Override
    protected AccountRecordDetailContract.Model createModule() {
        // The model holds no state of its own, so one instance per presenter serves all three
        // requests.
        return new AccountRecordDetailModel();
    }

    @Override
    public void getReceiveMoneyOrder(String receiveId, String companyId) {
        // If no view is attached at call time, no request is sent and no loading indicator
        // appears.
        if (isViewAttached()) {
            getView().showLoading();
            getModule().getReceiveMoneyOrder(receiveId, companyId, new INetworkCallback<ReceiveMoneyOrderDetailEntity>() {
                @Override
                public void onSuccess(ReceiveMoneyOrderDetailEntity receiveMoneyOrderDetailEntity) {
                    // This check is repeated because the callback runs later. If the view has
                    // gone, the result is dropped without touching any view.
                    if (isViewAttached()) {
                        // On success the data is delivered before the loading indicator is hidden.
                        // On failure the order is reversed, so the error is reported after the
                        // indicator goes away.
                        getView().successGetReceiveMoneyOrder(receiveMoneyOrderDetailEntity);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }
                }
            });
        }
    }

    /**
     * billId is passed straight to the model. The model then picks the endpoint from the saved
     * customer property.
     */
    @Override
    public void getAccRecOrder(String billId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModule().getAccRecOrder(billId, new INetworkCallback<OrderDetailEntity>() {
                @Override
                public void onSuccess(OrderDetailEntity orderDetailEntity) {
                    if (isViewAttached()) {
                        getView().successGetAccRecOrder(orderDetailEntity);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }
                }
            });
        }
    }

    @Override
    public void getDiscountinfobyapp(String billId) {
        // The same attach-check, loading and callback pattern as getAccRecOrder. Here the model
        // always uses the discount endpoint with the saved company and customer ids.
        if (isViewAttached()) {
            getView().showLoading();
            getModule().getDiscountinfobyapp(billId, new INetworkCallback<OrderDetailEntity>() {
                @Override
                public void onSuccess(OrderDetailEntity orderDetailEntity) {
                    if (isViewAttached()) {
                        // Success goes to successGetdiscountinfobyapp, a different view method
                        // from getAccRecOrder's, even though both carry an OrderDetailEntity.
                        getView().successGetdiscountinfobyapp(orderDetailEntity);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }
                }
            });
        }
    }
}
