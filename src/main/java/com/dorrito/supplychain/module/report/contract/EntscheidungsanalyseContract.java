/*
 * Declares one request keyed by a company id: the Presenter entry point, the Model call that adds
 * an INetworkCallback, and the View method that receives the same List of
 * EntscheidungsanalyseEntity the callback is typed to.
 */
package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.EntscheidungsanalyseEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * Contract linking the Presenter, View and Model for getfhreporttemplatelist, which takes only a
 * company id.
 */
public interface EntscheidungsanalyseContract {

    interface Presenter{
        void getfhreporttemplatelist(String companyId);
    }

    interface View extends IBaseView{
        void successGetfhreporttemplatelist(List<EntscheidungsanalyseEntity> bean);
    }

    interface Model extends IBaseModel{
        void getfhreporttemplatelist(String companyId, INetworkCallback<List<EntscheidungsanalyseEntity>> callback);
    }
}
