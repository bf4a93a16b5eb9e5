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
 * report, the interval list and finance info for an interval.
 */
public class StatementOfExpensesPresenter extends BasePresenter<StatementOfExpensesContract.Model, StatementOfExpensesContract.View>
        implements StatementOfExpensesContract.Presenter {
    @Override
    protected StatementOfExpensesContract.Model createModule() {
        return new StatementOfExpensesModel();
    }

    /**
     * Pass showLoading as false to refresh without the loading indicator; the result still hides
     * it when it arrives.
     */
    @Override
    public void getAuxiliarywithcostdetail(String accountId, String intervalId, boolean showLoading) {
        // If the view is not attached, no request is made and no callback fires.
        if (isViewAttached()) {
            if (showLoading) {
                getView().showLoading();
            }
            getModule().getAuxiliarywithcostdetail(accountId, intervalId, new INetworkCallback<List<AuxiliarywithcostdetailEntity>>() {
                @Override
                public void onSuccess(List<AuxiliarywithcostdetailEntity> result) {
                    // Checked again because the view may detach while the request is in flight.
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
    public void getCostdetailreportwithauxiliary(boolean isDetailed, String accountId, String intervalId, String currency, int pageNum, int pageSize, List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos, boolean showLoading) {
        // The view is used here without an attachment check, so this must only be called while the
        // view is attached.
        if (showLoading) {
            getView().showLoading();
        }
        // Page number, page size and the auxiliary selections go to the model unchanged.
        getModule().getCostdetailreportwithauxiliary(isDetailed, accountId, intervalId, currency, pageNum, pageSize, auxiliarySelectInfos, new INetworkCallback<List<StatementOfExpensesEntity>>() {
            @Override
            public void onSuccess(List<StatementOfExpensesEntity> result) {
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
        // This call never shows the loading indicator, but both outcomes hide it, so it can end
        // one started elsewhere.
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
    public void getFinanceoverintervalinfo(String intervalId) {
        getModule().getFinanceoverintervalinfo(intervalId, new INetworkCallback<OutstandingEntity>() {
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
