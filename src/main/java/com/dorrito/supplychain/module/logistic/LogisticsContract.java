/*
 * Declares the roles for loading tracking info: the presenter takes an outId, the model fetches
 * asynchronously and reports through INetworkCallback, and the view receives the parsed list.
 */
package com.dorrito.supplychain.module.logistic;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface LogisticsContract {

    interface Model extends IBaseModel {
        /**
         * 运输信息
         */
        void getLogisticsInfo(String outId,
                              INetworkCallback<List<LogisticsBean>> networkCallback);
    }

    interface View extends IBaseView {
        /**
         * 成功获得物流信息
         */
        void onSuccessGetLogisticsInfo(List<LogisticsBean> data);
    }

    interface Presenter {
        /**
         * 运输信息
         */
        void getLogisticsInfo(String outId);
    }
}
