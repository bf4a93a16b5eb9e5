/*
 * Fetches one order's detail. The three ids go straight to the getOrderDetail API call, and the
 * entity text of a getData reply is parsed with fastjson into an OrderDetailEntity, which reaches
 * onSuccess only when non-null.
 */
package com.dorrito.supplychain.module.order.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.order.contract.OrderDetailContract;
import com.dorrito.supplychain.module.order.entity.OrderDetailEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import retrofit2.Response;

public class OrderDetailModel implements OrderDetailContract.Model {
    @Override
    public void getOrderDetail(String outId, String companyId, String customerId, final INetworkCallback<OrderDetailEntity> l) {
        // outId, companyId and customerId are passed in that order, so they must line up with the
        // parameter order of the APIInterface method.
        RetrofitUtil.createApi(APIInterface.class).getOrderDetail(outId, companyId, customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                OrderDetailEntity entity = JSONObject.parseObject(result.getEntity(), OrderDetailEntity.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // A failure reports the message of the DataObject in the error response body.
                l.onFail(response.body().getMessage());
            }
        });

    }

}
