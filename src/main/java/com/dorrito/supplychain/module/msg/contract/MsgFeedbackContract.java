/*
 * Declares the roles of the feedback list screen: a model that loads one page of a user's
 * feedback, a view that shows it, and a presenter that links the two.
 */
package com.dorrito.supplychain.module.msg.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.net.INetworkCallback;

public interface MsgFeedbackContract {

    /**
     * Results come back asynchronously through the callback, not as a return value, so callers
     * must not expect data when the call returns.
     */
    interface Model extends IBaseModel {
        /**
         * 请求反馈列表数据
         */
        void getFeedbackList(String userId, int page, INetworkCallback<MsgFeedbackBean> callback);

    }

    interface FeedbackListView extends IBaseView {
        void successGetFeedbackList(MsgFeedbackBean feedbackListBean);
    }

    interface FeedbackListPresenter {
        /**
         * 读取消息列表
         *
         * @param userId
         * @param page
         */
        void getFeedbackList(String userId, int page);

        /**
         * 消息已读标记
         *
         * @param userId 用户ID
         * @param readType
         */
        void readMsg(String userId, int readType);
    }
}
