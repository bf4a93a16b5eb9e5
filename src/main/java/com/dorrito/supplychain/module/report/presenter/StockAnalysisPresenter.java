package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.StockAnalysisContract;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.module.report.model.StockAnalysisModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * Presenter for the stock state analysis report, which can be listed by model or by material.
 */
public class StockAnalysisPresenter extends BasePresenter<StockAnalysisContract.Model, StockAnalysisContract.View>
        implements StockAnalysisContract.Presenter {

    @Override
    protected StockAnalysisContract.Model createModule() {
        return new StockAnalysisModel();
    }

    /**
     * Listing by model takes a sortType as well as a sortName; both are passed to the model
     * unchanged.
     */
    @Override
    public void getStockstateanalysisreportlistbymodel(String warehouseId, int sortType, String sortName, String currency) {
        getModule().getStockstateanalysisreportlistbymodel(warehouseId, sortType, sortName, currency, new INetworkCallback<StockAnalysisEntity>() {
            @Override
            public void onSuccess(StockAnalysisEntity result) {
                // Guarded because the response can arrive after the view detaches. Either outcome
                // hides the loading indicator, which this presenter never shows.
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
     * Listing by material has no sortType, only a sortName.
     */
    @Override
    public void getStockstateanalysisreportlistbymaterial(String warehouseId, String sortName, String currency) {
        getModule().getStockstateanalysisreportlistbymaterial(warehouseId, sortName, currency, new INetworkCallback<StockAnalysisEntity>() {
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
