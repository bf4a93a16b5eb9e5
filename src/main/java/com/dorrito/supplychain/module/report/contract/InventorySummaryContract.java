package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.InventorySummaryEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface InventorySummaryContract {

    interface Presenter{
        /**
         * pageSize is a String while pageNum is an int; the Model takes both in the same order.
         */
        void getStockanalysisreportlistbymodel(String startTime,String endTime,String companyId,String materialId,int pageNum,String pageSize,String type);
        /**
         * The by-material request has no paging or type arguments, yet returns the same entity
         * type through a separate View callback.
         */
        void getStockanalysisreportlistbymaterial(String startTime,String endTime,String companyId,String materialId);
    }

    interface View extends IBaseView{
        void successGetStockanalysisreportlistbymodel(InventorySummaryEntity bean);
        void successGetStockanalysisreportlistbymaterial(InventorySummaryEntity bean);
    }

    interface Model extends IBaseModel{
        void getStockanalysisreportlistbymodel(String startTime,String endTime,String companyId,String materialId,int pageNum,String pageSize,String type, INetworkCallback<InventorySummaryEntity> callback);
        void getStockanalysisreportlistbymaterial(String startTime,String endTime,String companyId,String materialId, INetworkCallback<InventorySummaryEntity> callback);
    }
}
