/*
 * Loads want records for one month. getData passes the month string and a callback to
 * WantRecordModel. The resulting List<WantRecordListData> goes to successGetData, or the error
 * text goes to onError, only while isViewAttached() is true. createModule supplies the
 * WantRecordModel that getData reaches through getModule().
 */
package com.dorrito.supplychain.module.want.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.want.contract.WantRecordContract;
import com.dorrito.supplychain.module.want.entity.WantRecordListData;
import com.dorrito.supplychain.module.want.model.WantRecordModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class WantRecordPresenter extends BasePresenter<WantRecordContract.Model, WantRecordContract.View> implements WantRecordContract.Presenter {
    @Override
    protected WantRecordContract.Model createModule() {
        return new WantRecordModel();
    }

    @Override
    public void getData(String month) {
        // month reaches the model unchanged, and its format is not checked here.
        getModule().getData(month, new INetworkCallback<List<WantRecordListData>>() {
            @Override
            public void onSuccess(List<WantRecordListData> data) {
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
}
