/*
 * Builds inventory summary report queries, grouped either by model or by material, and returns
 * each result as one InventorySummaryEntity. Both methods fill a string map with dates, company
 * and filter ids, plus a pagination JSON string. They send the map through the Retrofit API and
 * parse the entity string as a single object. The by-model query lets the caller page and sort.
 * The by-material query always asks for the first page with fixed sorting.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.InventorySummaryContract;
import com.dorrito.supplychain.module.report.entity.InventorySummaryEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class InventorySummaryModel implements InventorySummaryContract.Model {
    @Override
    public void getStockanalysisreportlistbymodel(String beginDate, String endDate, String companyId, String modelId, int page, String sidx, String sord, INetworkCallback<InventorySummaryEntity> networkCallback) {
        // The caller supplies sidx and sord here, so the sort column and direction pass straight
        // through to the server; rows stays at 20 and records at 0.
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", page); //页码
        pagination.put("sidx", sidx);
        pagination.put("sord", sord);
        pagination.put("records", 0);
        Map<String, String> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("companyId", companyId);
        // The model id is sent under the generic objectId key.
        params.put("objectId", modelId);//品类id
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getStockanalysisreportlistbymodel(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        // The response is parsed as a single object, not a list, so any rows sit
                        // inside InventorySummaryEntity.
                        InventorySummaryEntity entity = JSONObject.parseObject(response.getEntity(), InventorySummaryEntity.class);
                        if (entity != null) {
                            // A null result fires no callback.
                            networkCallback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getStockanalysisreportlistbymaterial(String beginDate, String endDate, String companyId, String modelId, INetworkCallback<InventorySummaryEntity> networkCallback) {
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", 1); //页码
        pagination.put("sidx", "");
        pagination.put("sord", "desc");
        pagination.put("records", 0);
        Map<String, String> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("companyId", companyId);
        // materialId is always sent as an empty string, so no single-material filter is applied.
        params.put("materialId", "");
        // Here the same kind of id travels under modelId, whereas the by-model query sends it as
        // objectId.
        params.put("modelId", modelId);//品牌id
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getStockanalysisreportlistbymaterial(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        InventorySummaryEntity entity = JSONObject.parseObject(response.getEntity(), InventorySummaryEntity.class);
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
