/*
 * Loads two lists for the order screens through getOrderList and getsaleouttoday. Both enqueue a
 * Retrofit call and parse the entity text of the reply as a JSON array with fastjson. The
 * resulting list goes to onSuccess, while an error reply passes its body's message to onFail.
 */
package com.dorrito.supplychain.module.order.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.order.contract.OrderListFragContract;
import com.dorrito.supplychain.module.order.entity.GetSaleouttoDayEntity;
import com.dorrito.supplychain.module.order.entity.OrderEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

public class OrderListFragModel implements OrderListFragContract.Model {

    @Override
    public void getOrderList(String customerId,String companyId, String state, final INetworkCallback<List<OrderEntity>> l) {
        // The state string is forwarded unchanged next to the two ids, so no filtering by state
        // happens in this class.
        RetrofitUtil.createApi(APIInterface.class).getOrderList(customerId, companyId, state).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                List<OrderEntity> list = JSONObject.parseArray(result.getEntity(), OrderEntity.class);
                // Only a null list is withheld, and an empty array is still delivered as an empty
                // list. This differs from getReplenishmentcompanyvs in OpenOrderModel, which needs
                // at least one element before it calls onSuccess.
                if (list != null) {
                    l.onSuccess(list);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void getsaleouttoday(String customerId, String companyId, final INetworkCallback<List<GetSaleouttoDayEntity>> l) {
        RetrofitUtil.createApi(APIInterface.class).getsaleouttoday(customerId, companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                List<GetSaleouttoDayEntity> list = JSONObject.parseArray(result.getEntity(), GetSaleouttoDayEntity.class);
                // The same rule as getOrderList applies here: an empty array still reaches
                // onSuccess as an empty list, and only a null parse result is dropped.
                if (list != null) {
                    l.onSuccess(list);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });
    }
}
