package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.GrossProfitEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface GrossProfitContract {

    interface Presenter{
        /**
         * showLoading stays on the Presenter side; the Model request takes every other argument but
         * not this flag.
         */
        void getSaleOutSumList(String beginDate,String endDate,String companyId,String materialId,int page,boolean showLoading);
    }

    interface View extends IBaseView{
        void successGetSaleOutSumList(GrossProfitEntity bean);
    }

    interface Model extends IBaseModel{
        /**
         * page is an int, while the date range and ids travel as strings.
         */
        void getSaleOutSumList(String beginDate,String endDate,String companyId,String materialId,int page, INetworkCallback<GrossProfitEntity> callback);
    }
}
