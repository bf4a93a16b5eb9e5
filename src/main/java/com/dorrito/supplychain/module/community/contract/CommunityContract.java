/*
 * Declares a model-view-presenter contract for the community feature. Model fetches or posts data
 * and reports through an INetworkCallback instead of a return value. Each Presenter interface
 * exposes the same requests without callbacks, and each View interface receives the successful
 * results. Three View and Presenter pairs are declared: the community fragment, the article list
 * and the article detail.
 */
package com.dorrito.supplychain.module.community.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.module.community.bean.ArticalBannerBean;
import com.dorrito.supplychain.module.community.bean.ArticalClassBean;
import com.dorrito.supplychain.module.community.bean.ArticalDetailBean;
import com.dorrito.supplychain.module.community.bean.ArticalListBean;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface CommunityContract {

    interface Model extends IBaseModel {
        void getClassList(String tenantId, INetworkCallback<List<ArticalClassBean>> callback);
        /**
         * page is passed on as given. Which number is the first page is up to the
         * implementation.
         */
        void getArticalList(String tenantId, String articleClassId, int page, INetworkCallback<ArticalListBean> callback);
        void getArticalDetail(String articalId, INetworkCallback<ArticalDetailBean> callback);
        /**
         * setPraise and increaseReading deliver a String, and getPraise a Boolean, while the
         * matching ArticalDetailView callbacks take a primitive boolean. Code between Model and
         * View must therefore convert these values and decide how a null Boolean is handled.
         */
        void setPraise(String articleId, String objectId, boolean isPraise, INetworkCallback<String> callback);
        void getPraise(String articleId, String objectId, INetworkCallback<Boolean> callback);
        void increaseReading(String articalId, INetworkCallback<String> callback);

        /**
         * getBannerArtical takes only tenantId, with no page or class, and delivers an
         * ArticalBannerBean, which has a different shape from the list result.
         */
        void getBannerArtical(String tenantId, INetworkCallback<ArticalBannerBean> callback);
    }

    /**
     * Only success callbacks are declared on these views, and no error callback appears in this
     * contract.
     */
    interface CommunityFragView extends IBaseView {
        void onSuccessGetClassList(List<ArticalClassBean> classList);

        void onSuccessGetCompanyById(CompanyBean companyBean);
    }

    interface CommunityFragPresenter {
        void getClassList(String tenantId);

        void getCompanyById(String companyId);
    }

    interface ArticalListView extends IBaseView {
        void onSuccessGetArticalList(ArticalListBean articalList);

        void onSuccessGetBannerArtical(ArticalBannerBean banner);
    }

    interface ArticalListPresenter {
        void getArticalList(String tenantId, String articleClassId, int page);

        void getBannerArtical(String tenantId);
    }

    interface ArticalDetailView extends IBaseView {
        void onSuccessGetArticalDetail(ArticalDetailBean articalDetail);
        void onSuccessSetPraise(boolean isSuccess);
        void onSuccessGetPraise(boolean isSuccess);
        void onSuccessIncreaseReading(boolean isSuccess);
    }

    interface ArticalDetailPresenter {
        void getArticalDetail(String articalId);
        void setPraise(String articleId, String objectId, boolean isPraise);
        void getPraise(String articleId, String objectId);
        void increaseReading(String articalId);
    }
}
