/*
 * Loads a user's profile by id and uploads a new profile picture address, each as one asynchronous
 * request that reports through INetworkCallback. In the upload, success is decided by a Code field
 * inside the reply entity, not only by whether the transport succeeded.
 */
package com.dorrito.supplychain.module.main.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.main.contract.MineFragContract;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MineFragModel implements MineFragContract.Model {

    @Override
    public void getUserById(String id, final INetworkCallback<UserBean> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getUserById(id).enqueue(new NetCallBack<String>() {

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The parsed UserBean is passed on without a check, so a missing entity reaches
                // onSuccess as null.
                UserBean user = JSONObject.parseObject(data.getEntity(), UserBean.class);
                networkCallback.onSuccess(user);
            }
        });
    }

    @Override
    public void uploadProfilePicture(String userId, String iconUrl, final INetworkCallback<String> networkCallback) {
        // The user userId and iconUrl are serialised into one JSON string and sent under the form key
        // "input", the same shape used by getDealersales.
        JSONObject data = new JSONObject();
        data.put("UserId", userId);
        data.put("Icon", iconUrl);
        final Map<String, String> parms = new HashMap<>();
        parms.put("input", data.toJSONString());
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.uploadProfilePicture(parms).enqueue(new NetCallBack<String>() {

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The entity is read as a generic JSON object. For example, {"Code":1,"Msg":"ok"}
                // leads to onSuccess with the raw entity text, {"Code":0,"Msg":"failed"} leads to
                // onFail("failed"), and a missing Code also fails.
                JSONObject result = JSONObject.parseObject(data.getEntity());
                Integer code = result == null ? null : result.getInteger("Code");
                // 1 表示上传成功
                if (code != null && code.intValue() == 1) {
                    networkCallback.onSuccess(data.getEntity());
                } else {
                    // When the entity does not parse to an object, the outer DataObject message is
                    // used instead of the entity's "Msg" field.
                    networkCallback.onFail(result == null ? data.getMessage() : result.getString("Msg"));
                }
            }
        });
    }
}
