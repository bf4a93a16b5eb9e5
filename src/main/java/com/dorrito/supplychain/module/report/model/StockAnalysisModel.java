/*
 * Fetches stock-state analysis reports for a company from the server in two views: a sorted, paged
 * list by model, and a first page by material within one model. Each method packs its paging
 * settings into a JSON object and sends it as a string in a flat string map alongside the ids. It
 * then enqueues the call through Retrofit. The reply's entity text is parsed into a
 * StockAnalysisEntity for the caller's INetworkCallback, or the server's message is passed on
 * failure. The class holds no fields.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.StockAnalysisContract;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class StockAnalysisModel implements StockAnalysisContract.Model {

    /**
     * Sorting is left to the caller through sidx and sord, and the page number is the only paging
     * value that varies. The server receives pagination as one JSON string, not as separate
     * fields.
     */
    @Override
    public void getStockstateanalysisreportlistbymodel(String companyId, int page, String sidx, String sord, final INetworkCallback<StockAnalysisEntity> networkCallback) {
        // The page size is fixed at 20 rows, so page 3 asks the server for rows 41 to 60.
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", page);
        pagination.put("sidx", sidx);
        pagination.put("sord", sord);
        pagination.put("records", 0);

        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("modelId", "");
        params.put("pagination", pagination.toJSONString());
        // enqueue returns at once, so this method yields nothing itself. The result reaches the
        // caller later through getData or error.
        RetrofitUtil.createApi(APIInterface.class)
                .getStockstateanalysisreportlistbymodel(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> mDataObject) {
                        StockAnalysisEntity data = JSONObject.parseObject(mDataObject.getEntity(), StockAnalysisEntity.class);
                        // When parsing yields null, neither onSuccess nor onFail is called, so the
                        // caller hears nothing back for this request.
                        if (data != null) {
                            networkCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    /**
     * Paging is fixed here rather than taken from the caller, so this method only ever requests
     * the first page of 20 rows.
     */
    @Override
    public void getStockstateanalysisreportlistbymaterial(String companyId, String modelId,String nowAmount, final INetworkCallback<StockAnalysisEntity> networkCallback) {
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", 1);
        pagination.put("sidx", "");
        pagination.put("sord", "desc");
        pagination.put("records", 0);

        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("modelId", modelId);
        // Concatenating with an empty string keeps the value a String. A null nowAmount is
        // therefore sent as the text "null" rather than left out.
        params.put("nowAmount", ""+nowAmount);
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getStockstateanalysisreportlistbymaterial(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> mDataObject) {
                        StockAnalysisEntity data = JSONObject.parseObject(mDataObject.getEntity(), StockAnalysisEntity.class);
                        if (data != null) {
                            networkCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }
}
