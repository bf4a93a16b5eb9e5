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

/**
 * This Model declares all four requests, each returning the same type its View success callback
 * receives.
 */
public interface StatementOfExpensesContract {

    interface Presenter{
        /**
         * isIndex is not part of the Model request, which takes only companyId and keyword.
         */
        void getAuxiliarywithcostdetail(String companyId,String keyword,boolean isIndex);
        void getFinanceoverintervalinfo(String year);
        void getIntervalshortlist();
        /**
         * isExport is the only argument the Model request lacks; all the others, including
         * auxiliarySelectInfos, keep the same order.
         */
        void getCostdetailreportwithauxiliary(boolean labelSelect,String startTime,
                                              String endTime,
                                              String supplierCreditCode,
                                              int pageNum,
                                              int pageSize,
                                              List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos,
                                              boolean isExport);
    }

    interface View extends IBaseView{
        void successGetAuxiliarywithcostdetail(List<AuxiliarywithcostdetailEntity> bean);
        void successGetFinanceoverintervalinfo(OutstandingEntity bean);
        void successGetIntervalshortlist(List<IntervalshortEntity> bean);
        void successGetCostdetailreportwithauxiliary(List<StatementOfExpensesEntity> bean);
    }

    interface Model extends IBaseModel{
        void getAuxiliarywithcostdetail(String companyId,String keyword, INetworkCallback<List<AuxiliarywithcostdetailEntity>> callback);
        void getFinanceoverintervalinfo(String year, INetworkCallback<OutstandingEntity> callback);
        void getIntervalshortlist(INetworkCallback<List<IntervalshortEntity>> callback);
        /**
         * pageNum and pageSize are both ints here, unlike the String pageSize elsewhere. The
         * selection list type is nested in StatementOfExpensesActivity, so this contract depends
         * on that Activity.
         */
        void getCostdetailreportwithauxiliary(boolean labelSelect,String startTime,
                                              String endTime,
                                              String supplierCreditCode,
                                              int pageNum,
                                              int pageSize,
                                              List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos, INetworkCallback<List<StatementOfExpensesEntity>> callback);
    }
}
