/*
 * Reads a user's unread message counts and marks messages as read, each through one asynchronous
 * request that reports through INetworkCallback. getUnreadMsgCount always reaches onSuccess once
 * getData runs, even for an empty reply, so the screen receives a count bean whenever the request
 * succeeds.
 */
package com.dorrito.supplychain.module.main.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.main.contract.MsgFragContract;
import com.dorrito.supplychain.module.main.entity.MsgUnreadCountBean;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import retrofit2.Response;

public class MsgFragModel implements MsgFragContract.MsgFragModel {
    @Override
    public void getUnreadMsgCount(String userId, final INetworkCallback<MsgUnreadCountBean> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getUnreadMsgCount(userId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The bean is created before parsing, so an empty entity still yields a bean with
                // its counts left at MsgUnreadCountBean's defaults.
                MsgUnreadCountBean msgUnreadCountBean = new MsgUnreadCountBean();
                JSONObject result = JSONObject.parseObject(data.getEntity());
                // For example, an entity of {"0":3,"1":1} sets a notification count of 3 and a
                // feedback count of 1.
                if (result != null) {
                    // The reply is keyed by number: "0" holds the notification count and "1" the
                    // feedback count. A missing key counts as 0.
                    msgUnreadCountBean.setNotifyCount(result.getIntValue("0"));
                    msgUnreadCountBean.setFeedbackCount(result.getIntValue("1"));
                }
                networkCallback.onSuccess(msgUnreadCountBean);
            }
        });
    }

    @Override
    public void readMsg(String userId, int readType, final INetworkCallback<String> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // The readType int is passed through unchecked, and the reply entity is forwarded to
        // onSuccess as a raw string.
        apiInterface.readMsg(userId, readType).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(data.getEntity());
            }
        });
    }
}
