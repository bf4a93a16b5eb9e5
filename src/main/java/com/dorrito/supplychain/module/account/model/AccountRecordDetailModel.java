/*
 * Fetches three kinds of document detail over Retrofit and hands each result to an
 * INetworkCallback. Each method builds the API with RetrofitUtil and enqueues a call whose payload
 * is a JSON string. On success it parses that string with fastjson into the target entity; on
 * failure it forwards the server message. Two methods take company and customer ids from the
 * customer saved in SharedPreferencesUtil, and getAccRecOrder also uses that customer's property
 * to choose between two endpoints. Results arrive asynchronously, so callers see them only through
 * the callback.
 */
package com.dorrito.supplychain.module.account.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.account.contract.AccountRecordDetailContract;
import com.dorrito.supplychain.module.account.entity.OrderDetailEntity;
import com.dorrito.supplychain.module.account.entity.ReceiveMoneyOrderDetailEntity;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 单据详情
 */
public class AccountRecordDetailModel implements AccountRecordDetailContract.Model {

    /**
     * Unlike the other two methods, the company id comes from the caller rather than from the
     * saved customer.
     */
    @Override
    public void getReceiveMoneyOrder(String receiveId, String companyId, INetworkCallback<ReceiveMoneyOrderDetailEntity> networkCallback) {
        APIInterface api = RetrofitUtil.createApi(APIInterface.class);
        api.getReceiveMoneyOrder(receiveId, companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                String data = dataObject.getEntity();
                // The entity field holds raw JSON text, and fastjson maps it onto the
                // receive-money detail type before it reaches onSuccess.
                ReceiveMoneyOrderDetailEntity receiveMoneyOrderDetailEntity = JSONObject.parseObject(data, ReceiveMoneyOrderDetailEntity.class);
                networkCallback.onSuccess(receiveMoneyOrderDetailEntity);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // The failure path passes the message from the response body unchanged to the
                // caller's onFail.
                networkCallback.onFail(response.body().getMessage());
            }
        });


    }

    @Override
    public void getDiscountinfobyapp(String billId, INetworkCallback<OrderDetailEntity> networkCallback) {
        // Company and customer ids come from the user info saved in shared preferences, so that
        // data must already be stored when this is called.
        CustomerEntity customerEntity = SharedPreferencesUtil.getSpUserinfo().getCustomerEntity();
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);

        // The endpoint takes company id, customer id and bill id, in that order.
        apiInterface.getDiscountinfo(customerEntity.getCompanyId(), customerEntity.getCustomerId(), billId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                String data = dataObject.getEntity();
                OrderDetailEntity orderDetailEntity = JSONObject.parseObject(data, OrderDetailEntity.class);
                networkCallback.onSuccess(orderDetailEntity);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void getAccRecOrder(String billId, INetworkCallback<OrderDetailEntity> networkCallback) {
        CustomerEntity customerEntity = SharedPreferencesUtil.getSpUserinfo().getCustomerEntity();
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        Call<DataObject<String>> stringCall;
        // A customer property equal to "非渠道" selects the endpoint that also needs company and
        // customer ids. Any other value, including null, uses the endpoint that takes only the
        // bill id.
        if ("非渠道".equals(customerEntity.getCustomerProperty())) {//分销商报表订单详情
            stringCall = apiInterface.getAccRecOrderDetailW(billId, customerEntity.getCompanyId(), customerEntity.getCustomerId());
        } else {
            //终端报表订单详情
            stringCall = apiInterface.getAccRecOrderDetail(billId);
        }
        // Both branches share one callback because both calls return the same wrapped string
        // payload, which parses to OrderDetailEntity.
        stringCall.enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                String data = dataObject.getEntity();
                OrderDetailEntity orderDetailEntity = JSONObject.parseObject(data, OrderDetailEntity.class);
                networkCallback.onSuccess(orderDetailEntity);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });

    }
}
