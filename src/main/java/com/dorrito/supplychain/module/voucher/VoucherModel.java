/*
 * Turns voucher calls into asynchronous Retrofit requests on APIInterface and hands the results
 * back through an INetworkCallback. Each request enqueues a NetCallBack<String>: getData receives
 * the entity string, parses it with fastjson or passes it through, and calls onSuccess, while
 * error passes the message from the error body to onFail. Company and customer ids are read from
 * SharedPreferencesUtil at call time, so they must already be stored before upload or getList
 * runs.
 */
package com.dorrito.supplychain.module.voucher;

import com.alibaba.fastjson.JSONObject;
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

public class VoucherModel implements VoucherContract.Model {
    @Override
    public void getConfigList(String companyId, String saleOrgId, INetworkCallback<List<CompanyConfigBean>> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class)
                .getConfigList(companyId, saleOrgId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // The entity is a JSON array string; parseArray maps each element to a
                        // CompanyConfigBean.
                        List<CompanyConfigBean> data = JSONObject.parseArray(dataObject.getEntity(), CompanyConfigBean.class);
                        networkCallback.onSuccess(data);
                    }

                    @Override
                    public void error(Response<DataObject<String>> errorResponse) {
                        // The failure path sends only the server's message text, so the caller
                        // never sees the HTTP status.
                        networkCallback.onFail(errorResponse.body().getMessage());
                    }
                });
    }

    @Override
    public void upload(String money, String billType, String imgUrl, String remark, String saleOrgId, INetworkCallback<String> networkCallback) {
        // The upload payload is built as one JSON object, with the stored company and customer ids
        // and the caller's values.
        JSONObject object = new JSONObject();
        object.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        object.put("CustomerId", SharedPreferencesUtil.getCustomerId());
        object.put("IMG", imgUrl);
        // billType and money are put in as the strings the caller passed, so the receiving side
        // gets text rather than numbers.
        object.put("BillType", billType);
        object.put("VoucherMoney", money);
        object.put("Description", remark);
        object.put("SaleOrgId", saleOrgId);
        Map<String, String> price = new HashMap<>();
        // The whole object is serialized into a single string under the key "body", and that
        // one-entry map is what uploadVoucher sends.
        price.put("body", object.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .uploadVoucher(price)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // On success the entity string is passed on unparsed.
                        networkCallback.onSuccess(dataObject.getEntity());
                    }

                    @Override
                    public void error(Response<DataObject<String>> errorResponse) {
                        networkCallback.onFail(errorResponse.body().getMessage());
                    }
                });
    }

    @Override
    public void getList(int pageindex, INetworkCallback<VoucherListBean> networkCallback) {
        // Paging travels as a JSON string. For pageindex 2 it holds page 2, rows 15, sord DESC and
        // sidx CreateDate, so each call asks for 15 records ordered newest CreateDate first.
        JSONObject object = new JSONObject();
        object.put("page", pageindex);
        object.put("rows", 15);
        object.put("sord", "DESC");
        object.put("sidx", "CreateDate");

        // The ids go as separate map entries next to the "pagination" entry, which carries the
        // serialized paging object.
        Map<String, String> price = new HashMap<>();
        price.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        price.put("CustomerId", SharedPreferencesUtil.getCustomerId());
        price.put("pagination", object.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .getVoucherList(price)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // parseObject maps the entity into a VoucherListBean with its paging
                        // fields and rows list.
                        VoucherListBean data = JSONObject.parseObject(dataObject.getEntity(), VoucherListBean.class);
                        networkCallback.onSuccess(data);
                    }

                    @Override
                    public void error(Response<DataObject<String>> errorResponse) {
                        networkCallback.onFail(errorResponse.body().getMessage());
                    }
                });
    }
}
