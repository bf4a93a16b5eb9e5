/*
 * Serves the feedback submission screen: it loads the selectable feedback types and submits a new
 * feedback record. Both requests go through the module from createModule and call the view back
 * asynchronously. A result or failure message reaches the view only if it is still attached.
 */
package com.dorrito.supplychain.module.feedback;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.io.File;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.FeedbackView>
        implements FeedbackContract.FeedbackPresenter {

    @Override
    protected FeedbackContract.Model createModule() {
        // BasePresenter obtains the module through this hook; both requests below use it through
        // getModule().
        return new FeedbackModel();
    }

    @Override
    public void getFeedbackType() {
        // The list of types arrives asynchronously and is delivered unchanged to
        // onSuccessGetFeedbackType.
        getModule().getFeedbackType(new INetworkCallback<List<FeedbackTypeBean>>() {
            @Override
            public void onSuccess(List<FeedbackTypeBean> bean) {
                // The view may have detached before the response arrives, so the callback is
                // skipped in that case.
                if (isViewAttached()) {
                    getView().onSuccessGetFeedbackType(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                if (isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }

    @Override
    public void feedback(FeedbackInfoBean bean) {
        // Only the fields FeedbackModel.feedback reads from the bean reach the server; success
        // delivers the parsed Entity.
        getModule().feedback(bean, new INetworkCallback<Entity>() {
            @Override
            public void onSuccess(Entity bean) {
                if (isViewAttached()) {
                    getView().onSuccessFeedback(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                // Both requests report failures through the same onError, so the view cannot tell
                // which request failed.
                if (isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }

    @Override
    public synchronized void uploadFile(File file) {


    }

}
