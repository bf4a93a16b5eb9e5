/*
 * Performs the feedback network requests through Retrofit and turns each response into beans with
 * fastjson. Each method builds its parameters, enqueues the call asynchronously, and waits for
 * NetCallBack to call back. getData parses body.getEntity() into the expected type and passes it
 * to onSuccess, while error passes the server's message to onFail. Company and customer ids always
 * come from SharedPreferencesUtil, not from the caller, and no state is kept between calls.
 */
package com.dorrito.supplychain.module.feedback;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.NetworkParamsManager;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FeedbackModel implements FeedbackContract.Model {

    @Override
    public void getFeedbackType(INetworkCallback<List<FeedbackTypeBean>> networkCallback) {
        // Feedback types come from the data dictionary list fetched by the fixed code "Feedback".
        RetrofitUtil.createApi(APIInterface.class)
                .getDatadictionaryDetailListByCode("Feedback")
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> body) {
                        // The entity is a JSON array held as a string, so it is parsed here into a
                        // list of type beans.
                        List<FeedbackTypeBean> bean= JSONObject.parseArray(body.getEntity(),FeedbackTypeBean.class);
                        networkCallback.onSuccess(bean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void feedback(FeedbackInfoBean bean, INetworkCallback<Entity> networkCallback) {
        // The payload mixes the saved company and customer ids with five fields of the bean;
        // fastjson leaves null values out of toJSONString by default, so unset bean fields do not
        // appear.
        JSONObject obj = new JSONObject();
        obj.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        obj.put("CustomerId", SharedPreferencesUtil.getCustomerId());
        obj.put("Type", bean.getType());
        obj.put("Content", bean.getContent());
        obj.put("Img", bean.getImg());
        obj.put("LinkTel", bean.getLinkTel());
        obj.put("ParentId", bean.getParentId());
        Map<String,String> map=new HashMap<>();
        // The whole record travels as one JSON string under the single key "Input", and the map is
        // then passed through NetworkParamsManager.assembleParams.
        map.put("Input",obj.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .feedback(NetworkParamsManager.assembleParams(map))
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> body) {
                        // The entity string of a successful submission is parsed into an Entity
                        // object.
                        Entity bean= JSONObject.parseObject(body.getEntity(),Entity.class);
                        networkCallback.onSuccess(bean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getHistory(String type, int page, INetworkCallback<FeedbackHistoryBean> networkCallback) {
        // Paging is sent as a nested JSON string; for example, page 2 yields an object with page 2
        // and rows 15, and the page size is fixed at 15.
        JSONObject obj = new JSONObject();
        obj.put("page", page);
        obj.put("rows", 15);
        Map<String,String> map=new HashMap<>();
        // Unlike feedback(), these values are flat map entries rather than a single Input JSON
        // string.
        map.put("CompanyId",SharedPreferencesUtil.getCompanyId());
        map.put("CustomerId",SharedPreferencesUtil.getCustomerId());
        map.put("Type",type);
        map.put("pagination",obj.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getFeedbackHistory(NetworkParamsManager.assembleParams(map))
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> body) {
                        FeedbackHistoryBean bean= JSONObject.parseObject(body.getEntity(),FeedbackHistoryBean.class);
                        networkCallback.onSuccess(bean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getInfo(String feedbackId, INetworkCallback<List<FeedbackInfoBean>> networkCallback) {
        // Only the id is sent, yet the entity is parsed as an array, so the caller receives a
        // list.
        RetrofitUtil.createApi(APIInterface.class)
                .getFeedbackInfo(feedbackId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> body) {
                        List<FeedbackInfoBean> bean= JSONObject.parseArray(body.getEntity(),FeedbackInfoBean.class);
                        networkCallback.onSuccess(bean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

}
