/*
 * Connects the Want view to WantModel. getData asks the model for a WantListData, and addReserve
 * sends a list of DetailListBean entries; each passes an INetworkCallback. Success goes to
 * successGetData or successAddReserve, and failure goes to onError. Both are forwarded only while
 * isViewAttached() is true, so a result that arrives after the view has gone is dropped.
 * createModule gives the base class a new WantModel, and both calls reach it through getModule().
 */
package com.dorrito.supplychain.module.want.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.want.contract.WantContract;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;
import com.dorrito.supplychain.module.want.entity.WantListData;
import com.dorrito.supplychain.module.want.model.WantModel;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class WantPresenter extends BasePresenter<WantContract.Model, WantContract.View> implements WantContract.Presenter {
    @Override
    protected WantContract.Model createModule() {
        return new WantModel();
    }
    @Override
    public void getData() {
        getModule().getData(new INetworkCallback<WantListData>() {
            @Override
            public void onSuccess(WantListData data) {
                if (isViewAttached()){
                    getView().successGetData(data);
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()){
                    getView().onError(error);
                }
            }
        });
    }

    @Override
    public void addReserve(List<AddWantParameters.EntityBean.DetailListBean> list) {
        // The list goes to the model as given, and nothing here checks it for null or empty before
        // the request.
        getModule().addReserve(list, new INetworkCallback<DataObject>() {
            @Override
            public void onSuccess(DataObject data) {
                if (isViewAttached()){
                    getView().successAddReserve(data);
                }
            }

            @Override
            public void onFail(String error) {
                if (isViewAttached()){
                    getView().onError(error);
                }
            }
        });
    }
}
