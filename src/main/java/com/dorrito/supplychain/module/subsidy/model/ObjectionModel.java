/*
 * Submits an objection by building a JSON object of the bill id, message, image, bill type and
 * stored company id. The object is wrapped as one string under the input key and sent through the
 * dissent API. The reply entity is parsed into ObjectionBean and passed to the callback; on error,
 * the response body's message goes to onFail.
 */
package com.dorrito.supplychain.module.subsidy.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.subsidy.contract.ObjectionContract;
import com.dorrito.supplychain.module.subsidy.entity.ObjectionBean;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ObjectionModel implements ObjectionContract.Model {
    @Override
    public void dissent(String id, String message, String image, int type, int state, INetworkCallback<ObjectionBean> callBack) {
        JSONObject json = new JSONObject();
        json.put("Id",id);
        json.put("Message",message);
        json.put("Image",image);
        json.put("State",3);
        json.put("BillType",type);
        json.put("CompanyId",SharedPreferencesUtil.getCompanyId());
        Map<String,String> map = new HashMap<>();
        // The whole payload travels as a single JSON string value under input, not as separate
        // form fields.
        map.put("input",json.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).dissent(map).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> res) {
                String result = res.getEntity();
                ObjectionBean resTag = JSONObject.parseObject(result, ObjectionBean.class);
                // When the entity parses to null, neither onSuccess nor onFail is called, so the
                // caller gets no reply.
                if(resTag!=null) callBack.onSuccess(resTag);
            }

            @Override
            public void error(Response<DataObject<String>> res) {
                callBack.onFail(res.body().getMessage());
            }
        });
    }
}
