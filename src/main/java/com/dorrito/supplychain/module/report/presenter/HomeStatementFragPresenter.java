/*
 * Drives a home statement screen through two independent requests: the menu entries, and the
 * companies available to a user. Each forwards to HomeStatementFragModel and, if the view is still
 * attached, hands over the list or the error message. Neither request shows or hides a loader.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.report.contract.HomeStatementFragContract;
import com.dorrito.supplychain.module.report.entity.CompanyEntity;
import com.dorrito.supplychain.module.report.model.HomeStatementFragModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class HomeStatementFragPresenter extends BasePresenter<HomeStatementFragContract.Model, HomeStatementFragContract.View> implements HomeStatementFragContract.Presenter {

    /**
     * Builds a fresh model each time it is called.
     */
    @Override
    protected HomeStatementFragContract.Model createModule() {
        return new HomeStatementFragModel();
    }

    /**
     * Takes no arguments. A failure here reaches the same onError that the company list uses, so
     * the message alone does not say which request failed.
     */
    @Override
    public void getMenu() {
        getModule().getMenu(new INetworkCallback<List<MenuStatementBean>>() {
            @Override
            public void onSuccess(List<MenuStatementBean> data) {
                if (isViewAttached())
                    getView().successGetMenu(data);
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached())
                    getView().onError(message);
            }
        });
    }

    @Override
    public void getCompanyList(String userId) {
        // userId goes to the model unchanged. Success and failure are both ignored once the view
        // is gone.
        getModule().getCompanyList(userId, new INetworkCallback<List<CompanyEntity>>() {
            @Override
            public void onSuccess(List<CompanyEntity> data) {
                if (isViewAttached())
                    getView().successGetCompanyList(data);
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached())
                    getView().onError(message);
            }
        });
    }
}
