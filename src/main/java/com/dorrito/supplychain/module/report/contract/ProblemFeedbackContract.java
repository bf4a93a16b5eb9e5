/*
 * Declares a paged feedback-history lookup: the Presenter takes a date range, a company id and an
 * int page, the Model takes the same four plus an INetworkCallback, and the View receives one
 * FeedbackHistoryBean per call.
 */
package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.feedback.FeedbackHistoryBean;
import com.dorrito.supplychain.net.INetworkCallback;

public interface ProblemFeedbackContract {
    interface Presenter{
        void getFeekbacklistbyapp(String beginDate, String endDate, String companyId,int page);
    }

    interface View extends IBaseView{
        void successGetFeekbacklistbyapp(FeedbackHistoryBean bean);
    }

    interface Model extends IBaseModel{
        void getFeekbacklistbyapp(String beginDate, String endDate, String companyId,int page, INetworkCallback<FeedbackHistoryBean> callback);
    }
}
