/*
 * Serves a selling gross-profit screen with four independent requests: the margin report for a
 * company and interval, its detail for one tenant and model, the list of short intervals, and an
 * outstanding-finance summary for a company. The first two go through this presenter's
 * SellingGrossProfitModel, and the other two each build a new StatementOfExpensesModel per call.
 * Each result or error message reaches the view only if it is still attached. No method here shows
 * the loader, and every failure hides it, but only the margin report's success does.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.SellingGrossProfitContract;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.SellingGrossProfitEntity;
import com.dorrito.supplychain.module.report.model.SellingGrossProfitModel;
import com.dorrito.supplychain.module.report.model.StatementOfExpensesModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class SellingGrossProfitPresenter extends BasePresenter<SellingGrossProfitContract.Model, SellingGrossProfitContract.View> implements SellingGrossProfitContract.Presenter {

    @Override
    protected SellingGrossProfitContract.Model createModule() {
        return new SellingGrossProfitModel();
    }

    /**
     * Both outcomes hide the loader, after the view is confirmed attached.
     */
    @Override
    public void getGrossmarginreport(String companyId, String intervalDate) {
        getModule().getGrossmarginreport(companyId, intervalDate, new INetworkCallback<List<SellingGrossProfitEntity>>() {
            @Override
            public void onSuccess(List<SellingGrossProfitEntity> data) {
                if (isViewAttached()) {
                    getView().successGetGrossmarginreport(data);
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

    /**
     * Unlike the margin report, success here only delivers the list and leaves the loader as it
     * is, while failure still hides it.
     */
    @Override
    public void getGrossmarginreportdetail(String companyId, String tenantId, String modelId, String intervalDate) {
        getModule().getGrossmarginreportdetail(companyId, tenantId, modelId, intervalDate  ,new INetworkCallback<List<SellingGrossProfitEntity>>() {
            @Override
            public void onSuccess(List<SellingGrossProfitEntity> data) {
                if (isViewAttached()) {
                    getView().successGetGrossmarginreportdetail(data);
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
        // Skips getModule and builds a StatementOfExpensesModel for this one request. The interval
        // list therefore comes from that model, not from this presenter's own.
        new StatementOfExpensesModel().getIntervalshortlist(new INetworkCallback<List<IntervalshortEntity>>() {
            @Override
            public void onSuccess(List<IntervalshortEntity> data) {
                if (isViewAttached())
                    getView().successGetIntervalshortlist(data);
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
        // Also uses a fresh StatementOfExpensesModel per call. On success the OutstandingEntity
        // goes straight to the view without touching the loader, while failure hides it.
        new StatementOfExpensesModel().getFinanceoverintervalinfo(companyId, new INetworkCallback<OutstandingEntity>() {
            @Override
            public void onSuccess(OutstandingEntity data) {
                if (isViewAttached())
                    getView().successGetFinanceoverintervalinfo(data);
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
