/*
 * Groups the MVP interfaces for the points history screen. The presenter takes a page number plus
 * customer and company ids, and the model runs the requests and answers through an
 * INetworkCallback. The view receives the parsed page or, through IBaseView, an error.
 */
package com.dorrito.supplychain.module.point.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.module.point.bean.PointListBean;
import com.dorrito.supplychain.net.INetworkCallback;

public interface PointHistoryContract {

    interface  View extends IBaseView{
        void successGetPointsHistory(PointListBean pointsHistory);
    }

    interface Presenter{
        void getPointsHistory(int page ,String customerId,String companyId);
    }

    interface Model extends IBaseModel {
        void getPointsHistory(int page, String customerId, String companyId, INetworkCallback<PointListBean> callback);


        void getCurrentPoints(String customerId,INetworkCallback<CurrentPointBean> callback);
    }
}
