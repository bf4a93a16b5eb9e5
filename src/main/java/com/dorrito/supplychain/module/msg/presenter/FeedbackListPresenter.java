/*
 * Connects the feedback list view to MsgFeedbackModel. A page request goes to the model, and its
 * result or error goes back to the view only while a view is attached. The read mark goes through
 * a separately created MsgFragModel.
 */
package com.dorrito.supplychain.module.msg.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.main.model.MsgFragModel;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.module.msg.contract.MsgFeedbackContract;
import com.dorrito.supplychain.module.msg.model.MsgFeedbackModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class FeedbackListPresenter
        extends BasePresenter<MsgFeedbackModel, MsgFeedbackContract.FeedbackListView>
        implements MsgFeedbackContract.FeedbackListPresenter {

    @Override
    protected MsgFeedbackModel createModule() {
        return new MsgFeedbackModel();
    }

    @Override
    public void getFeedbackList(String userId, int page) {
        getModule().getFeedbackList(userId, page, new INetworkCallback<MsgFeedbackBean>() {
            @Override
            public void onSuccess(MsgFeedbackBean feedbackListBean) {
                // The callback can run after the screen is gone, so the view is checked before
                // each call to it; if none is attached, the result is dropped.
                if (isViewAttached()) {
                    getView().successGetFeedbackList(feedbackListBean);
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().onError(error);
                }
            }
        });
    }

    @Override
    public void readMsg(String userId, int readType) {
        // A new MsgFragModel is made for every call, and neither outcome is passed to the view.
        new MsgFragModel().readMsg(userId, readType, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
