/*
 * Fetches the report template list for one company and hands it to the caller's callback. The
 * request goes through an APIInterface proxy from RetrofitUtil and is queued with enqueue. When
 * data arrives, getData parses the response entity string as a JSON array of
 * EntscheidungsanalyseEntity and passes it to onSuccess. On error, the message from the response
 * body goes to onFail.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.EntscheidungsanalyseContract;
import com.dorrito.supplychain.module.report.entity.EntscheidungsanalyseEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

public class EntscheidungsanalyseModel implements EntscheidungsanalyseContract.Model {
    @Override
    public void getfhreporttemplatelist(String companyId, INetworkCallback<List<EntscheidungsanalyseEntity>> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class)
                .getFhreporttemplatelist(companyId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        List<EntscheidungsanalyseEntity> entity = JSONObject.parseArray(response.getEntity(),EntscheidungsanalyseEntity.class);
                        // If parsing gives null, the call ends quietly: neither onSuccess nor
                        // onFail is invoked, so the caller gets no signal at all.
                        if (entity != null) {
                            networkCallback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }
}
