/*
 * Presenter for the bill details screen: it asks AccountBillModel for the details, a state change,
 * the reconciliation header and the credit total, then passes each result or error message to the
 * view. Every callback first checks isViewAttached, because replies arrive after the request call
 * has returned and the screen may be gone by then. Only modifyBillState shows the loading
 * indicator itself. getBillDetails hides an indicator it expects the view to have shown, and the
 * other two requests leave loading alone.
 */
package com.dorrito.supplychain.module.accountbill.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.accountbill.contract.AccountBillContract;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillDetailsEntity;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillListEntity;
import com.dorrito.supplychain.module.accountbill.model.AccountBillModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 账单详情的presenter
 */
public class AccountBillDetailsPresenter extends
        BasePresenter<AccountBillContract.Model, AccountBillContract.AccountBillDetailsView> implements
        AccountBillContract.AccountBillDetailsPresenter {

    @Override
    protected AccountBillContract.Model createModule() {
        // The model holds no state, so each presenter simply builds its own instance.
        return new AccountBillModel();
    }

    @Override
    public void getBillDetails(String companyId, String customerId, String reconciliationId) {
        getModule().getBillDetails(companyId, customerId, reconciliationId, new INetworkCallback<AccountBillDetailsEntity>() {
            @Override
            public void onSuccess(AccountBillDetailsEntity bean) {
                // The result is delivered before the loading indicator is hidden; a detached view
                // gets neither call.
                if (isViewAttached()) {
                    getView().successGetBillDetails(bean);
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
    public void modifyBillState(String id, String description, final int state, String companyId, String customerId) {
        // This runs without the attach check, so modifyBillState must be called while the view is
        // attached.
        getView().showLoading();
        // state is final so the callback can capture it and hand it back with the result, telling
        // the view which state was applied; a call with state 2 ends in
        // successModifyBillState(obj, 2).
        getModule().modifyBillState(id, description, state, companyId, customerId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String obj) {
                if (isViewAttached()) {
                    // Unlike getBillDetails, the indicator is hidden first and the outcome
                    // reported after it.
                    getView().hideLoading();
                    getView().successModifyBillState(obj, state);
                }

            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(error);
                }
            }
        });
    }

    @Override
    public void getReconciliationMainByApp(String id) {
        getModule().getReconciliationMainByApp(id, new INetworkCallback<AccountBillListEntity>() {
            @Override
            public void onSuccess(AccountBillListEntity data) {
                if (isViewAttached()) {
                    // There is no loading step here, so the view handles both outcomes on its own.
                    getView().successGetReconciliationMainByApp(data);
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().onError(error);
                }
            }
        });
    }

    @Override
    public void getSumCreditMoneyToDate(String customerId, String toDate) {
        getModule().getSumCreditMoneyToDate(customerId, toDate, new INetworkCallback<Float>() {
            @Override
            public void onSuccess(Float aFloat) {
                if (isViewAttached()) {
                    // aFloat is the summed credit total; when the server sends an empty entity,
                    // the model never reaches this callback.
                    getView().successGetSumCreditMoneyToDate(aFloat);
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().onError(error);
                }
            }
        });
    }
}
