/*
 * Presenter for a rebate and compensation detail screen: it creates a SubsidyDetailModel as its
 * module and forwards two requests to it, loading a detail by id and submitting a determine
 * decision. Each request first shows the view's loading state, then on success or failure hides it
 * and passes the result or the error text to the view. Attachment is checked before sending and
 * again inside each callback, because a response can arrive after the view has detached; a
 * detached view receives nothing.
 */
package com.dorrito.supplychain.module.subsidy.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyDetailContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetail;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;
import com.dorrito.supplychain.module.subsidy.model.SubsidyDetailModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 返利补偿单详情
 */
public class SubsidyDetailPresenter extends BasePresenter<SubsidyDetailContract.Model, SubsidyDetailContract.View> implements SubsidyDetailContract.Presenter {
    @Override
    protected SubsidyDetailContract.Model createModule() {
        return new SubsidyDetailModel();
    }

    @Override
    public void determine(String id, String customerId, int state, int type) {
        // If no view is attached when this is called, no request is sent at all; id, customerId,
        // state and type go to the model unchanged.
        if (isViewAttached()) {
            getView().showLoading();
            getModule().determine(id, customerId, state, type, new INetworkCallback<SubsidyDetermine>() {
                @Override
                public void onSuccess(SubsidyDetermine data) {
                    // This check is repeated because the callback runs later than the request, and
                    // calling the view after it detached would touch a screen that is gone.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().successDetermine(data);
                    }
                }

                @Override
                public void onFail(String error) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(error);
                    }
                }
            });
        }
    }

    @Override
    public void getDetail(String id) {
        if (isViewAttached()) {
            getView().showLoading();
            // Same show, hide and deliver pattern as determine, with successGetDetail as the
            // success target.
            getModule().getDetail(id, new INetworkCallback<SubsidyDetail>() {
                @Override
                public void onSuccess(SubsidyDetail data) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().successGetDetail(data);
                    }
                }

                @Override
                public void onFail(String error) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(error);
                    }
                }
            });
        }
    }
}
