/*
 * Declares the MVP roles for the message tab. Unread counts and marking messages read go through
 * Model callbacks, the Presenter also pages the notify and feedback lists by user id and page
 * index, and the View has one method per result.
 */
package com.dorrito.supplychain.module.main.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.main.entity.MsgUnreadCountBean;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * @Description: 首页消息Tab契约类
 */
public interface MsgFragContract {
    public interface MsgFragModel extends IBaseModel {
        void getUnreadMsgCount(String userId, INetworkCallback<MsgUnreadCountBean> callback);

        /**
         * readType is an int chosen by the caller, and the String the callback returns is not
         * handed on, since successReadMsg takes nothing.
         */
        void readMsg(String userId, int readType, INetworkCallback<String> callback);
    }

    public interface MsgFragView extends IBaseView {
        void onSuccessGetUnreadMsgCount(MsgUnreadCountBean bean);

        void successGetNotifyList(NotifyListBean bean);

        void successGetFeedbackList(MsgFeedbackBean bean);

        void successReadMsg();
    }

    public interface MsgFragPresenter {
        void getUnreadMsgCount(String userId);

        void getNotifyList(String userId, int pageIndex);

        void getFeedbackList(String userId, int pageIndex);

        void readMsg(String userId, int readType);
    }
}
