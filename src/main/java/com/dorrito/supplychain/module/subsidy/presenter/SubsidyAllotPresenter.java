/*
 * Runs the determine request for the allotment screen and reports the result, showing loading
 * first and hiding it on either outcome. The view must be attached when the method is called, and
 * the callbacks check again before touching it.
 */
package com.dorrito.supplychain.module.subsidy.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyAllotContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;
import com.dorrito.supplychain.module.subsidy.model.SubsidyAllotModel;
import com.dorrito.supplychain.module.subsidy.model.SubsidyDetailModel;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 返利补偿单额度分配; the allot model declares no request, so determine goes through SubsidyDetailModel.
 */
public class SubsidyAllotPresenter extends BasePresenter<SubsidyAllotContract.Model, SubsidyAllotContract.View> implements SubsidyAllotContract.Presenter {
    /**
     * Separate model instance created with the presenter and used only by determine; the
     * SubsidyAllotModel from createModule is not called here.
     */
    private final SubsidyDetailModel detailModel = new SubsidyDetailModel();

    @Override
    protected SubsidyAllotContract.Model createModule() {
        return new SubsidyAllotModel();
    }

    @Override
    public void determine(String id, String customerId, int type, int state) {
        if (isViewAttached()) {
            // Loading starts only after the attached check, so a call made while detached shows
            // nothing and sends nothing.
            getView().showLoading();
            detailModel.determine(id, customerId, state, type, new INetworkCallback<SubsidyDetermine>() {
                @Override
                public void onSuccess(SubsidyDetermine data) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().successDetermine(data);
                    }
                }

                @Override
                public void onFail(String error) {
                    // While the view is attached, a failure always hides loading before passing
                    // the error on.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(error);
                    }
                }
            });
        }
    }
}
