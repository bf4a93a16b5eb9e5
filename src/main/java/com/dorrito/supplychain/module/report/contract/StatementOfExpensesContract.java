/*
 * Declares the requests of a cost statement that can be filtered by auxiliary selections: a
 * per-category auxiliary lookup for a company, a finance interval lookup, an interval list, and
 * the cost-detail report itself. Every Presenter request has a Model counterpart whose callback is
 * typed exactly as the matching View success method's argument, so a Model result fits its View
 * method without conversion.
 */
package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.StatementOfExpensesActivity;
import com.dorrito.supplychain.module.report.entity.AuxiliarywithcostdetailEntity;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.StatementOfExpensesEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface StatementOfExpensesContract {

    interface Presenter{
        /**
         * showLoading is not part of the Model request, which takes only companyId and category.
         */
        void getAuxiliarywithcostdetail(String companyId,String category,boolean showLoading);
        /**
         * Takes only a company id and no loading flag, unlike the auxiliary lookup and report
         * requests beside it.
         */
        void getFinanceoverintervalinfo(String companyId);
        /**
         * Needs no arguments at all; the Model version takes just the callback.
         */
        void getIntervalshortlist();
        /**
         * showLoading is the only argument the Model request lacks; all the others, including
         * auxiliarySelectInfos, keep the same order.
         */
        void getCostdetailreportwithauxiliary(boolean isPost,String companyId,
                                              String category,
                                              String interval,
                                              int beginLevel,
                                              int endLevel,
                                              List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos,
                                              boolean showLoading);
    }

    /**
     * Four success methods, one per Presenter request; three deliver lists and the finance
     * interval info delivers a single OutstandingEntity.
     */
    interface View extends IBaseView{
        void successGetAuxiliarywithcostdetail(List<AuxiliarywithcostdetailEntity> bean);
        void successGetFinanceoverintervalinfo(OutstandingEntity bean);
        void successGetIntervalshortlist(List<IntervalshortEntity> bean);
        /**
         * Delivers the report rows as a List of StatementOfExpensesEntity, the type the
         * cost-detail Model callback is declared with.
         */
        void successGetCostdetailreportwithauxiliary(List<StatementOfExpensesEntity> bean);
    }

    interface Model extends IBaseModel{
        void getAuxiliarywithcostdetail(String companyId,String category, INetworkCallback<List<AuxiliarywithcostdetailEntity>> callback);
        /**
         * The finance interval and interval list Model calls mirror their Presenter requests
         * exactly, since neither carries a loading flag to drop.
         */
        void getFinanceoverintervalinfo(String companyId, INetworkCallback<OutstandingEntity> callback);
        void getIntervalshortlist(INetworkCallback<List<IntervalshortEntity>> callback);
        /**
         * beginLevel and endLevel are both ints here. The selection list type is nested in
         * StatementOfExpensesActivity, so this contract depends on that Activity.
         */
        void getCostdetailreportwithauxiliary(boolean isPost,String companyId,
                                              String category,
                                              String interval,
                                              int beginLevel,
                                              int endLevel,
                                              List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos, INetworkCallback<List<StatementOfExpensesEntity>> callback);
    }
}
