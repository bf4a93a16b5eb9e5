/*
 * Declares the requests of a selling gross-margin report: a summary keyed by company and interval,
 * a detail that narrows it by tenant and model, a finance interval lookup by company, and an
 * interval list that takes no arguments. Each Presenter request has its own View success method,
 * and every result is typed as a List except the single OutstandingEntity.
 */
package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.SellingGrossProfitEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface SellingGrossProfitContract {

    interface Presenter{
        void getGrossmarginreport(String companyId,String intervalDate);
        void getGrossmarginreportdetail(String companyId,String tenantId,String modelId,String intervalDate);
        void getFinanceoverintervalinfo(String companyId);
        void getIntervalshortlist();
    }

    interface View extends IBaseView{
        void successGetGrossmarginreport(List<SellingGrossProfitEntity> bean);
        /**
         * The detail request reuses the summary's entity list type, adding tenantId and
         * modelId to companyId and intervalDate, with its own View callback.
         */
        void successGetGrossmarginreportdetail(List<SellingGrossProfitEntity> bean);
        void successGetFinanceoverintervalinfo(OutstandingEntity bean);
        void successGetIntervalshortlist(List<IntervalshortEntity> bean);
    }

    /**
     * The Model declares the two gross-margin requests; each repeats the Presenter's arguments in
     * order and appends a callback typed like the matching View method.
     */
    interface Model extends IBaseModel{
        void getGrossmarginreport(String companyId,String intervalDate, INetworkCallback<List<SellingGrossProfitEntity>> callback);
        void getGrossmarginreportdetail(String companyId,String tenantId,String modelId,String intervalDate, INetworkCallback<List<SellingGrossProfitEntity>> callback);
    }
}
