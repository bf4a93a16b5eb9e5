/*
 * Fetches one page of feedback history through FeedbackModel and passes either the reply or the
 * error message to the attached history view.
 */
package com.dorrito.supplychain.module.feedback;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.net.INetworkCallback;

public class FeedbackHistoryPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.FeedbackHistoryView> implements FeedbackContract.FeedbackHistoryPresenter {

    @Override
    protected FeedbackContract.Model createModule() {
        return new FeedbackModel();
    }

    @Override
    public void getHistory(String type, int page) {
        getModule().getHistory(type, page, new INetworkCallback<FeedbackHistoryBean>() {
            @Override
            public void onSuccess(FeedbackHistoryBean data) {
                // If the view has detached before the reply arrives, the result is dropped instead
                // of reaching a finished screen.
                if(isViewAttached()){
                    getView().onSuccessGetHistory(data);
                }
            }

            @Override
            public void onFail(String ex) {
                if(isViewAttached()){
                    getView().onError(ex);
                }
            }
        });
    }
}
