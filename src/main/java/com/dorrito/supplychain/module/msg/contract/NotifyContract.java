/*
 * Declares the roles for notifications: one model serves both the paged list screen and the detail
 * screen, and each screen has its own view and presenter interface. The list presenter loads pages
 * and marks messages read. The detail presenter loads one notification and records a read.
 */
package com.dorrito.supplychain.module.msg.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.module.msg.bean.NotifyTypeBean;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface NotifyContract {

    /**
     * Every method answers through the callback passed in, so data arrives after the call has
     * returned.
     */
    interface Model extends IBaseModel {
        /**
         * 请求通知列表数据
         */
        void getNotifyListData(String userId, int page, INetworkCallback<NotifyListBean> callback);

        /**
         * 请求通知类型列表数据
         */
        void getNotifyTypeListData(String userId, INetworkCallback<List<NotifyTypeBean>> callback);

        /**
         * 通知详情
         */
        void getNotifyDetails(String notifyId, INetworkCallback<NotifyBean> callback);

        /**
         * 通知阅读量+1
         */
        void addReadCount(String userId, String msgId, INetworkCallback<String> callback);
    }

    interface NotifyListView extends IBaseView {
        void successGetNotifyList(NotifyListBean notifyListBean);
    }

    interface NotifyListPresenter {
        /**
         * 读取消息列表
         *
         * @param userId 用户ID
         * @param page
         */
        void getNotifyList(String userId, int page);

        /**
         * 消息已读标记
         *
         * @param userId 用户ID
         * @param readType
         */
        void readMsg(String userId, int readType);
    }

    /**
     * Kept apart from the list view, so a detail screen only has to handle a single NotifyBean.
     */
    interface NotifyDetailsView extends IBaseView {
        void successGetNotifyDetails(NotifyBean notifyBean);
    }

    /**
     * getNotifyDetails takes a message id, which the model then sends as the notify id.
     */
    interface NotifyDetailsPresenter {
        /**
         * 读取公告详情
         */
        void getNotifyDetails(String msgId);

        /**
         * 记录阅读量
         *
         * @param userId
         * @param msgId
         */
        void addReadCount(String userId, String msgId);
    }
}
