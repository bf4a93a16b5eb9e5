/*
 * Connects the sales screen to SalesModel: it creates the model, forwards a month and dealer query
 * to it, and passes the grouped result or the error message on to the view.
 */
package com.dorrito.supplychain.module.sales.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.sales.contract.SalesContract;
import com.dorrito.supplychain.module.sales.entity.SalesEntity;
import com.dorrito.supplychain.module.sales.model.SalesModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.ArrayList;
import java.util.Map;

public class SalesPresenter extends BasePresenter<SalesContract.Model, SalesContract.View> implements SalesContract.Presenter {
    @Override
    protected SalesContract.Model createModule() {
        return new SalesModel();
    }

    @Override
    public void getData(String month, String dealerId) {
        getModule().getData(month,dealerId,new INetworkCallback<Map<Integer, ArrayList<SalesEntity>>>() {
            @Override
            public void onSuccess(Map<Integer, ArrayList<SalesEntity>> bean) {
                // The request finishes asynchronously, so the view may have detached meanwhile;
                // both callbacks then drop the result instead of touching the view.
                if (isViewAttached()) {
                    getView().successGetData(bean);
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
}
