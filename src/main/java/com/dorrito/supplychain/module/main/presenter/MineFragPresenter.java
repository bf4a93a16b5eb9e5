/*
 * Handles the profile screen's requests: user details and profile-picture updates go through
 * getModule(), backed by a MineFragModel, while points come from a separate PointHistoryModel.
 * Each callback sends its result to a matching view method, or the message to onError, but only
 * while isViewAttached() holds.
 */
package com.dorrito.supplychain.module.main.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.main.contract.MineFragContract;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.main.model.MineFragModel;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.module.point.model.PointHistoryModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class MineFragPresenter extends BasePresenter<MineFragContract.Model, MineFragContract.View>
        implements MineFragContract.Presenter{

    @Override
    protected MineFragContract.Model createModule() {
        return new MineFragModel();
    }

    @Override
    public void getUserById(String userId) {
        // The same lookup that HomeFragPresenter.getUserById makes, here through this presenter's
        // own model.
        getModule().getUserById(userId, new INetworkCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                if (isViewAttached()) {
                    getView().successGetUserById(data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    getView().onError(errMsg);
                }
            }
        });
    }

    @Override
    public void uploadProfilePicture(String userId, String iconUrl) {
        // The String the model returns on success is dropped. The view learns only that the upload
        // finished, not any value from the reply.
        getModule().uploadProfilePicture(userId, iconUrl, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView().successUploadProfilePicture();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    getView().onError(errMsg);
                }
            }
        });
    }

    @Override
    public void getCurrentPoints(String userId) {
        // Points come from a new PointHistoryModel in the point module created on each call, not
        // from getModule().
        new PointHistoryModel().getCurrentPoints(userId, new INetworkCallback<CurrentPointBean>() {
            @Override
            public void onSuccess(CurrentPointBean data) {
                if (isViewAttached()) {
                    getView().successGetCurrentPoints(data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    getView().onError(errMsg);
                }
            }
        });
    }
}
