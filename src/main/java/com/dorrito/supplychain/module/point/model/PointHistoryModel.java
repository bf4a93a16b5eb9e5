/*
 * Runs the two points requests through Retrofit and fastjson. Each call enqueues an APIInterface
 * request, parses the string entity of the DataObject reply into a bean and hands it to the
 * caller's INetworkCallback, or passes the reply's message to onFail. The model keeps no state, so
 * calls are independent of each other.
 */
package com.dorrito.supplychain.module.point.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.module.point.bean.PointListBean;
import com.dorrito.supplychain.module.point.contract.PointHistoryContract;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PointHistoryModel implements PointHistoryContract.Model {

    @Override
    public void getCurrentPoints(String customerId, INetworkCallback<CurrentPointBean> callback) {
        RetrofitUtil.createApi(APIInterface.class).getsinglecustomerintegral(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> param) {
                // The entity is itself a JSON string, so a second parse turns it into the bean; a
                // null entity would reach onSuccess as null.
                CurrentPointBean currentPointBean = JSONObject.parseObject(param.getEntity(), CurrentPointBean.class);
                callback.onSuccess(currentPointBean);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
               callback.onFail(response.body().getMessage());
            }
        });
    }


    @Override
    public void getPointsHistory(int pageNo, String customerId, String companyId, INetworkCallback<PointListBean> callback) {
        // Builds two JSON strings that are sent as map values: input carries the filter ids and
        // pagination carries the paging. For example, pageNo 2 gives a pagination string holding
        // page 2, rows 15, sord desc and sidx CreateDate.
        JSONObject json = new JSONObject();
        json.put("CustomerId", customerId);
        json.put("CompanyId", companyId);
        JSONObject json2 = new JSONObject();
        json2.put("page", pageNo);
        // The page size is fixed at 15 here; callers cannot change it.
        json2.put("rows", 15);
        json2.put("sord", "desc");
        json2.put("sidx", "CreateDate");
        Map<String, String> params = new HashMap<>();
        params.put("input", json.toJSONString());
        params.put("pagination", json2.toJSONString());

        RetrofitUtil.createApi(APIInterface.class).getcustomerintegraldetaillist(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> param) {
                PointListBean pointListBean = JSONObject.parseObject(param.getEntity(), PointListBean.class);
                callback.onSuccess(pointListBean);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                callback.onFail(response.body().getMessage());
            }
        });
    }
}
