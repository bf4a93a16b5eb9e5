/*
 * Sends one objection through ObjectionModel and reports back to the view. On success it hides
 * loading and passes the returned bean; on failure it forwards the error to onError. Every step
 * checks that the view is still attached.
 */
package com.dorrito.supplychain.module.subsidy.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.subsidy.contract.ObjectionContract;
import com.dorrito.supplychain.module.subsidy.entity.ObjectionBean;
import com.dorrito.supplychain.module.subsidy.model.ObjectionModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 异议单; the activity shows loading before uploading the images, so success hides it here.
 */
public class ObjectionPresenter extends BasePresenter<ObjectionContract.Model, ObjectionContract.View> implements ObjectionContract.Presenter {
    @Override
    protected ObjectionContract.Model createModule() {
        return new ObjectionModel();
    }

    @Override
    public void dissent(String id, String message, String image, int type, int state) {
        // No request is made when no view is attached.
        if (isViewAttached()) {
            getModule().dissent(id, message, image, type, state, new INetworkCallback<ObjectionBean>() {
                @Override
                public void onSuccess(ObjectionBean data) {
                    // Rechecked because the view may detach while the request is in flight.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().successvoidDissent(data);
                    }
                }

                @Override
                public void onFail(String error) {
                    // The error text goes to the view's onError unchanged.
                    if (isViewAttached()) {
                        getView().onError(error);
                    }
                }
            });
        }
    }
}
