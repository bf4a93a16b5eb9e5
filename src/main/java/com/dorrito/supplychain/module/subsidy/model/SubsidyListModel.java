/*
 * Loads one page of the rebate and compensation list in two chained requests that share the same
 * parameter map. The first fetches the per-month totals and builds a map from month string to
 * total. Only when that succeeds does the second fetch the page, after which each row gets its
 * month total in totalAmount and the page goes to the callback. A failure at either step goes to
 * onFail with the response body's message.
 */
package com.dorrito.supplychain.module.subsidy.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.subsidy.contract.SubsidyListContract;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyListBean;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyListMonths;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SubsidyListModel implements SubsidyListContract.Model {


    @Override
    public void getRebateandcompensationdatapage(String endDate, int page, int state, INetworkCallback<SubsidyListBean> callBack) {
        JSONObject pagination = new JSONObject();
        // Each page holds up to 15 rows, sorted by AccountDate descending; records and total go
        // out as 0.
        pagination.put("rows",15);
        pagination.put("page",page);
        pagination.put("sidx","AccountDate DESC");
        pagination.put("sord","desc");
        pagination.put("records",0);
        pagination.put("total",0);
        JSONObject queryPage = new JSONObject();
        queryPage.put("BeginDate","");
        queryPage.put("EndDate",endDate);
        // The company and customer ids are read from SharedPreferencesUtil at the time of the
        // call.
        queryPage.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        queryPage.put("CustomerId",SharedPreferencesUtil.getCustomerId());
        queryPage.put("State",state);
        queryPage.put("EnabledMark",1);
        queryPage.put("DateType",0);
        queryPage.put("Type",9);
        queryPage.put("AgentId","");

        Map<String,String> map = new HashMap<>();
        map.put("pagination",pagination.toJSONString());
        map.put("queryPage",queryPage.toJSONString());
        // 先取每月合计，再取分页数据，按月份把合计填入每一行
        RetrofitUtil.createApi(APIInterface.class).getsumrebateandcompensation(map).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> res) {
                String result = res.getEntity();
                List<SubsidyListMonths> resTag = JSONObject.parseArray(result, SubsidyListMonths.class);
                // Maps each month to its total as text: a summary item with Months 2019-01 and
                // Money 1500.0 becomes the entry 2019-01 with value 1500.0. If the summary parses
                // to null, the map stays empty and every row later gets 0.0.
                Map<String,String> pojo = new HashMap<>();
                if(resTag!=null) for(SubsidyListMonths item : resTag){
                    pojo.put(item.getMonths(),String.valueOf(item.getMoney()));
                }

                RetrofitUtil.createApi(APIInterface.class).getRebateandcompensationdatapage(map).enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> res) {
                        String result = res.getEntity();
                        SubsidyListBean resData = JSONObject.parseObject(result, SubsidyListBean.class);
                        if(resData!=null){
                            for (SubsidyListBean.RowsBean item : resData.getRows()){
                                // The first seven characters of AccountDate form the month key, so
                                // 2019-01-09 00:00:00 looks up 2019-01; rows whose month has no
                                // summary entry get 0.0.
                                String key = item.getAccountDate().substring(0,7);
                                String value = pojo.get(key)==null?"0.0":pojo.get(key);
                                item.setTotalAmount(value);
                            }

                            // Reached only when the page parses to a non-null bean; otherwise no
                            // callback fires for this request.
                            callBack.onSuccess(resData);

                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> res) {
                        callBack.onFail(res.body().getMessage());
                    }
                });
            }

            @Override
            public void error(Response<DataObject<String>> res) {
                callBack.onFail(res.body().getMessage());
            }
        });


    }
}
