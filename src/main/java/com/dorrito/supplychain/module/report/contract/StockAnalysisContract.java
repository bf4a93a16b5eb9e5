/*
 * Declares a stock-state analysis for a company, queried either by model with an int page plus
 * sidx and sord strings, or by material with a model id and a nowAmount string. Each Presenter
 * request has a Model counterpart with identical leading arguments and a callback typed to
 * StockAnalysisEntity.
 */
package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface StockAnalysisContract {

    interface Presenter{
        void getStockstateanalysisreportlistbymodel(String companyId,int page ,String sidx,String sord);
        /**
         * The by-material request omits paging and sorting but returns the same StockAnalysisEntity
         * through a separate View callback.
         */
        void getStockstateanalysisreportlistbymaterial(String companyId,String modelId,String nowAmount);
    }

    interface View extends IBaseView{
        void successGetStockstateanalysisreportlistbymodel(StockAnalysisEntity bean);
        void successGetStockstateanalysisreportlistbymaterial(StockAnalysisEntity bean);
    }

    interface Model extends IBaseModel{
        /**
         * page stays an int through to the Model, while the sort arguments remain strings, in the
         * same order as the Presenter.
         */
        void getStockstateanalysisreportlistbymodel(String companyId,int page ,String sidx,String sord, INetworkCallback<StockAnalysisEntity> callback);
        void getStockstateanalysisreportlistbymaterial(String companyId,String modelId,String nowAmount, INetworkCallback<StockAnalysisEntity> callback);
    }
}
