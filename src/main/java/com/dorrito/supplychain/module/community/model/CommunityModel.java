/*
 * Wraps the community endpoints of APIInterface: each method builds its request parameters, queues
 * an asynchronous Retrofit call and turns the server's reply into the type its INetworkCallback
 * expects. Replies arrive as a DataObject whose entity is a JSON string. fastjson parses that
 * string into a list, a bean or a Boolean, or the string is passed on unparsed. Failures are
 * reported as the message carried in the error response body. The class keeps no state, so the
 * calls may be made in any order, and each one asks RetrofitUtil.createApi for the API it uses.
 */
package com.dorrito.supplychain.module.community.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.community.bean.ArticalBannerBean;
import com.dorrito.supplychain.module.community.bean.ArticalClassBean;
import com.dorrito.supplychain.module.community.bean.ArticalDetailBean;
import com.dorrito.supplychain.module.community.bean.ArticalListBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CommunityModel implements CommunityContract.Model {


    @Override
    public void getClassList(String tenantId, INetworkCallback<List<ArticalClassBean>> networkCallback) {
        // The reply entity is a JSON array, parsed element by element into ArticalClassBean, and
        // the whole list goes to onSuccess in one call.
        RetrofitUtil.createApi(APIInterface.class).getClassList(tenantId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(JSONObject.parseArray(data.getEntity(), ArticalClassBean.class));
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                // On failure the callback gets the message from the response body rather than the
                // HTTP status.
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }

    @Override
    public void getBannerArtical(String tenantId, INetworkCallback<ArticalBannerBean> networkCallback) {
        // Banner articles are fetched as a single page: page 1 with up to 100 rows, ordered by
        // SortCode. A tenant with more than 100 matching items only gets the first 100 in sort
        // order.
        JSONObject pagination = new JSONObject();
        pagination.put("page", 1);
        pagination.put("rows", 100);
        pagination.put("sidx", "SortCode");
        // The filter keeps the given tenant with EnabledMark "1". Both objects are serialized to
        // JSON strings and sent as the "input" and "pagination" parameters.
        JSONObject input = new JSONObject();
        input.put("TenantId", tenantId);
        input.put("EnabledMark", "1");
        Map<String, String> params = new HashMap<>();
        params.put("input", input.toJSONString());
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).getBannerArtical(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(JSONObject.parseObject(data.getEntity(), ArticalBannerBean.class));
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }

    @Override
    public void getArticalList(String tenantId, String articleClassId, int page, INetworkCallback<ArticalListBean> networkCallback) {
        // Paging uses a fixed size of 15 rows, so the caller's page number picks which block of 15
        // comes back. Page 3, for example, asks for the third block, which is rows 31 to 45 when
        // counting from 1.
        JSONObject pagination = new JSONObject();
        pagination.put("page", page);
        pagination.put("rows", 15);
        pagination.put("sidx", "SortCode");
        // Besides tenant and class, the filter keeps only items with EnabledMark 1 and IsPush 1,
        // sent here as numbers.
        JSONObject input = new JSONObject();
        input.put("TenantId", tenantId);
        input.put("ArticleClassId", articleClassId);
        input.put("EnabledMark", 1);
        input.put("IsPush", 1);
        Map<String, String> params = new HashMap<>();
        params.put("input", input.toJSONString());
        params.put("pagination", pagination.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).getArticalList(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(JSONObject.parseObject(data.getEntity(), ArticalListBean.class));
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }

    @Override
    public void getArticalDetail(String articleId, INetworkCallback<ArticalDetailBean> networkCallback) {
        // The detail entity is a single JSON object parsed into ArticalDetailBean.
        RetrofitUtil.createApi(APIInterface.class).getArticalDetail(articleId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(JSONObject.parseObject(data.getEntity(), ArticalDetailBean.class));
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }

    @Override
    public void increaseReading(String articleId, INetworkCallback<String> networkCallback) {
        // The entity is passed on as the raw string, and ArticalDetailPresenter parses it to read
        // its Code field.
        RetrofitUtil.createApi(APIInterface.class).increaseReading(articleId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(data.getEntity());
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }

    @Override
    public void getPraise(String articleId, String objectId, INetworkCallback<Boolean> networkCallback) {
        // The entity is parsed as a JSON Boolean, and the presenter shows a null result as false.
        RetrofitUtil.createApi(APIInterface.class).getPraise(articleId, objectId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                networkCallback.onSuccess(JSONObject.parseObject(data.getEntity(), Boolean.class));
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }

    @Override
    public void setPraise(String articleId, String objectId, boolean isPraise, INetworkCallback<String> networkCallback) {
        JSONObject input = new JSONObject();
        input.put("ArticleId", articleId);
        input.put("ObjectId", objectId);
        // ActionType "1" is sent when isPraise is true and "2" otherwise, so one endpoint handles
        // both directions of the praise change.
        input.put("ActionType", isPraise ? "1" : "2");
        Map<String, String> params = new HashMap<>();
        params.put("input", input.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).setPraise(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> data) {
                // As with increaseReading, the raw entity string goes to the caller, which reads
                // its Code.
                networkCallback.onSuccess(data.getEntity());
            }

            @Override
            public void error(Response<DataObject<String>> r) {
                networkCallback.onFail(r.body().getMessage());
            }
        });
    }
}
