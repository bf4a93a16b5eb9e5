/*
 * Requests a sale-out summary one page at a time, for a date range, company and material. It
 * delivers the GrossProfitEntity, or the error text, to the attached view.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.GrossProfitContract;
import com.dorrito.supplychain.module.report.entity.GrossProfitEntity;
import com.dorrito.supplychain.module.report.model.GrossProfitModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class GrossProfitPresenter extends BasePresenter<GrossProfitContract.Model, GrossProfitContract.View> implements GrossProfitContract.Presenter {

    @Override
    protected GrossProfitContract.Model createModule() {
        return new GrossProfitModel();
    }

    @Override
    public void getSaleOutSumList(String beginDate, String endDate, String companyId, String materialId, int page, boolean showLoading) {
        // When no view is attached at call time, nothing is requested and no callback follows.
        if (isViewAttached()) {
            // With showLoading false the loader is skipped. hideLoading still runs on both
            // outcomes, so it is also called when nothing was shown.
            if (showLoading) {
                getView().showLoading();
            }
            // All arguments pass to the model as given. The view is checked again on reply because
            // it may have detached while the request was in flight.
            getModule().getSaleOutSumList(beginDate, endDate, companyId, materialId, page, new INetworkCallback<GrossProfitEntity>() {
                @Override
                public void onSuccess(GrossProfitEntity data) {
                    if (isViewAttached()) {
                        getView().successGetSaleOutSumList(data);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onFail(String message) {
                    if (isViewAttached()) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
