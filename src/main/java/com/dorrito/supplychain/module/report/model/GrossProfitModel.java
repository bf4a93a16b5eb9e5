/*
 * Requests one page of the sales-out summary behind the gross profit report and returns it as a
 * single GrossProfitEntity. The call mixes caller arguments with customer and warehouse ids read
 * from SharedPreferencesUtil. Everything goes into a string map, with paging serialized as a JSON
 * string. The map is queued through the Retrofit API, and the parsed object or the error message
 * reaches the caller's INetworkCallback.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.GrossProfitContract;
import com.dorrito.supplychain.module.report.entity.GrossProfitEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class GrossProfitModel implements GrossProfitContract.Model {
    @Override
    public void getSaleOutSumList(String beginDate, String endDate, String companyId, String materialId, int page, INetworkCallback<GrossProfitEntity> networkCallback) {
        // Only page varies between calls. Every request asks for 20 rows, no sort column,
        // descending order and records 0.
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", page); //页码
        pagination.put("sidx", "");
        pagination.put("sord", "desc");
        pagination.put("records", 0);
        Map<String, String> params = new HashMap<>();
        params.put("BeginDate", beginDate);
        params.put("EndDate", endDate);
        params.put("CompanyId", companyId);
        // These two ids are not parameters, so results depend on what was saved in
        // SharedPreferencesUtil before this call.
        params.put("CustomerId", SharedPreferencesUtil.getCustomerId());//终端ID
        params.put("WarehouseId", SharedPreferencesUtil.getWarehouseId());//仓库ID
        params.put("MaterialId", materialId);//品牌ID
        // Paging travels as one nested JSON string under the pagination key, not as separate form
        // fields.
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getSaleoutsumlist(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        GrossProfitEntity entity = JSONObject.parseObject(response.getEntity(), GrossProfitEntity.class);
                        // A null parse result fires no callback.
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
