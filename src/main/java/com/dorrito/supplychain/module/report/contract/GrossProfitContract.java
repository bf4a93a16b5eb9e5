package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.GrossProfitEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface GrossProfitContract {

    interface Presenter{
        /**
         * isIndex stays on the Presenter side; the Model request takes every other argument but
         * not this flag.
         */
        void getSaleOutSumList(String startTime,String endTime,String companyId,String materialId,int pageNum,boolean isIndex);
    }

    interface View extends IBaseView{
        void successGetSaleOutSumList(GrossProfitEntity bean);
    }

    interface Model extends IBaseModel{
        /**
         * pageNum is an int, while the date range and ids travel as strings.
         */
        void getSaleOutSumList(String startTime,String endTime,String companyId,String materialId,int pageNum, INetworkCallback<GrossProfitEntity> callback);
    }
}
