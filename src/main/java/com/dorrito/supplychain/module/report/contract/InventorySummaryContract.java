package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.InventorySummaryEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface InventorySummaryContract {

    interface Presenter{
        /**
         * sidx and sord are Strings while page is an int; the Model takes them in the same order.
         */
        void getStockanalysisreportlistbymodel(String beginDate,String endDate,String companyId,String modelId,int page,String sidx,String sord);
        /**
         * The by-material request has no paging or sort arguments, yet returns the same entity
         * type through a separate View callback.
         */
        void getStockanalysisreportlistbymaterial(String beginDate,String endDate,String companyId,String modelId);
    }

    interface View extends IBaseView{
        void successGetStockanalysisreportlistbymodel(InventorySummaryEntity bean);
        void successGetStockanalysisreportlistbymaterial(InventorySummaryEntity bean);
    }

    interface Model extends IBaseModel{
        void getStockanalysisreportlistbymodel(String beginDate,String endDate,String companyId,String modelId,int page,String sidx,String sord, INetworkCallback<InventorySummaryEntity> callback);
        void getStockanalysisreportlistbymaterial(String beginDate,String endDate,String companyId,String modelId, INetworkCallback<InventorySummaryEntity> callback);
    }
}
