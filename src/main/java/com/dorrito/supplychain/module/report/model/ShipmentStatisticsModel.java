/*
 * Requests one page of bill statistics filtered by customer, material, date range, company and
 * action type, and returns it as a ShipmentStatisticsEntity. Every argument goes into a string map
 * alongside a pagination JSON string. That string carries the caller's page number and sort
 * settings with a fixed page size of 20. The map is queued through the Retrofit API, and getData
 * parses the entity string as one object.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.ShipmentStatisticsContract;
import com.dorrito.supplychain.module.report.entity.ShipmentStatisticsEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ShipmentStatisticsModel implements ShipmentStatisticsContract.Model {
    @Override
    public void getBillstatisticslist(String customerId, String materialId, String beginDate, String endDate, String companyId, int page, String actionType, String sidx, String sord, INetworkCallback<ShipmentStatisticsEntity> networkCallback) {
        // The caller supplies page, sidx and sord, so sorting and paging follow the screen's
        // choice. rows stays at 20 and records at 0.
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", page); //页码
        pagination.put("sidx", sidx);
        pagination.put("sord", sord);
        pagination.put("records", 0);
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);//品牌商中心ID
        // The customer and material ids are forwarded as given, so passing an empty string relies
        // on the server treating it as no filter.
        params.put("customerId", customerId);//终端Id
        params.put("materialId", materialId);//物料Id
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("actionType", actionType);//类型 可空1 出库，0入库
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getBillstatisticslist(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        ShipmentStatisticsEntity entity = JSONObject.parseObject(response.getEntity(), ShipmentStatisticsEntity.class);
                        if (entity != null) {
                            // Only a non-null result reaches onSuccess. A null parse result fires
                            // neither callback.
                            networkCallback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        // The error path reads the message from the response body.
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }
}
