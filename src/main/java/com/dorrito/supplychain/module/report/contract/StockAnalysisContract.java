package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface StockAnalysisContract {

    interface Presenter{
        /**
         * type is an int here, whereas the other report contracts pass type as a String.
         */
        void getStockstateanalysisreportlistbymodel(String companyId,int type ,String warehouseId,String keyword);
        /**
         * The by-material request omits type but returns the same StockAnalysisEntity through a
         * separate View callback.
         */
        void getStockstateanalysisreportlistbymaterial(String companyId,String warehouseId,String keyword);
    }

    interface View extends IBaseView{
        void successGetStockstateanalysisreportlistbymodel(StockAnalysisEntity bean);
        void successGetStockstateanalysisreportlistbymaterial(StockAnalysisEntity bean);
    }

    interface Model extends IBaseModel{
        void getStockstateanalysisreportlistbymodel(String companyId,int type ,String warehouseId,String keyword, INetworkCallback<StockAnalysisEntity> callback);
        void getStockstateanalysisreportlistbymaterial(String companyId,String warehouseId,String keyword, INetworkCallback<StockAnalysisEntity> callback);
    }
}
