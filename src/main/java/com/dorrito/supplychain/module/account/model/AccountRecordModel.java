/*
 * Loads a customer's money-flow report in a single request. It builds a fixed pagination object,
 * serializes it to a JSON string and puts it in the request map with the date and ids. It then
 * picks one of two endpoints from the saved customer's property and parses the returned JSON
 * string into an AccountRecordEntity for the callback.
 */
package com.dorrito.supplychain.module.account.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.account.contract.AccountRecordContract;
import com.dorrito.supplychain.module.account.entity.AccountRecordEntity;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 报表
 */
public class AccountRecordModel implements AccountRecordContract.Model {

    @Override
    public void getCustomerMoneyFlow(String beginDate, String companyId, String customerId, INetworkCallback<AccountRecordEntity> networkCallback) {
        // Page 1 with 10000 rows, sorted by CreateDate descending, asks for the whole flow since
        // beginDate in one page with the newest entries first; rows past the 10000th are not
        // requested.
        JSONObject paginationJson = new JSONObject();
        paginationJson.put("page", 1);
        paginationJson.put("rows", 10000);
        paginationJson.put("sord", "DESC");
        paginationJson.put("sidx", "CreateDate");


        // Sixteen is HashMap's default initial capacity, and the four entries fit without
        // resizing.
        Map<String, Object> params = new HashMap<>(16);
        params.put("beginDate", beginDate);
        params.put("companyId", companyId);
        params.put("customerId", customerId);
        // The pagination travels as a serialized JSON string inside the map, not as a nested
        // object.
        params.put("pagination", paginationJson.toJSONString());

        CustomerEntity customerEntity = SharedPreferencesUtil.getSpUserinfo().getCustomerEntity();
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        Call<DataObject<String>> stringCall;
        // The null check sends a missing saved customer to the terminal endpoint; only the "非渠道"
        // property picks the W variant. Both endpoints receive the same params.
        if (customerEntity != null && "非渠道".equals(customerEntity.getCustomerProperty())) {
            stringCall = apiInterface.getCustomerMoneyFlowW(params);//非渠道
        } else {
            stringCall = apiInterface.getCustomerMoneyFlow(params);//终端
        }
        stringCall.enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                String data = dataObject.getEntity();
                AccountRecordEntity accountRecordListEntity = JSONObject.parseObject(data, AccountRecordEntity.class);
                networkCallback.onSuccess(accountRecordListEntity);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }

}
