/*
 * Drives the notification list screen. Each page request goes through NotifyModel, and the parsed
 * page or the error message reaches the view only while it is attached. Marking messages read goes
 * through a fresh MsgFragModel and sends no reply to the view.
 */
package com.dorrito.supplychain.module.msg.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.main.model.MsgFragModel;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.module.msg.contract.NotifyContract;
import com.dorrito.supplychain.module.msg.model.NotifyModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class NotifyListPresenter
        extends BasePresenter<NotifyContract.Model, NotifyContract.NotifyListView>
        implements NotifyContract.NotifyListPresenter {

    @Override
    protected NotifyContract.Model createModule() {
        // Declared as the contract interface, with a NotifyModel as the instance.
        return new NotifyModel();
    }

    @Override
    public void getNotifyList(String userId, int page) {
        getModule().getNotifyListData(userId, page, new INetworkCallback<NotifyListBean>() {
            @Override
            public void onSuccess(NotifyListBean notifyListBean) {
                // Skipping the view when it is detached drops a late page instead of calling a
                // screen that is gone.
                if (isViewAttached()) {
                    getView().successGetNotifyList(notifyListBean);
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
        // readType is passed through unchanged; this presenter does not check its value.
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
