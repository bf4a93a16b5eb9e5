/*
 * Forwards the report date and ids to AccountRecordModel. When the asynchronous result returns, it
 * passes the entity or the error message to the view and hides the view's loading indicator.
 */
package com.dorrito.supplychain.module.account.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.account.contract.AccountRecordContract;
import com.dorrito.supplychain.module.account.entity.AccountRecordEntity;
import com.dorrito.supplychain.module.account.model.AccountRecordModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 报表
 */
public class AccountRecordPresenter extends BasePresenter<AccountRecordContract.Model, AccountRecordContract.View> implements AccountRecordContract.Presenter {
    @Override
    protected AccountRecordContract.Model createModule() {
        return new AccountRecordModel();
    }


    @Override
    public void getCustomerMoneyFlow(String beginDate, String companyId, String customerId) {
        // The request is sent whether or not a view is attached, and this method does not show
        // loading itself. Only the callbacks check attachment, so a result that arrives after the
        // view has gone is dropped.
        getModule().getCustomerMoneyFlow(beginDate, companyId, customerId, new INetworkCallback<AccountRecordEntity>() {
            @Override
            public void onSuccess(AccountRecordEntity accountRecordListEntity) {
                if (isViewAttached()) {
                    getView().successGetCustomerMoneyFlow(accountRecordListEntity);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String msg) {
                if (isViewAttached()) {
                    // On failure the indicator is hidden first, then the message is reported
                    // through onError.
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        });
    }
}
