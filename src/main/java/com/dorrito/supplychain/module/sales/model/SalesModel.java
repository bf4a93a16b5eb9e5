/*
 * Fetches a dealer's sales records for one month and hands them to the callback grouped by record
 * state. It builds the request from the caller's month and dealer plus the tenant and company ids
 * from shared preferences, then enqueues it through Retrofit. The response entity is parsed as a
 * JSON array, and the records are bucketed into a map keyed by state.
 */
package com.dorrito.supplychain.module.sales.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.sales.contract.SalesContract;
import com.dorrito.supplychain.module.sales.entity.SalesEntity;
import com.dorrito.supplychain.module.sales.entity.SalesRequestParameters;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SalesModel implements SalesContract.Model {
    @Override
    public void getData(String month, String dealerId,INetworkCallback<Map<Integer, ArrayList<SalesEntity>>> listener) {
        SalesRequestParameters salesRequestParameters = new SalesRequestParameters();
        SalesRequestParameters.ReportInputBean reportInputBean = new SalesRequestParameters.ReportInputBean();
        reportInputBean.setDealerId(dealerId);
        // Tenant and company are read from shared preferences at call time rather than passed in.
        reportInputBean.setTenantId(SharedPreferencesUtil.getTenantId());
        reportInputBean.setCompanyId(SharedPreferencesUtil.getCompanyId());
        reportInputBean.setMonth(month);
        salesRequestParameters.setReportInput(reportInputBean);
        RetrofitUtil.createApi(APIInterface.class).getrecordlist(salesRequestParameters).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                // If the entity cannot be parsed into a list, parseArray yields null. In that case
                // the listener receives an empty map.
                List<SalesEntity> datasList = JSONObject.parseArray(data.getEntity(), SalesEntity.class);
                if (datasList != null) {
                    Map<Integer, ArrayList<SalesEntity>> map = new HashMap<>();
                    // Groups by state in response order: for states 0, 1, 0 the map becomes
                    // {0=[first, third], 1=[second]}. The put matters only when a list was just
                    // created; repeating it for an existing list stores the same list again.
                    for (SalesEntity salesEntity : datasList) {
                        int key = salesEntity.getState();
                        ArrayList<SalesEntity> datas = map.get(key);
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        datas.add(salesEntity);
                        map.put(key, datas);
                    }
                    listener.onSuccess(map);
                } else {
                    listener.onSuccess(new HashMap<>());
                }
            }


            @Override
            public void error(Response<DataObject<String>> response) {
                // Failures reach onFail with the message from the response body.
                listener.onFail(response.body().getMessage());
            }

        });
    }
}
