/*
 * Declares the view and presenter callbacks for three feedback screens (submitting, history and
 * detail) plus one model that makes the network calls for them. A presenter calls the model with
 * an INetworkCallback. It then passes the reply to the matching onSuccess method of its view, or
 * passes the failure message to the view's onError.
 */
package com.dorrito.supplychain.module.feedback;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.io.File;
import java.util.List;

public interface FeedbackContract {
    interface FeedbackPresenter {
        void getFeedbackType();
        void feedback(FeedbackInfoBean bean);
        void uploadFile(File file);
    }

    interface FeedbackView extends IBaseView {
        void onSuccessGetFeedbackType(List<FeedbackTypeBean> list);
        void onSuccessFeedback(Entity entity);
        void onSuccessUploadFile(String response);
    }

    interface FeedbackHistoryPresenter {
        void getHistory(String type, int page);
    }

    interface FeedbackHistoryView extends IBaseView {
        void onSuccessGetHistory(FeedbackHistoryBean bean);
    }

    interface FeedbackInfoPresenter {
        void getInfo(String feedbackId);
        /**
         * The bean passed here carries the shown feedback's id as its parent id, the type of that
         * feedback and the text the user typed.
         */
        void zhuiwen(FeedbackInfoBean bean);
    }
    interface FeedbackInfoView extends IBaseView {
        /**
         * FeedbackInfoActivity reads index 0 as the feedback itself and, when there are exactly
         * two entries, index 1 as its zhuiwen.
         */
        void onSuccessGetInfo(List<FeedbackInfoBean> list);
        void onSuccessZhuiwen(Entity entity);
    }

    interface Model extends IBaseModel {
        void getFeedbackType(INetworkCallback<List<FeedbackTypeBean>> callback);
        void feedback(FeedbackInfoBean bean, INetworkCallback<Entity> callback);
        /**
         * page is 1-based, because the history screen starts at 1. The history screen always
         * passes an empty type.
         */
        void getHistory(String type, int page, INetworkCallback<FeedbackHistoryBean> callback);
        void getInfo(String feedbackId, INetworkCallback<List<FeedbackInfoBean>> callback);
    }
}
