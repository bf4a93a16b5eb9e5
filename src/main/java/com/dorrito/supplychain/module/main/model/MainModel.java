/*
 * Runs the main screen's app update, company lookup, currency lookup and strong reminder queries
 * as asynchronous requests. Each one parses the reply's JSON entity with fastjson and passes the
 * result to the caller's INetworkCallback. Unlike the home model, no method here checks the parsed
 * value, so onSuccess can receive null when the entity is empty.
 */
package com.dorrito.supplychain.module.main.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.bean.ForeignCurrencyBean;
import com.dorrito.supplychain.module.main.contract.MainContract;
import com.dorrito.supplychain.module.main.entity.StrongReminderEntity;
import com.dorrito.supplychain.module.main.entity.UpdateAppEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

public class MainModel implements MainContract.Model {
    /**
     * 更新app接口
     */
    @Override
    public void updateApp(String versionCode, String versionName, String updateType, final INetworkCallback<UpdateAppEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // The version code, version name and update type go to the server unchanged, and nothing
        // checks them on this side.
        apiInterface.updateApp(versionCode, versionName, updateType).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                UpdateAppEntity entity = JSONObject.parseObject(data.getEntity(), UpdateAppEntity.class);
                // There is no null check here: an empty entity reaches onSuccess as null, so
                // receivers must handle that case.
                networkCallback.onSuccess(entity);
            }
        });
    }

    @Override
    public void getCompanyById(String companyId, final INetworkCallback<CompanyBean> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getCompanyById(companyId).enqueue(new NetCallBack<String>() {

            @Override
            public void getData(DataObject<String> data) {
                CompanyBean companyBean = JSONObject.parseObject(data.getEntity(), CompanyBean.class);
                networkCallback.onSuccess(companyBean);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }

    /**
     * 获取币种
     */
    @Override
    public void getForeignCurrencyById(String currencyId, final INetworkCallback<ForeignCurrencyBean> listener) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getForeignCurrencyById(currencyId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                listener.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                ForeignCurrencyBean entity = JSONObject.parseObject(data.getEntity(), ForeignCurrencyBean.class);
                // The callback is named listener here, but it follows the same INetworkCallback
                // contract as the other methods.
                listener.onSuccess(entity);
            }
        });
    }

    /**
     * 强提醒接口
     */
    @Override
    public void getStrongReminder(String userId, final INetworkCallback<List<StrongReminderEntity>> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // The reminder endpoint is keyed by user id rather than customer id; an empty array gives
        // an empty list, while an empty entity gives null, and both are passed on.
        apiInterface.getalertbyuserid(userId).enqueue(new NetCallBack<String>() {

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                List<StrongReminderEntity> strongReminderEntity = JSONObject.parseArray(data.getEntity(), StrongReminderEntity.class);
                networkCallback.onSuccess(strongReminderEntity);
            }
        });
    }

}
