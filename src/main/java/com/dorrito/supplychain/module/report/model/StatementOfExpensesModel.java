/*
 * Supplies the expense statement screens with four independent server queries, each queued through
 * an APIInterface proxy from RetrofitUtil. List results are parsed from the response entity string
 * with JSONObject.parseArray, and the finance interval info with parseObject. Non-null results go
 * to onSuccess. Errors forward the response body's message to onFail. The cost detail query is the
 * only one that builds a request body: a JSONObject holding filters, a level range and the
 * caller's auxiliary selections.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.report.StatementOfExpensesActivity;
import com.dorrito.supplychain.module.report.contract.StatementOfExpensesContract;
import com.dorrito.supplychain.module.report.entity.AuxiliarywithcostdetailEntity;
import com.dorrito.supplychain.module.report.entity.IntervalshortEntity;
import com.dorrito.supplychain.module.report.entity.OutstandingEntity;
import com.dorrito.supplychain.module.report.entity.StatementOfExpensesEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

/**
 * Expense statement data: auxiliary cost details, the cost detail report, the interval list and
 * finance interval info for one company.
 */
public class StatementOfExpensesModel implements StatementOfExpensesContract.Model {
    /**
     * companyId and category are passed to the API as given. The result is parsed as a list of
     * AuxiliarywithcostdetailEntity.
     */
    @Override
    public void getAuxiliarywithcostdetail(String companyId, String category, INetworkCallback<List<AuxiliarywithcostdetailEntity>> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class).getAuxiliarywithcostdetail(companyId, category).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                List<AuxiliarywithcostdetailEntity> entity = JSONObject.parseArray(dataObject.getEntity(), AuxiliarywithcostdetailEntity.class);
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


    @Override
    public void getCostdetailreportwithauxiliary(boolean isPost, String companyId, String category, String interval, int beginLevel, int endLevel, List<StatementOfExpensesActivity.AuxiliarySelectInfosBean> auxiliarySelectInfos, INetworkCallback<List<StatementOfExpensesEntity>> networkCallback) {
        // The JSONObject itself is handed to the API method, not serialized to a string as in the
        // other report models, so how it is encoded depends on the APIInterface declaration.
        JSONObject object = new JSONObject();
        object.put("companyId", companyId);
        object.put("category", category);
        object.put("isPost", isPost);
        // beginInterval and endInterval both get the same value, so the report always spans
        // exactly one interval.
        object.put("beginInterval", interval);
        object.put("endInterval", interval);
        // beginLevel and endLevel pass through unchecked, so a begin greater than end is sent as
        // it is.
        object.put("beginLevel", beginLevel);
        object.put("endLevel", endLevel);
        // The auxiliary selection list is stored as a live object inside the JSONObject and is
        // converted only when the request body is built.
        object.put("auxiliarySelectInfos", auxiliarySelectInfos);
        RetrofitUtil.createApi(APIInterface.class).getCostdetailreportwithauxiliary(object).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                List<StatementOfExpensesEntity> entity = JSONObject.parseArray(dataObject.getEntity(), StatementOfExpensesEntity.class);
                if (entity != null) {
                    // Only a non-null list reaches onSuccess.
                    networkCallback.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void getIntervalshortlist(INetworkCallback<List<IntervalshortEntity>> networkCallback) {
        // Takes no filters, so every caller gets the same interval list, and nothing here narrows
        // it by company.
        RetrofitUtil.createApi(APIInterface.class).getIntervalshortlist().enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                List<IntervalshortEntity> entity = JSONObject.parseArray(dataObject.getEntity(), IntervalshortEntity.class);
                if (entity != null) {
                    // A null list fires neither callback.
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
     * Finance interval info for one company is parsed as a single OutstandingEntity object, not a
     * list.
     */
    @Override
    public void getFinanceoverintervalinfo(String companyId, INetworkCallback<OutstandingEntity> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class).getFinanceoverintervalinfo(companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> response) {
                // A single object is expected here, so an array in the entity string would not fit
                // this parse.
                OutstandingEntity entity = JSONObject.parseObject(response.getEntity(), OutstandingEntity.class);
                if (entity != null) {
                    // A null result fires no callback, matching the other three methods.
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
