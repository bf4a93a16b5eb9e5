/*
 * Fetches a page of feedback history for a company and date range through ProblemFeedbackModel. It
 * passes the FeedbackHistoryBean, or the error message, to the view.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.feedback.FeedbackHistoryBean;
import com.dorrito.supplychain.module.report.contract.ProblemFeedbackContract;
import com.dorrito.supplychain.module.report.model.ProblemFeedbackModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class ProblemFeedbackPresenter extends BasePresenter<ProblemFeedbackContract.Model, ProblemFeedbackContract.View> implements ProblemFeedbackContract.Presenter {

    /**
     * Builds a fresh model each time it is called.
     */
    @Override
    protected ProblemFeedbackContract.Model createModule() {
        return new ProblemFeedbackModel();
    }

    @Override
    public void getFeekbacklistbyapp(String beginDate, String endDate, String companyId, int page) {
        // page goes to the model unchanged. The loader is not shown here, but both outcomes
        // hide it.
        getModule().getFeekbacklistbyapp(beginDate, endDate, companyId, page, new INetworkCallback<FeedbackHistoryBean>() {
            @Override
            public void onSuccess(FeedbackHistoryBean data) {
                // The view may have detached while the request ran, so each callback checks it
                // before updating the view and hiding the loader.
                if (isViewAttached()) {
                    getView().successGetFeekbacklistbyapp(data);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                    getView().hideLoading();
                }
            }
        });
    }
}
