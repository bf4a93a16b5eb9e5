/*
 * Feeds the article list screen with two separate requests: banner articles for a tenant, and one
 * page of articles in a class. Both go through CommunityModel, and each result reaches
 * ArticalListView only while that view is still attached.
 */
package com.dorrito.supplychain.module.community.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.community.bean.ArticalBannerBean;
import com.dorrito.supplychain.module.community.bean.ArticalListBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.module.community.model.CommunityModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class ArticalListPresenter extends BasePresenter<CommunityContract.Model, CommunityContract.ArticalListView>
        implements CommunityContract.ArticalListPresenter {

    @Override
    protected CommunityContract.Model createModule() {
        return new CommunityModel();
    }

    @Override
    public void getBannerArtical(String tenantId) {
        getModule().getBannerArtical(tenantId, new INetworkCallback<ArticalBannerBean>() {
            @Override
            public void onSuccess(ArticalBannerBean result) {
                if (isViewAttached()) {
                    getView().onSuccessGetBannerArtical(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    // Both requests report through the same onError, so the view cannot tell from
                    // this callback which load failed.
                    getView().onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getArticalList(String tenantId, String articleClassId, int page) {
        // The page number is passed straight through. Because the model fixes the page size at 15,
        // the caller moves to the next page to load more items.
        getModule().getArticalList(tenantId, articleClassId, page, new INetworkCallback<ArticalListBean>() {
            @Override
            public void onSuccess(ArticalListBean result) {
                if (isViewAttached()) {
                    getView().onSuccessGetArticalList(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }

}
