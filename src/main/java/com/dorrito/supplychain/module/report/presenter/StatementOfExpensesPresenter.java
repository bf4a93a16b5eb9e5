/*
 * Each request goes through the module from createModule, sends its result to the view through a
 * matching success method and reports errors through onError. Two requests take a showLoading flag
 * that decides whether the indicator is shown before the call. Every callback, success or failure,
 * hides the indicator again, but only while the view is still attached. The interval list and
 * finance info calls never show loading themselves, yet they still hide it on completion.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.StatementOfExpensesActivity;
import com.dorrito.supplychain.module.report.contract.StatementOfExpensesContract;
import com.dorrito.supplychain.module.report.entity.AuxiliarywithcostdetailEntity;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.StatementOfExpensesEntity;
import com.dorrito.supplychain.module.report.model.StatementOfExpensesModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * Presenter for the statement of expenses screen, covering auxiliary details, the cost detail
 * report, the interval list and finance interval info for a company.
 */
public class StatementOfExpensesPresenter extends BasePresenter<StatementOfExpensesContract.Model, StatementOfExpensesContract.View>
        implements StatementOfExpensesContract.Presenter {
    @Override
    protected StatementOfExpensesContract.Model createModule() {
        return new StatementOfExpensesModel();
    }

    @Override
    public void getAuxiliarywithcostdetail(String companyId, String category, boolean showLoading) {
        // When no view is attached the whole request is skipped, so nothing is shown and no
        // network call is made.
        if (isViewAttached()) {
            // With showLoading false no indicator is shown, yet both callbacks below still call
            // hideLoading.
            if (showLoading) {
                getView().showLoading();
            }
            getModule().getAuxiliarywithcostdetail(companyId, category, new INetworkCallback<List<AuxiliarywithcostdetailEntity>>() {
                @Override
                public void onSuccess(List<AuxiliarywithcostdetailEntity> result) {
                    if (isViewAttached()) {
                        getView().successGetAuxiliarywithcostdetail(result);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onFail(String message) {
                    if (isViewAttached()) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    @Override
    public void getCostdetailreportwithauxiliary(boolean isPost, String companyId, String category, String interval, int beginLevel, int endLevel, List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos, boolean showLoading) {
        // The network request here is not gated on attachment; only the callbacks check
        // isViewAttached.
        if (showLoading) {
            getView().showLoading();
        }
        // The level range and the auxiliary selections go to the model unchanged.
        getModule().getCostdetailreportwithauxiliary(isPost, companyId, category, interval, beginLevel, endLevel, auxiliarySelectInfos, new INetworkCallback<List<StatementOfExpensesEntity>>() {
            @Override
            public void onSuccess(List<StatementOfExpensesEntity> result) {
                // The list reaches the view before hideLoading, so the view has its data by the
                // time the indicator closes.
                if (isViewAttached()) {
                    getView().successGetCostdetailreportwithauxiliary(result);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getIntervalshortlist() {
        // The interval list takes no arguments. Success delivers the list and then hides loading;
        // failure reports the message and hides loading.
        getModule().getIntervalshortlist(new INetworkCallback<List<IntervalshortEntity>>() {
            @Override
            public void onSuccess(List<IntervalshortEntity> result) {
                if (isViewAttached()) {
                    getView().successGetIntervalshortlist(result);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getFinanceoverintervalinfo(String companyId) {
        // Fetches finance interval info for one company, with companyId passed through unchanged;
        // a single entity is delivered on success.
        getModule().getFinanceoverintervalinfo(companyId, new INetworkCallback<OutstandingEntity>() {
            @Override
            public void onSuccess(OutstandingEntity result) {
                if (isViewAttached()) {
                    getView().successGetFinanceoverintervalinfo(result);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                    getView().hideLoading();
                }
            }
        });
    }
}
