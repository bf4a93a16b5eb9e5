/*
 * Requests tracking info for an outId through Retrofit asynchronously and parses the response
 * entity, a JSON array string, into LogisticsBean objects with fastjson, then hands the result or
 * the error message to the caller's callback.
 */
package com.dorrito.supplychain.module.logistic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

public class LogisticsModel implements LogisticsContract.Model {

    @Override
    public void getLogisticsInfo(String outId, INetworkCallback<List<LogisticsBean>> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class).getLogisticsInfo(outId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(com.dorrito.supplychain.net.DataObject<String> result) {
                List<LogisticsBean> list = null;
                // A null or empty entity still counts as success and delivers null, which the
                // activity treats as no data.
                if (!TextUtils.isEmpty(result.getEntity())) {
                    list = JSONObject.parseArray(result.getEntity(), LogisticsBean.class);
                }
                networkCallback.onSuccess(list);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // On error, the message is taken from the response body and passed to onFail.
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }
}
