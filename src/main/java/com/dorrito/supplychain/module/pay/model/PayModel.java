/*
 * Sends a create-payment-order request and turns the reply into a PayOrderEntity for the
 * presenter. The body is one form entry, "input", holding a JSON string built from the stored
 * login, company and customer details plus the amount. The Retrofit call runs asynchronously.
 * NetCallBack's getData or error then forwards the outcome to the given INetworkCallback.
 */
package com.dorrito.supplychain.module.pay.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.pay.contract.PayContract;
import com.dorrito.supplychain.module.pay.entity.PayOrderEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PayModel implements PayContract.Model {
    @Override
    public void createPayOrder(double orderMoney, INetworkCallback<PayOrderEntity> networkCallback) {
        JSONObject jsonObject = new JSONObject();
        // Requires stored login data, because each getter in this chain is dereferenced directly.
        jsonObject.put("UserId", SharedPreferencesUtil.getSpUserinfo().getLoginDataBean().getUserId());
        jsonObject.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        jsonObject.put("CustomerId", SharedPreferencesUtil.getCustomerId());
        jsonObject.put("CustomerName", SharedPreferencesUtil.getUserName());
        jsonObject.put("OrderMoney", orderMoney);

        Map<String, Object> map = new HashMap<>();
        // The whole JSON object is sent as a single string value under the key input, not as
        // separate form fields.
        map.put("input", jsonObject.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).createPayOrder(map).enqueue(new NetCallBack<String>() {

            @Override
            public void getData(DataObject<String> entity) {
                // The DataObject's entity is itself a JSON string, so it is parsed a second time,
                // here into the entity class.
                PayOrderEntity pay = JSONObject.parseObject(entity.getEntity(), PayOrderEntity.class);
                // A null result is passed on too; the view reports it as a failure.
                networkCallback.onSuccess(pay);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // The failure message comes from the DataObject carried in the response body.
                networkCallback.onFail(response.body().getMessage());
            }
        });


    }
}
