/*
 * Requests one page of the feedback history list for a company and date range and returns it as a
 * FeedbackHistoryBean. Dates, company and fixed filter values go into a string map together with a
 * pagination JSON string. The map is queued through the Retrofit API, and getData parses the
 * entity string as one object for onSuccess. The error path passes the body's message to onFail.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.feedback.FeedbackHistoryBean;
import com.dorrito.supplychain.module.report.contract.ProblemFeedbackContract;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ProblemFeedbackModel implements ProblemFeedbackContract.Model {
    @Override
    public void getFeekbacklistbyapp(String beginDate, String endDate, String companyId, int page, INetworkCallback<FeedbackHistoryBean> networkCallback) {
        // Page size is fixed at 20 with descending order. Only the page number comes from the
        // caller.
        JSONObject pagination = new JSONObject();
        pagination.put("rows", 20);
        pagination.put("page", page); //页码
        pagination.put("sidx", "");
        pagination.put("sord", "desc");
        pagination.put("records", 0);
        Map<String, String> params = new HashMap<>();
        params.put("BeginDate", beginDate);//开始时间
        params.put("EndDate", endDate);//结束时间
        params.put("CompanyId", companyId);//公司ID
        // CustomerId and Type are always empty strings, so these filters cannot be set from this
        // method.
        params.put("CustomerId", "");//门店ID
        params.put("Type", "");//反馈类型
        // State is fixed to the string 9 on every request, so callers cannot choose a state
        // filter.
        params.put("State","9");
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getfeekbacklist(params)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        FeedbackHistoryBean entity = JSONObject.parseObject(response.getEntity(), FeedbackHistoryBean.class);
                        // A null parse result fires no callback.
                        if (entity != null) {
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
