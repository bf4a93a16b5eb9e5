/*
 * Sends a password change request for one user and reports the outcome through the caller's
 * callback. The user id, new password and old password are packed into one JSON object, serialized
 * to text and sent as the value of a single form field. The boolean entity in the reply decides
 * between success and failure.
 */
package com.dorrito.supplychain.module.usercenter.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.usercenter.contract.UpdatePwdContract;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UpdatePwdModel implements UpdatePwdContract.Model {

    @Override
    public void updatePwd(String userId, String oldPassword, String password, INetworkCallback networkCallback) {
        JSONObject object = new JSONObject();
        object.put("UserId",userId);
        object.put("Password",password);
        object.put("OldPassword",oldPassword);

        Map<String,String> map = new HashMap<>();
        // The request map holds exactly this one entry, with the whole JSON text as its value
        // rather than three separate parameters.
        map.put("modifyUserPasswordInput",object.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .modifyUserPassword(map)
                .enqueue(new NetCallBack<Boolean>() {
                    @Override
                    public void getData(DataObject<Boolean> data) {
                        // A reply whose entity is false is turned into a failure with a fixed
                        // message, so the caller's onSuccess runs only when the server confirmed
                        // the change.
                        if (data.getEntity()) {
                            networkCallback.onSuccess(data.getEntity());
                        } else {
                            networkCallback.onFail("修改失败");
                        }
                    }

                    @Override
                    public void error(Response<DataObject<Boolean>> response) {
                        // Error replies pass the server's own message straight to the caller.
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }
}
