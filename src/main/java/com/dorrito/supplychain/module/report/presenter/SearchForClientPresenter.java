/*
 * Runs a customer search: it sends a keyword and company id through SearchForClientModel. The
 * matching SearchForClientEntity list, or the error message, goes back to the view.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.SearchForClientContract;
import com.dorrito.supplychain.module.report.entity.SearchForClientEntity;
import com.dorrito.supplychain.module.report.model.SearchForClientModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class SearchForClientPresenter extends BasePresenter<SearchForClientContract.Model, SearchForClientContract.View> implements SearchForClientContract.Presenter {

    @Override
    protected SearchForClientContract.Model createModule() {
        return new SearchForClientModel();
    }

    /**
     * When no view is attached at call time, nothing is sent and no callback follows.
     */
    @Override
    public void getCustomertop20(String keyword, String companyId, boolean showLoading) {
        if (isViewAttached()) {
            // showLoading false runs the search without the loader. Both outcomes still call
            // hideLoading.
            if (showLoading) {
                getView().showLoading();
            }
            // The keyword goes to the model as given, with no trimming or empty check here, so an
            // empty keyword is still sent.
            getModule().getCustomertop20(keyword ,companyId, new INetworkCallback<List<SearchForClientEntity>>() {
                @Override
                public void onSuccess(List<SearchForClientEntity> data) {
                    // Checked again because the reply arrives later and the view may have
                    // detached.
                    if (isViewAttached()) {
                        getView().successGetCustomertop20(data);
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
}
