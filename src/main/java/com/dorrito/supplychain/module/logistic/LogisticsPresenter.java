/*
 * Links the activity to LogisticsModel: it passes the outId to the model and sends the callback's
 * outcome to the view's success or error method.
 */
package com.dorrito.supplychain.module.logistic;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class LogisticsPresenter extends BasePresenter<LogisticsContract.Model, LogisticsContract.View>
        implements LogisticsContract.Presenter {

    @Override
    protected LogisticsContract.Model createModule() {
        return new LogisticsModel();
    }

    @Override
    public void getLogisticsInfo(String outId) {
        getModule().getLogisticsInfo(outId, new INetworkCallback<List<LogisticsBean>>() {
            @Override
            public void onSuccess(List<LogisticsBean> data) {
                // Results that come back after the view has detached are dropped, for example when
                // the activity closed before the request finished.
                if (isViewAttached()) {
                    getView().onSuccessGetLogisticsInfo(data);
                }
            }

            @Override
            public void onFail(String msg) {
                if (isViewAttached()) {
                    getView().onError(msg);
                }
            }
        });
    }
}
