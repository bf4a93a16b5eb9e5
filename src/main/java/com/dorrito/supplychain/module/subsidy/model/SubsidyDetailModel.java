/*
 * Runs the two network calls for a bill's detail screen. determine builds a JSON body of bill id,
 * customer id, bill type and stored company id and sends it as one string under the body key;
 * getDetail requests the detail by id. Each parses the response entity with fastjson into its
 * entity class and hands the result to the callback. Each reports errors with the response body's
 * message.
 */
package com.dorrito.supplychain.module.subsidy.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyDetailContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetail;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SubsidyDetailModel implements SubsidyDetailContract.Model {
    @Override
    public void determine(String id, String customerId, int state, int type, INetworkCallback<SubsidyDetermine> callBack) {
        JSONObject json = new JSONObject();
        json.put("Id",id);
        json.put("CustomerId",customerId);
        json.put("State",1);
        json.put("BillType",type);
        json.put("CompanyId",SharedPreferencesUtil.getCompanyId());
        Map<String,String> map = new HashMap<>();
        // The key here is body, whereas ObjectionModel wraps its JSON string under input.
        map.put("body",json.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).determine(map).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> res) {
                String result = res.getEntity();
                SubsidyDetermine resTag = JSONObject.parseObject(result, SubsidyDetermine.class);
                // A null parse result skips the callback entirely, leaving the presenter with
                // neither onSuccess nor onFail.
                if(resTag!=null) callBack.onSuccess(resTag);
            }

            @Override
            public void error(Response<DataObject<String>> res) {
                callBack.onFail(res.body().getMessage());
            }
        });
    }

    @Override
    public void getDetail(String id, INetworkCallback<SubsidyDetail> callBack) {
        // The id goes straight into the API call with no JSON wrapping, unlike determine.
        RetrofitUtil.createApi(APIInterface.class).getDetail(id).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> res) {
                String result = res.getEntity();
                SubsidyDetail resDate = JSONObject.parseObject(result, SubsidyDetail.class);
                if(resDate!=null) callBack.onSuccess(resDate);
            }

            @Override
            public void error(Response<DataObject<String>> res) {
                callBack.onFail(res.body().getMessage());
            }
        });
    }
}
