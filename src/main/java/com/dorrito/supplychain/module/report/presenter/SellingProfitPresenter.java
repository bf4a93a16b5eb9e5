/*
 * Fetches a selling-profit report plus supporting period and finance data and hands each result or
 * error to the attached view. The report request goes through the module built in createModule.
 * The interval list and finance interval info are each requested from a newly constructed
 * StatementOfExpensesModel. Every callback checks isViewAttached first, so a result that arrives
 * after the view has detached is dropped.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.SellingProfitContract;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.SellingProfitEntity;
import com.dorrito.supplychain.module.report.model.SellingProfitModel;
import com.dorrito.supplychain.module.report.model.StatementOfExpensesModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class SellingProfitPresenter extends BasePresenter<SellingProfitContract.Model, SellingProfitContract.View>
        implements SellingProfitContract.Presenter {
    @Override
    protected SellingProfitContract.Model createModule() {
        // Only getCreatereport reaches this model through getModule; the other two requests build
        // their own model.
        return new SellingProfitModel();
    }

    @Override
    public void getCreatereport(String code, boolean isPost, String companyId, String month) {
        // All four arguments go to the model unchanged; on success the view receives the entity
        // before the loading indicator is hidden.
        getModule().getCreatereport(code, isPost, companyId, month, new INetworkCallback<SellingProfitEntity>() {
            @Override
            public void onSuccess(SellingProfitEntity result) {
                if (isViewAttached()) {
                    getView().successGetCreatereport(result);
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
        // A fresh model instance serves this one call rather than the presenter's module. On
        // success only the list is delivered and hideLoading is not called; on failure the message
        // is reported and loading is hidden.
        new StatementOfExpensesModel().getIntervalshortlist(new INetworkCallback<List<IntervalshortEntity>>() {
            @Override
            public void onSuccess(List<IntervalshortEntity> result) {
                if (isViewAttached()) {
                    getView().successGetIntervalshortlist(result);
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
        // This follows the interval list call: it uses a separate model instance, success delivers
        // the entity without hiding loading, and failure reports the message and hides loading.
        new StatementOfExpensesModel().getFinanceoverintervalinfo(companyId, new INetworkCallback<OutstandingEntity>() {
            @Override
            public void onSuccess(OutstandingEntity result) {
                if (isViewAttached()) {
                    getView().successGetFinanceoverintervalinfo(result);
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
