/*
 * Drives the notification detail screen. It shows a loading state and asks NotifyModel for one
 * notification. It then hands the bean or the error to the view and hides the loading state. It
 * also forwards a read-count request whose outcome the view never sees.
 */
package com.dorrito.supplychain.module.msg.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.msg.contract.NotifyContract;
import com.dorrito.supplychain.module.msg.model.NotifyModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class NotifyDetailPresenter
        extends BasePresenter<NotifyContract.Model, NotifyContract.NotifyDetailsView>
        implements NotifyContract.NotifyDetailsPresenter {

    @Override
    protected NotifyContract.Model createModule() {
        return new NotifyModel();
    }

    @Override
    public void getNotifyDetails(String msgId) {
        // Loading is shown before the request starts, so the screen reflects the wait.
        getView().showLoading();
        getModule().getNotifyDetails(msgId, new INetworkCallback<NotifyBean>() {
            @Override
            public void onSuccess(NotifyBean notifyBean) {
                if (isViewAttached()) {
                    // The result is delivered before hideLoading, and both calls sit inside the
                    // attach check, so a detached view gets neither.
                    getView().successGetNotifyDetails(notifyBean);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()) {
                    getView().onError(error);
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void addReadCount(String userId, String msgId) {
        getModule().addReadCount(userId, msgId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
