/*
 * Loads the data behind the statement home screen: the menu for the current role and the companies
 * available to a user. Each method queues a Retrofit call through APIInterface and parses the
 * response entity string as a JSON array with fastjson. A non-null list goes to onSuccess, and a
 * failure passes the response body's message to onFail. The two calls share no state and can run
 * in any order.
 */
package com.dorrito.supplychain.module.report.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.report.contract.HomeStatementFragContract;
import com.dorrito.supplychain.module.report.entity.CompanyEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Response;

public class HomeStatementFragModel implements HomeStatementFragContract.Model {

    /**
     * The role id comes from SharedPreferencesUtil rather than a parameter, so it must already be
     * stored. The constant first argument fixes which client's menu is requested.
     */
    @Override
    public void getMenu(INetworkCallback<List<MenuStatementBean>> networkCallback) {
        //1:APP端 ，2：Web端
        RetrofitUtil.createApi(APIInterface.class)
                .getRoleAppMenu(1, SharedPreferencesUtil.getRoleId())
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        List<MenuStatementBean> entity = JSONObject.parseArray(response.getEntity(), MenuStatementBean.class);
                        // A null list, for example when parsing yields nothing, leaves the
                        // callback uncalled, so any loading state on the caller side stays as it
                        // was.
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

    /**
     * Fetches companies for the given userId and parses them as a list of CompanyEntity.
     */
    @Override
    public void getCompanyList(String userId, INetworkCallback<List<CompanyEntity>> networkCallback) {
        // The userId is forwarded unchanged. Unlike getMenu, this method reads nothing from
        // SharedPreferencesUtil.
        RetrofitUtil.createApi(APIInterface.class)
                .getCompanyList(userId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> response) {
                        List<CompanyEntity> entity = JSONObject.parseArray(response.getEntity(), CompanyEntity.class);
                        if (entity != null) {
                            // Only a non-null list reaches onSuccess. A null parse result fires
                            // neither callback.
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
