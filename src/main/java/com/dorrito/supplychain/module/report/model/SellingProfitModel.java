/*
 * Asks the server to create the selling profit report for one company and one month, returning a
 * single SellingProfitEntity. The month string is turned into begin and end date strings with
 * DateUtils. Those dates go, with code, company and the post flag, into one JSON object. That
 * object is serialized under the input key and queued through the Retrofit API, and the parsed
 * result or the error message goes to the caller's INetworkCallback.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.SellingProfitContract;
import com.dorrito.supplychain.module.report.entity.SellingProfitEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SellingProfitModel implements SellingProfitContract.Model {
    @Override
    public void getCreatereport(String code, boolean isPost,String companyId, String month, INetworkCallback<SellingProfitEntity> networkCallback) {
        // month must match the YYYY_MM style. getMonthBegin and getMonthEnd then derive that
        // month's bounds, so the report always covers whole months.
        Date date = DateUtils.stringToDate(month, DateStyle.YYYY_MM);
        String monthBegin = DateUtils.getMonthBegin(date);
        String monthEnd = DateUtils.getMonthEnd(date);
        JSONObject object = new JSONObject();
        // ProfitsId is always empty, so every request carries no existing profits id.
        object.put("ProfitsId","");
        object.put("Code", code);
        object.put("CompanyId", companyId);
        object.put("BeginDate", monthBegin);
        object.put("EndDate", monthEnd);
        // IsPost goes in as a boolean, but the whole object becomes a string, so the server
        // receives it as JSON text.
        object.put("IsPost",isPost);
        Map<String, String> params = new HashMap<>();
        // All fields travel nested inside the single input value, not as separate form entries.
        params.put("input", object.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .createreport(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        SellingProfitEntity entity = JSONObject.parseObject(response.getEntity(), SellingProfitEntity.class);
                        if (entity != null) {
                            // A null parse result fires no callback.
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
