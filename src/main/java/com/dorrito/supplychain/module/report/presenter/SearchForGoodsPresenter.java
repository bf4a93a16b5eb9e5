/*
 * Runs a goods search: it sends a keyword and company id through SearchForGoodsModel. The
 * SearchForGoodsEntity list, or the error message, goes back to the view.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.SearchForGoodsContract;
import com.dorrito.supplychain.module.report.entity.SearchForGoodsEntity;
import com.dorrito.supplychain.module.report.model.SearchForGoodsModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class SearchForGoodsPresenter extends BasePresenter<SearchForGoodsContract.Model, SearchForGoodsContract.View> implements SearchForGoodsContract.Presenter {

    @Override
    protected SearchForGoodsContract.Model createModule() {
        return new SearchForGoodsModel();
    }

    /**
     * Sends nothing when the view is detached at call time, so no callback follows either.
     */
    @Override
    public void getMaterialselectlist(String keyword, String companyId, boolean showLoading) {
        if (isViewAttached()) {
            // showLoading false runs the search without the loader. Both outcomes still call
            // hideLoading.
            if (showLoading) {
                getView().showLoading();
            }
            // The keyword is passed on untouched, and this method neither trims it nor rejects an
            // empty one.
            getModule().getMaterialselectlist(keyword ,companyId, new INetworkCallback<List<SearchForGoodsEntity>>() {
                @Override
                public void onSuccess(List<SearchForGoodsEntity> data) {
                    // The reply comes after this method returns, so the view is checked again
                    // before use.
                    if (isViewAttached()) {
                        getView().successGetMaterialselectlist(data);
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
