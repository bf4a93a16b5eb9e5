/*
 * Loads inventory summary reports over a date range in two forms: a paged, sorted list by model,
 * and a list by material within one model that takes no page or sort arguments. Both forward their
 * arguments to InventorySummaryModel. They deliver the InventorySummaryEntity, or the error
 * message, to the view and hide the loader after either outcome.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.InventorySummaryContract;
import com.dorrito.supplychain.module.report.entity.InventorySummaryEntity;
import com.dorrito.supplychain.module.report.model.InventorySummaryModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class InventorySummaryPresenter extends BasePresenter<InventorySummaryContract.Model, InventorySummaryContract.View> implements InventorySummaryContract.Presenter {

    @Override
    protected InventorySummaryContract.Model createModule() {
        return new InventorySummaryModel();
    }

    /**
     * The request starts even when no view is attached, because the attachment check happens only
     * in the callbacks. The loader is not shown here, yet both outcomes hide it.
     */
    @Override
    public void getStockanalysisreportlistbymodel(String beginDate, String endDate, String companyId, String modelId, int page, String sidx, String sord) {
        getModule().getStockanalysisreportlistbymodel(beginDate, endDate, companyId, modelId, page, sidx, sord, new INetworkCallback<InventorySummaryEntity>() {
            @Override
            public void onSuccess(InventorySummaryEntity data) {
                if (isViewAttached()) {
                    getView().successGetStockanalysisreportlistbymodel(data);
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
    public void getStockanalysisreportlistbymaterial(String beginDate, String endDate, String companyId, String modelId) {
        // Here the view is checked first and the loader is shown before the request goes out, so
        // nothing is sent while the view is detached.
        if (isViewAttached()) {
            getView().showLoading();
            getModule().getStockanalysisreportlistbymaterial(beginDate, endDate, companyId, modelId, new INetworkCallback<InventorySummaryEntity>() {
                @Override
                public void onSuccess(InventorySummaryEntity data) {
                    // Checked again because the reply may arrive after the view has detached.
                    if (isViewAttached()) {
                        getView().successGetStockanalysisreportlistbymaterial(data);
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
}
