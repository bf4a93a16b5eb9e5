/*
 * Sends the two want requests through Retrofit and hands the results back via INetworkCallback.
 * getData posts a WantParameters with the stored customer and company ids to
 * getresevelistbycustomer and parses the entity string into a WantListData. addReserve wraps the
 * caller's detail lines in an AddWantParameters and posts it to createreserve. Both methods read
 * the ids from SharedPreferencesUtil at call time and use enqueue, so their outcomes arrive later
 * in NetCallBack's getData or error overrides rather than as return values.
 */
package com.dorrito.supplychain.module.want.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.want.contract.WantContract;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;
import com.dorrito.supplychain.module.want.entity.WantListData;
import com.dorrito.supplychain.module.want.entity.WantParameters;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Response;

public class WantModel implements WantContract.Model {

    @Override
    public void getData(INetworkCallback<WantListData> networkCallback) {
        WantParameters wantParameters = new WantParameters();
        WantParameters.ReserveBean reserveBean = new WantParameters.ReserveBean();
        reserveBean.setCustomerId(SharedPreferencesUtil.getCustomerId());
        reserveBean.setCompanyId(SharedPreferencesUtil.getCompanyId());
        wantParameters.setReserve(reserveBean);
        RetrofitUtil
                .createApi(APIInterface.class)
                .getresevelistbycustomer(wantParameters)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataResult) {
                        // The entity is a JSON string that fastjson maps onto WantListData, and a
                        // null result goes to onFail with the server's message instead of
                        // onSuccess.
                        WantListData wantListData = JSONObject.parseObject(dataResult.getEntity(), WantListData.class);
                        if (wantListData != null) {
                            networkCallback.onSuccess(wantListData);
                        } else {
                            networkCallback.onFail(dataResult.getMessage());
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> dataResult) {
                        // Failure reads the message from the response body, so onFail gets the
                        // server's text rather than an HTTP status.
                        networkCallback.onFail(dataResult.body().getMessage());
                    }
                });
    }

    @Override
    public void addReserve(List<AddWantParameters.EntityBean.DetailListBean> addWantParametersListBean,
                           final INetworkCallback<DataObject> networkCallback) {
        AddWantParameters.EntityBean entityBean = new AddWantParameters.EntityBean();
        // Action type 1 is fixed here for every add request, while Id and AccountDate keep the
        // values AddWantParameters starts with.
        entityBean.setActionType(1);
        entityBean.setCompanyId(SharedPreferencesUtil.getCompanyId());
        entityBean.setCustomerId(SharedPreferencesUtil.getCustomerId());
        // The caller's list becomes DetailList directly, with no copy and no check on its size or
        // contents.
        entityBean.setDetailList(addWantParametersListBean);

        AddWantParameters addWantParameters = new AddWantParameters();

        addWantParameters.setEntity(entityBean);

        RetrofitUtil
                .createApi(APIInterface.class)
                .createreserve(addWantParameters)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataResult) {
                        if (dataResult != null) {
                            // The whole response envelope, not a parsed entity, goes to onSuccess,
                            // which matches the DataObject type of the view's successAddReserve.
                            networkCallback.onSuccess(dataResult);
                        } else {
                            networkCallback.onFail(dataResult.getMessage());
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> dataResult) {
                        networkCallback.onFail(dataResult.body().getMessage());
                    }
                });
    }
}
