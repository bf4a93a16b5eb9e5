/*
 * Network model for the order-opening screen. Each method builds a Retrofit API from APIInterface,
 * enqueues one call and reports back through the INetworkCallback it was given. When a reply
 * reaches getData, the DataObject's entity text is parsed with fastjson into the target type, and
 * it goes to onSuccess only when parsing gives a non-null value. When a reply reaches error, the
 * message from the response body goes to onFail. The class keeps no state, so calls can be made in
 * any order, and each one creates its own API instance.
 */
package com.dorrito.supplychain.module.order.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.module.main.entity.SessionEntity;
import com.dorrito.supplychain.module.order.contract.OpenOrderContract;
import com.dorrito.supplychain.module.order.entity.MaterialEntity;
import com.dorrito.supplychain.module.order.entity.NewMaterialEntity;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.module.order.entity.ReplenishmentcompanyvsEntity;
import com.dorrito.supplychain.module.order.entity.UndercarriageBean;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class OpenOrderModel implements OpenOrderContract.Model {
    @Override
    public void getSessionId(String customerId, final INetworkCallback<SessionEntity> l) {
        // customerId is passed directly to the API method with no JSON wrapping, unlike
        // isAtOrderTime and the input-based methods below.
        RetrofitUtil.createApi(APIInterface.class).getSessionId(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                SessionEntity sessionEntity = JSONObject.parseObject(result.getEntity(), SessionEntity.class);
                // A null parse result calls neither onSuccess nor onFail, and every getData
                // handler in this class follows the same rule.
                if (sessionEntity != null) {
                    l.onSuccess(sessionEntity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // onFail receives the message field of the DataObject carried in the error
                // response's body.
                l.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void isAtOrderTime(String companyId, final INetworkCallback<Entity> l) {
        // The query is wrapped as a JSON object holding CompanyId and a fixed Type of 0, then
        // serialized to text and sent under the single key queryInput. For companyId "C1" the
        // value is a string such as {"CompanyId":"C1","Type":0}, with the key order left to
        // fastjson.
        JSONObject object = new JSONObject();
        object.put("CompanyId", companyId);
        object.put("Type", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("queryInput", object.toJSONString());
        RetrofitUtil.createApi(APIInterface.class).isAtOrderTime(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                Entity entity = JSONObject.parseObject(result.getEntity(), Entity.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });

    }

    @Override
    public void getReplenishmentcompanyvs(String supplyCompanyId, String platformCompanyId, final INetworkCallback<ReplenishmentcompanyvsEntity> l) {
        RetrofitUtil.createApi(APIInterface.class).getReplenishmentcompanyvs(supplyCompanyId,platformCompanyId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                // The entity is parsed as a JSON array, but only its first element is delivered,
                // and a null or empty array delivers nothing. With two matches, for example [A,
                // B], the caller receives only A.
                List<ReplenishmentcompanyvsEntity> list = JSONObject.parseArray(result.getEntity(), ReplenishmentcompanyvsEntity.class);
                if (list != null && list.size() != 0) {
                    l.onSuccess(list.get(0));
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void getMaterialListbyOrder(String input, String pagination, final INetworkCallback<MaterialEntity> l) {
        Map<String, Object> params = new HashMap<>();
        // Both arguments must be JSON text. They are parsed here so the request carries nested
        // objects rather than quoted strings: pagination becomes "pagination" and input becomes
        // "body". Text that does not parse throws before any request is sent.
        params.put("pagination", JSONObject.parse(pagination));
        params.put("body", JSONObject.parse(input));
        RetrofitUtil.createApi(APIInterface.class).getMaterialListbyOrder(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                MaterialEntity entity = JSONObject.parseObject(result.getEntity(), MaterialEntity.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }

        });
    }

    @Override
    public void getNewMaterialListbyOrder(String input, final INetworkCallback<NewMaterialEntity> l) {
        Map<String, Object> params = new HashMap<>();
        // Unlike getMaterialListbyOrder, only a body is sent, with no pagination. input must still
        // be JSON text, because JSONObject.parse throws on malformed text before the call is
        // enqueued.
        params.put("body", JSONObject.parse(input));
        RetrofitUtil.createApi(APIInterface.class).getNewMaterialListbyOrder(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                NewMaterialEntity entity = JSONObject.parseObject(result.getEntity(), NewMaterialEntity.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }

        });
    }


    @Override
    public void isUndercarriage(String input, final INetworkCallback<UndercarriageBean> l) {
        Map<String, Object> params = new HashMap<>();
        // Here the parsed input is nested under the key input rather than body, the same shape
        // submitOrder uses below.
        params.put("input", JSONObject.parse(input));
        RetrofitUtil.createApi(APIInterface.class).isUndercarriage(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                UndercarriageBean entity = JSONObject.parseObject(result.getEntity(), UndercarriageBean.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }

        });
    }

    //提交订单
    @Override
    public void submitOrder(String input, final INetworkCallback<Entity> l) {
        Map<String, Object> params = new HashMap<>();
        // This has the same request shape as isUndercarriage, with the order JSON parsed and
        // nested under input. The call goes to orderSubmit, and the reply is read as a plain
        // Entity.
        params.put("input", JSONObject.parse(input));
        RetrofitUtil.createApi(APIInterface.class).orderSubmit(params).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                Entity entity = JSONObject.parseObject(result.getEntity(), Entity.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });
    }



    @Override
    public void getOrderStatus(String customerId, final INetworkCallback<OrderStatusEntity> l) {
        // The status is looked up by customerId alone, separately from submission. submitOrder's
        // Entity is delivered on its own.
        RetrofitUtil.createApi(APIInterface.class).getOrderSubmitStatus(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                OrderStatusEntity entity = JSONObject.parseObject(result.getEntity(), OrderStatusEntity.class);
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void getIsAllOpenorder(String companyId, final INetworkCallback<String> l) {
        RetrofitUtil.createApi(APIInterface.class).getIsAllOpenorder(companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> result) {
                // The entity text is handed to the caller unparsed, so reading it is left to the
                // receiver. Only a null entity is withheld.
                String entity = result.getEntity();
                if (entity != null) {
                    l.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                l.onFail(response.body().getMessage());
            }
        });
    }

}
