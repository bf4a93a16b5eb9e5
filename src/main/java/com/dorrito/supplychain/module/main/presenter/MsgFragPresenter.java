/*
 * Forwards four message requests to models and routes each result back to the attached view: the
 * unread count, a page of notifications, a page of feedback, and marking messages as read. The
 * unread count and mark-as-read go through the model from createModule. The two list requests
 * build a fresh NotifyModel or MsgFeedbackModel on each call. Every callback checks isViewAttached
 * first, so a reply that arrives after the view has detached is dropped. Every failure ends in the
 * view's shared onError.
 */
package com.dorrito.supplychain.module.main.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.main.contract.MsgFragContract;
import com.dorrito.supplychain.module.main.entity.MsgUnreadCountBean;
import com.dorrito.supplychain.module.main.model.MsgFragModel;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.module.msg.model.MsgFeedbackModel;
import com.dorrito.supplychain.module.msg.model.NotifyModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class MsgFragPresenter extends BasePresenter<MsgFragContract.MsgFragModel, MsgFragContract.MsgFragView>
        implements MsgFragContract.MsgFragPresenter {

    @Override
    protected MsgFragContract.MsgFragModel createModule() {
        return new MsgFragModel();
    }

    @Override
    public void getUnreadMsgCount(String userId) {
        // Both callbacks re-check attachment because the network reply comes back later, possibly
        // after the screen has gone.
        getModule().getUnreadMsgCount(userId, new INetworkCallback<MsgUnreadCountBean>() {
            @Override
            public void onSuccess(MsgUnreadCountBean response) {
                if (isViewAttached()) {
                    getView().onSuccessGetUnreadMsgCount(response);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getNotifyList(String userId, int pageNo) {
        // A new NotifyModel is built per call, independent of getModule. pageNo passes straight
        // through, so the paging state lives with the calling view.
        new NotifyModel().getNotifyListData(userId, pageNo, new INetworkCallback<NotifyListBean>() {
            @Override
            public void onSuccess(NotifyListBean response) {
                if (isViewAttached()) {
                    getView().successGetNotifyList(response);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getFeedbackList(String userId, int pageNo) {
        // Follows the same pattern as getNotifyList but uses MsgFeedbackModel, and delivers its
        // result only while the view is attached.
        new MsgFeedbackModel().getFeedbackList(userId, pageNo, new INetworkCallback<MsgFeedbackBean>() {
            @Override
            public void onSuccess(MsgFeedbackBean response) {
                if (isViewAttached()) {
                    getView().successGetFeedbackList(response);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void readMsg(String userId, int readType) {
        // The String reply body is ignored; the view only learns that marking as read succeeded.
        getModule().readMsg(userId, readType, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    getView().successReadMsg();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }
}
