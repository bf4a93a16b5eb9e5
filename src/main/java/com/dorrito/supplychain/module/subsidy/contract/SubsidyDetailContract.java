/*
 * MVP contract for one rebate and compensation bill. The presenter loads its detail by id and
 * confirms its terms, the model runs each request with an INetworkCallback, and the view gets
 * successGetDetail or successDetermine with the parsed entity.
 */
package com.dorrito.supplychain.module.subsidy.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetail;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * des   : 返利补偿单详情
 */

public interface SubsidyDetailContract {
    interface  View extends IBaseView{
        void successDetermine(SubsidyDetermine res);
        void successGetDetail(SubsidyDetail res);
    }
    interface Model extends IBaseModel{
        /**
         * Argument order is state, then type, matching the presenter's determine below.
         */
        void determine(String id, String customerId, int state, int type, INetworkCallback<SubsidyDetermine> callBack);
        void getDetail(String id, INetworkCallback<SubsidyDetail> callBack);
    }
    interface Presenter{
        /**
         * 确认 条款
         */
        void determine(String id,String customerId, int state, int type);
        void getDetail(String id);
    }
}
