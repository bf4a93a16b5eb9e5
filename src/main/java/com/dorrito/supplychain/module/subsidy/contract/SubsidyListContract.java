/*
 * MVP contract for the paged rebate and compensation list: the presenter passes an end date, page
 * number and state, the model fetches that page with a callback, and the view receives a
 * SubsidyListBean.
 */
package com.dorrito.supplychain.module.subsidy.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyListBean;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * des   : 返利补偿列表
 */

public interface SubsidyListContract {
    interface  View extends IBaseView{
        void successGetRebateandcompensationdatapage(SubsidyListBean res);
    }
    interface Model extends IBaseModel{
          /**
           * page becomes the request's pagination page; SubsidyListModel fixes each page at up to
           * 15 rows.
           */
          void getRebateandcompensationdatapage( String endDate,  int page, int state, INetworkCallback<SubsidyListBean> callBack);
    }
    interface Presenter{
        void getRebateandcompensationdatapage(String endDate, int page, int state);


    }
}
