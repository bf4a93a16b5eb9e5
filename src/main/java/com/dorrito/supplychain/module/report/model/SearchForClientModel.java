/*
 * Asks the server for matching customers by keyword and company and returns the results as a list
 * of SearchForClientEntity. The call is queued asynchronously through the Retrofit API. getData
 * parses the entity string as a JSON array, and error forwards the response body's message to
 * onFail.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.SearchForClientContract;
import com.dorrito.supplychain.module.report.entity.SearchForClientEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the top-20 customer list for a keyword and company.
 */
public class SearchForClientModel implements SearchForClientContract.Model {
    @Override
    public void getCustomertop20(String keyword, String companyId, INetworkCallback<List<SearchForClientEntity>> networkCallback) {
        // The keyword and company id go straight into the API call. No pagination object is built
        // here.
        RetrofitUtil.createApi(APIInterface.class).getCustomertop20(keyword, companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> response) {
                // The entity string is parsed as an array, so each element becomes one
                // SearchForClientEntity.
                List<SearchForClientEntity> entity = JSONObject.parseArray(response.getEntity(), SearchForClientEntity.class);
                // Only a non-null list reaches onSuccess. When parsing yields null, neither
                // callback runs, and a caller waiting on one of them gets no answer.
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
