package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.feedback.FeedbackHistoryBean;
import com.dorrito.supplychain.module.report.contract.ProblemFeedbackContract;
import com.dorrito.supplychain.module.report.model.ProblemFeedbackModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * Presenter for the app feedback history.
 */
public class ProblemFeedbackPresenter extends BasePresenter<ProblemFeedbackContract.Model, ProblemFeedbackContract.View> implements ProblemFeedbackContract.Presenter {

    @Override
    protected ProblemFeedbackContract.Model createModule() {
        return new ProblemFeedbackModel();
    }

    @Override
    public void getFeekbacklistbyapp(String company, String start_time, String end_time, int currentPage) {
        // currentPage goes to the model unchanged. The loader is not shown here, but both outcomes
        // hide it.
        getModule().getFeekbacklistbyapp(company, start_time, end_time, currentPage, new INetworkCallback<FeedbackHistoryBean>() {
            @Override
            public void onSuccess(FeedbackHistoryBean data) {
                // Callbacks after the view detaches do nothing.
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
