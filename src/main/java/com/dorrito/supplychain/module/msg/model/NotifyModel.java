/*
 * Serves the notification screens with four asynchronous requests: a paged list, the list of
 * notification types, one notification's details, and a read-count increment. Each one builds its
 * call through RetrofitUtil and enqueues it. The first three parse the string entity with fastjson
 * into the bean or list their callback expects, and they report the server message on error.
 */
package com.dorrito.supplychain.module.msg.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.module.msg.bean.NotifyTypeBean;
import com.dorrito.supplychain.module.msg.contract.NotifyContract;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class NotifyModel implements NotifyContract.Model {
    @Override
    public void getNotifyListData(String userId, int page, INetworkCallback<NotifyListBean> networkCallback) {
        // Same paging shape as the feedback request except that sidx is "PublicDate". For page 1
        // the pagination string holds page 1, rows 15, sord "desc" and sidx "PublicDate".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("rows", 15);
        jsonObject.put("sord", "desc");
        jsonObject.put("sidx", "PublicDate");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", userId);//用户ID
        requestMap.put("msgTypeId", "");//msgTypeId
        // Pagination is sent as one serialized JSON string inside the request map, next to userId
        // and msgTypeId.
        requestMap.put("pagination", jsonObject.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getMessagelistByapp(requestMap)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // The page's entity becomes one NotifyListBean, and the caller receives it
                        // whole.
                        NotifyListBean notifyListBean = JSONObject.parseObject(dataObject.getEntity(), NotifyListBean.class);
                        networkCallback.onSuccess(notifyListBean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getNotifyDetails(String notifyId, INetworkCallback<NotifyBean> networkCallback) {
        // Takes only the id; no user id is sent with a detail request.
        RetrofitUtil.createApi(APIInterface.class)
                .getMessageDetails(notifyId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // Details arrive as a single object, so parseObject fills one NotifyBean.
                        NotifyBean notifyBean = JSONObject.parseObject(dataObject.getEntity(), NotifyBean.class);
                        networkCallback.onSuccess(notifyBean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }


    @Override
    public void getNotifyTypeListData(String userId, INetworkCallback<List<NotifyTypeBean>> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class)
                .getMessageTypeList(userId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // parseArray is used because the entity is a JSON array: each element
                        // becomes one NotifyTypeBean, so an array of three types yields a list of
                        // three.
                        List<NotifyTypeBean> typeBeanList = JSONObject.parseArray(dataObject.getEntity(), NotifyTypeBean.class);
                        networkCallback.onSuccess(typeBeanList);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void addReadCount(String userId, String msgId, INetworkCallback<String> callback) {
        // Sends the user id and the message id as two plain arguments rather than as a map.
        RetrofitUtil.createApi(APIInterface.class)
                .addReadCount(userId, msgId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        dataObject.getEntity();
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        response.body().getMessage();
                    }
                });
    }

}
