/*
 * Presenter for the paged rebate and compensation list: it forwards endDate, page and state to
 * SubsidyListModel and hands the returned page to the view. It never calls showLoading itself;
 * success calls hideLoading before delivering the data, and failure only passes the error text to
 * onError. Both callbacks do nothing once the view has detached.
 */
package com.dorrito.supplychain.module.subsidy.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyListContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyListBean;
import com.dorrito.supplychain.module.subsidy.model.SubsidyListModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 返利补偿列表
 */
public class SubsidyListPresenter extends BasePresenter<SubsidyListContract.Model, SubsidyListContract.View> implements SubsidyListContract.Presenter {
    @Override
    protected SubsidyListContract.Model createModule() {
        return new SubsidyListModel();
    }

    @Override
    public void getRebateandcompensationdatapage(String endDate, int page, int state) {
        // No request is made when the view is not attached at call time.
        if (isViewAttached()) {
            getModule().getRebateandcompensationdatapage(endDate, page, state, new INetworkCallback<SubsidyListBean>() {
                @Override
                public void onSuccess(SubsidyListBean data) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().successGetRebateandcompensationdatapage(data);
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
    }
}
