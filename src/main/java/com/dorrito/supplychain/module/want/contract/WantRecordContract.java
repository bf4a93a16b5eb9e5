/*
 * Declares the model, view and presenter roles for the monthly record list: the presenter takes a
 * month string, the model fetches that month's records through a callback, and the view gets the
 * parsed list.
 */
package com.dorrito.supplychain.module.want.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.want.entity.WantRecordListData;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface WantRecordContract {

    interface Model extends IBaseModel {
        void getData(String month, INetworkCallback<List<WantRecordListData>> networkCallback);
    }

    interface View extends IBaseView {
        void successGetData(List<WantRecordListData> wantRecordListData);
    }

    interface Presenter {
        void getData(String month);
    }

}
