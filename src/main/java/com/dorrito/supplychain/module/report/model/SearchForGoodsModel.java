/*
 * Searches materials by keyword within a company and returns the matches as a list of
 * SearchForGoodsEntity. The Retrofit call is queued asynchronously. getData parses the response
 * entity string as a JSON array for onSuccess, and error passes the response body's message to
 * onFail.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.SearchForGoodsContract;
import com.dorrito.supplychain.module.report.entity.SearchForGoodsEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the material selection list filtered by keyword and company.
 */
public class SearchForGoodsModel implements SearchForGoodsContract.Model {
    @Override
    public void getMaterialselectlist(String keyword, String companyId, INetworkCallback<List<SearchForGoodsEntity>> networkCallback) {
        // Unlike the report models, this call builds no map or pagination object. Keyword and
        // companyId go straight into the API method, so any limit on results is up to the server.
        RetrofitUtil.createApi(APIInterface.class)
                .getMaterialselectlist(keyword, companyId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        List<SearchForGoodsEntity> entity = JSONObject.parseArray(response.getEntity(), SearchForGoodsEntity.class);
                        // A null list fires neither callback.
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
