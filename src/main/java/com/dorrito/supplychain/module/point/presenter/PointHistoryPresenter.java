/*
 * Bridges the points history view and PointHistoryModel: getPointsHistory forwards the page and
 * ids to the model, then routes the callback's result to successGetPointsHistory or its message to
 * the view's onError.
 */
package com.dorrito.supplychain.module.point.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.point.bean.PointListBean;
import com.dorrito.supplychain.module.point.contract.PointHistoryContract;
import com.dorrito.supplychain.module.point.model.PointHistoryModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class PointHistoryPresenter extends BasePresenter<PointHistoryContract.Model, PointHistoryContract.View> implements PointHistoryContract.Presenter {
    @Override
    public void getPointsHistory(int pageNo, String customerId, String companyId) {
        getModule().getPointsHistory(pageNo, customerId, companyId, new INetworkCallback<PointListBean>() {
            @Override
            public void onSuccess(PointListBean data) {
                // The request may finish after the view has detached, so results are dropped
                // unless the view is still attached.
                if (isViewAttached()) {
                    getView().successGetPointsHistory(data);
                }
            }

            @Override
            public void onFail(String msg) {
                if (isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }

    @Override
    protected PointHistoryContract.Model createModule() {
        // Creates a fresh, stateless PointHistoryModel for this presenter.
        return new PointHistoryModel();
    }
}
