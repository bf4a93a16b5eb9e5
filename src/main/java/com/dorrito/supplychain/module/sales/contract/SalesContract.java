/*
 * Defines the MVP contract for a monthly sales query: the presenter takes a month and a dealer id,
 * the model fetches records asynchronously through a callback, and the view receives them as lists
 * keyed by an integer.
 */
package com.dorrito.supplychain.module.sales.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.sales.entity.SalesEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.ArrayList;
import java.util.Map;

public interface SalesContract {

    interface View extends IBaseView {
        void successGetData(Map<Integer, ArrayList<SalesEntity>> map);
    }

    interface Model extends IBaseModel {
        void getData(String month, String dealerId,INetworkCallback<Map<Integer, ArrayList<SalesEntity>>> listener);
    }

    interface Presenter {

        void getData(String month, String dealerId);
    }
}
