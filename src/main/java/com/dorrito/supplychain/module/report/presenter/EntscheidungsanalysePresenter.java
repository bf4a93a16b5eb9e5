/*
 * Loads a list of EntscheidungsanalyseEntity items for a company through
 * EntscheidungsanalyseModel. It passes the list, or the error message, to the view if one is
 * attached, and hides the loader after either outcome.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.EntscheidungsanalyseContract;
import com.dorrito.supplychain.module.report.entity.EntscheidungsanalyseEntity;
import com.dorrito.supplychain.module.report.model.EntscheidungsanalyseModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class EntscheidungsanalysePresenter extends BasePresenter<EntscheidungsanalyseContract.Model, EntscheidungsanalyseContract.View> implements EntscheidungsanalyseContract.Presenter {

    /**
     * Builds a fresh model each time it is called.
     */
    @Override
    protected EntscheidungsanalyseContract.Model createModule() {
        return new EntscheidungsanalyseModel();
    }

    @Override
    public void getfhreporttemplatelist(String companyId) {

        // No loader is shown before the request, yet both outcomes hide it. The view is checked
        // again in each callback because the reply arrives after this method returns, and the view
        // may have gone by then.
        getModule().getfhreporttemplatelist(companyId, new INetworkCallback<List<EntscheidungsanalyseEntity>>() {
            @Override
            public void onSuccess(List<EntscheidungsanalyseEntity> data) {
                if (isViewAttached()) {
                    getView().successGetfhreporttemplatelist(data);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                    getView().hideLoading();
                }
            }
        });
    }
}
