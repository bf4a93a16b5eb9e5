/*
 * Presenter for the bill list screen: it fetches a company and customer's bill list and the old
 * customer record through AccountBillModel, then hands results or error messages to the view. Each
 * callback is skipped once the view has detached, since answers come back asynchronously and may
 * outlive the screen.
 */
package com.dorrito.supplychain.module.accountbill.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.accountbill.contract.AccountBillContract;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillListEntity;
import com.dorrito.supplychain.module.accountbill.entity.OldDcustomer;
import com.dorrito.supplychain.module.accountbill.model.AccountBillModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * 账单列表的presenter
 */
public class AccountBillListPresenter extends
        BasePresenter<AccountBillContract.Model, AccountBillContract.AccountBillListView> implements
        AccountBillContract.AccountBillListPresenter {

    @Override
    protected AccountBillContract.Model createModule() {
        // A fresh stateless model is created for each presenter.
        return new AccountBillModel();
    }

    @Override
    public void getBillList(String companyId, String customerId) {
        getModule().getBillList(companyId, customerId, new INetworkCallback<List<AccountBillListEntity>>() {
            @Override
            public void onSuccess(List<AccountBillListEntity> bean) {
                if (isViewAttached()) {
                    // The list goes to the view before the loading indicator is hidden, and the
                    // failure path keeps the same order.
                    getView().successGetBillList(bean);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().onError(error);
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getOldCustomer() {
        getModule().getOldCustomer(new INetworkCallback<OldDcustomer>() {
            @Override
            public void onSuccess(OldDcustomer data) {
                // Success leaves the loading indicator as it is, while the failure path below
                // hides it.
                if (isViewAttached()) {
                    getView().successOldCustomer(data);
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().onError(error);
                    getView().hideLoading();
                }
            }
        });
    }
}
