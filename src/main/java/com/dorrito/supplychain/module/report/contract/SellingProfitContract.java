/*
 * Declares a profit report built from a code and a month for a company, alongside a finance
 * interval lookup by company and an interval list that takes no arguments. Each Presenter request
 * pairs with one View success method, and only the interval list arrives as a List.
 */
package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.SellingProfitEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface SellingProfitContract {

    interface Presenter{
        /**
         * Unlike the loading flags of the other report contracts, isPost is passed on to the Model
         * request together with code, companyId and month.
         */
        void getCreatereport(String code,boolean isPost,String companyId,String month);
        void getFinanceoverintervalinfo(String companyId);
        void getIntervalshortlist();
    }

    interface View extends IBaseView{
        void successGetCreatereport(SellingProfitEntity bean);
        void successGetFinanceoverintervalinfo(OutstandingEntity bean);
        void successGetIntervalshortlist(List<IntervalshortEntity> bean);
    }

    /**
     * The Model declares the report request, taking the Presenter's four arguments in order plus a
     * callback typed to SellingProfitEntity.
     */
    interface Model extends IBaseModel{
        void getCreatereport(String code,boolean isPost,String companyId,String month, INetworkCallback<SellingProfitEntity> callback);
    }
}
