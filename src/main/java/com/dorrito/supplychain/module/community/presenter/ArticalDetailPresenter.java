/*
 * Drives the article detail screen. Each method forwards a request to CommunityModel and relays
 * the outcome to the attached ArticalDetailView, with errors sent to onError. The two calls that
 * return a status string, the reading increase and the praise change, are turned here into a
 * true/false result from the Code field.
 */
package com.dorrito.supplychain.module.community.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.community.bean.ArticalDetailBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.module.community.model.CommunityModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class ArticalDetailPresenter extends BasePresenter<CommunityContract.Model, CommunityContract.ArticalDetailView>
        implements CommunityContract.ArticalDetailPresenter {

    @Override
    protected CommunityContract.Model createModule() {
        return new CommunityModel();
    }

    @Override
    public void getArticalDetail(String articleId) {
        getModule().getArticalDetail(articleId, new INetworkCallback<ArticalDetailBean>() {
            @Override
            public void onSuccess(ArticalDetailBean result) {
                // The view is checked on every reply because the request finishes asynchronously.
                // If the screen was detached in the meantime, the result is dropped.
                if (isViewAttached()) {
                    getView().onSuccessGetArticalDetail(result);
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

    @Override
    public void increaseReading(String articleId) {
        getModule().increaseReading(articleId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) { // 无数据时，不进行成功回调
                    return;
                }
                // The entity is treated as a JSON object, and the view gets true only when its
                // Code is 1. A reply of {"Code":1} reports success, while {"Code":0} reports
                // failure.
                JSONObject resultObj = JSONObject.parseObject(result);
                Integer code = resultObj.getInteger("Code");
                if (isViewAttached()) {
                    getView().onSuccessIncreaseReading(code == 1);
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

    @Override
    public void getPraise(String articleId, String objectId) {
        getModule().getPraise(articleId, objectId, new INetworkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (isViewAttached()) {
                    // A Boolean missing from the reply is shown as not praised.
                    getView().onSuccessGetPraise(result == null ? false : result);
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

    @Override
    public void setPraise(String articleId, String objectId, boolean isPraise) {
        // isPraise tells the model whether to add or remove the praise. The outcome is judged by
        // the same Code == 1 rule as increaseReading.
        getModule().setPraise(articleId, objectId, isPraise, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) { // 无数据时，不进行成功回调
                    return;
                }
                JSONObject resultObj = JSONObject.parseObject(result);
                Integer code = resultObj.getInteger("Code");
                if (isViewAttached()) {
                    getView().onSuccessSetPraise(code == 1);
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
