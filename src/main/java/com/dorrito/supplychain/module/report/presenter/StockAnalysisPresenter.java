/*
 * Loads stock state analysis reports for a company through the module from createModule, listed
 * either by model or by material. Both listings return a StockAnalysisEntity but go to separate
 * view callbacks, so the view can tell which listing answered. Each callback acts only while the
 * view is attached and hides the loading indicator after delivering the result or error message.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.StockAnalysisContract;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.module.report.model.StockAnalysisModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class StockAnalysisPresenter extends BasePresenter<StockAnalysisContract.Model, StockAnalysisContract.View>
        implements StockAnalysisContract.Presenter {

    @Override
    protected StockAnalysisContract.Model createModule() {
        // Both listing methods reach this model through getModule.
        return new StockAnalysisModel();
    }

    /**
     * Listing by model takes a page as well as sidx and sord; all are passed to the model
     * unchanged.
     */
    @Override
    public void getStockstateanalysisreportlistbymodel(String companyId, int page, String sidx, String sord) {
        // Success first hands the entity to the by-model view callback, then hides loading. The
        // page number is not checked here, so zero or negative values reach the model as given.
        getModule().getStockstateanalysisreportlistbymodel(companyId, page, sidx, sord, new INetworkCallback<StockAnalysisEntity>() {
            @Override
            public void onSuccess(StockAnalysisEntity result) {
                if (isViewAttached()) {
                    getView().successGetStockstateanalysisreportlistbymodel(result);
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
     * Listing by material has no paging or sorting; it takes a modelId and a nowAmount.
     */
    @Override
    public void getStockstateanalysisreportlistbymaterial(String companyId, String modelId, String nowAmount) {
        // nowAmount stays a String and is neither parsed nor checked before the call. Success and
        // failure both end with hideLoading once the view has received the entity or the message.
        getModule().getStockstateanalysisreportlistbymaterial(companyId, modelId, nowAmount, new INetworkCallback<StockAnalysisEntity>() {
            @Override
            public void onSuccess(StockAnalysisEntity result) {
                if (isViewAttached()) {
                    getView().successGetStockstateanalysisreportlistbymaterial(result);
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
