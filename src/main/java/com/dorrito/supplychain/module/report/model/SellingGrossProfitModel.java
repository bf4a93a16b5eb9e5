/*
 * Fetches the gross margin report as a summary and as a detail list, both parsed as lists of
 * SellingGrossProfitEntity. Each method passes its string arguments positionally to the matching
 * APIInterface method and queues the call. The shared-shape NetCallBack turns the entity string
 * into a list for onSuccess, or reads the message from the error response body for onFail. The two
 * methods do not depend on each other, though the detail query takes the same companyId and
 * intervalDate plus two narrowing ids.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.contract.SellingGrossProfitContract;
import com.dorrito.supplychain.module.report.entity.SellingGrossProfitEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

/**
 * Gross margin report, with a summary for a company and interval date and a detail list narrowed
 * by tenant and model.
 */
public class SellingGrossProfitModel implements SellingGrossProfitContract.Model {
    @Override
    public void getGrossmarginreport(String companyId, String intervalDate, INetworkCallback<List<SellingGrossProfitEntity>> networkCallback) {
        // Only companyId and intervalDate are sent, with no paging, so the whole summary comes
        // back in one response.
        RetrofitUtil.createApi(APIInterface.class)
                .getGrossmarginreport(companyId, intervalDate)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        // Summary and detail share one entity type, so one adapter can bind either
                        // result.
                        List<SellingGrossProfitEntity> entity = JSONObject.parseArray(response.getEntity(), SellingGrossProfitEntity.class);
                        if (entity != null) {
                            // A null parse result fires no callback.
                            networkCallback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    /**
     * tenantId and modelId sit between companyId and intervalDate, in that order. Swapping the
     * arguments changes which filter each id lands in.
     */
    @Override
    public void getGrossmarginreportdetail(String companyId, String tenantId, String modelId, String intervalDate, INetworkCallback<List<SellingGrossProfitEntity>> networkCallback) {

        // All four ids are forwarded unchanged. An empty or null tenantId or modelId is sent as it
        // is, and the server decides how it filters.
        RetrofitUtil.createApi(APIInterface.class)
                .getGrossmarginreportdetail(companyId, tenantId, modelId, intervalDate)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        List<SellingGrossProfitEntity> entity = JSONObject.parseArray(response.getEntity(), SellingGrossProfitEntity.class);
                        if (entity != null) {
                            // As in the summary call, a null list means no callback fires.
                            networkCallback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        // The failure text is whatever message the error response body carries.
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

}
