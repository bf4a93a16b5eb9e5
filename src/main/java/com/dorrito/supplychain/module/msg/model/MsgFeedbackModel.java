/*
 * Loads one page of feedback. It builds a paging request, sends it asynchronously with Retrofit,
 * parses the returned JSON entity into a MsgFeedbackBean, and hands either the bean or the server
 * message to the caller's callback.
 */
package com.dorrito.supplychain.module.msg.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.module.msg.contract.MsgFeedbackContract;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MsgFeedbackModel implements MsgFeedbackContract.Model {
    @Override
    public void getFeedbackList(String userId, int page, INetworkCallback<MsgFeedbackBean> networkCallback) {
        // Paging options travel as one JSON string, not as separate fields. For page 2 the string
        // holds page 2, rows 15, sord "desc" and sidx "CreateDate".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        // Page size is fixed here at 15; the caller chooses only the page number.
        jsonObject.put("rows", 15);
        jsonObject.put("sord", "desc");
        jsonObject.put("sidx", "CreateDate");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", userId);//用户ID
        requestMap.put("pagination", jsonObject.toJSONString());

        RetrofitUtil.createApi(APIInterface.class)
                .getCommunicationListByapp(requestMap)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // The entity is a JSON string, and fastjson fills MsgFeedbackBean from it
                        // by field name.
                        MsgFeedbackBean feedbackListBean = JSONObject.parseObject(dataObject.getEntity(), MsgFeedbackBean.class);
                        networkCallback.onSuccess(feedbackListBean);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }
}
