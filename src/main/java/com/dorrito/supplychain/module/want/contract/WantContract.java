/*
 * Declares the three roles of the want screen's model-view-presenter split. The Model runs the two
 * requests and reports back through INetworkCallback, the View receives each successful result,
 * and the Presenter exposes the same two actions without callbacks.
 */
package com.dorrito.supplychain.module.want.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;
import com.dorrito.supplychain.module.want.entity.WantListData;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface WantContract {

    interface Model extends IBaseModel {
        void getData(INetworkCallback<WantListData> networkCallback);

        void addReserve(List<AddWantParameters.EntityBean.DetailListBean> addWantParametersListBean,
                        INetworkCallback<DataObject> networkCallback);
    }

    interface View extends IBaseView {
        void successGetData(WantListData wantListData);

        /**
         * Receives the whole response envelope rather than a parsed entity, because WantModel
         * passes the DataObject through unchanged.
         */
        void successAddReserve(DataObject wantListData);
    }

    interface Presenter {
        void getData();

        void addReserve(List<AddWantParameters.EntityBean.DetailListBean> addWantParametersListBean);
    }
}
