/*
 * Fetches the data the home screen shows from the backend, with one asynchronous request per
 * method, and hands each result to the caller's INetworkCallback. Each method builds the API proxy
 * with RetrofitUtil.createApi and enqueues one call. The reply arrives as a DataObject whose
 * entity is a JSON string, which fastjson parses into the type the callback expects. Failures
 * reach onFail with the message taken from the response body. Successes reach onSuccess, but most
 * methods send no callback at all when parsing gives null. The class keeps no fields, so the
 * methods do not depend on one another or on call order.
 */
package com.dorrito.supplychain.module.main.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.main.contract.HomeFragContract;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.CustomerMoney;
import com.dorrito.supplychain.module.main.entity.DealersalesEntity;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.main.entity.IscertificationEntity;
import com.dorrito.supplychain.module.main.entity.MonthMoney;
import com.dorrito.supplychain.module.main.entity.MultiUser;
import com.dorrito.supplychain.module.main.entity.RedMsgEntity;
import com.dorrito.supplychain.module.main.entity.SaleOutSumThismonth;
import com.dorrito.supplychain.module.main.entity.SmartReplenishmentEntity;
import com.dorrito.supplychain.module.main.entity.YunCangEntity;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Model side of the home screen contract; with no instance state, one object can serve any number
 * of requests.
 */
public class HomeFragModel implements HomeFragContract.Model {
    @Override
    public void userWitching(String oldUserId, String newUserId, final INetworkCallback<LoginEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.userWitching(oldUserId, newUserId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                // The server's message from the response body becomes the failure text; every
                // method in this class handles errors the same way.
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // An empty or null entity parses to null, and the check below then drops the
                // reply, so the caller gets neither onSuccess nor onFail.
                LoginEntity loginBean = JSONObject.parseObject(data.getEntity(), LoginEntity.class);
                if (loginBean != null) {
                    networkCallback.onSuccess(loginBean);
                }
            }
        });
    }

    /**
     * 获取多用户信息
     */
    @Override
    public void getMultiUserList(List<String> customerIds, final INetworkCallback<List<MultiUser>> networkCallback) {
        // The ids are wrapped as a JSON array under "customerId". For example, ids c1 and c2 give
        // the body {"customerId":["c1","c2"]}, sent as one object parameter.
        JSONObject params = new JSONObject();
        params.put("customerId", JSONObject.toJSON(customerIds));
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getMultiUserList(params).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The entity is a JSON array, and each element becomes one MultiUser; an empty
                // array "[]" still reaches onSuccess as an empty list because only null is
                // filtered.
                List<MultiUser> customerList = JSONObject.parseArray(data.getEntity(), MultiUser.class);
                if (customerList != null) {
                    networkCallback.onSuccess(customerList);
                }
            }
        });
    }

    /**
     * 获取父子公司信息
     *
     * @param customerId
     * @param networkCallback
     */
    @Override
    public void getFatherAndSonList(String customerId, final INetworkCallback<List<FatherAndSon>> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getFatherAndSonList(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // List handling matches getMultiUserList: an empty array is passed on, and only a
                // null parse result is dropped.
                List<FatherAndSon> fatherAndSonBeanList = JSONObject.parseArray(data.getEntity(), FatherAndSon.class);
                if (fatherAndSonBeanList != null) {
                    networkCallback.onSuccess(fatherAndSonBeanList);
                }
            }
        });
    }

    /**
     * 查询当月回款情况
     */
    @Override
    public void getRechargeMonthMoney(String customerId, final INetworkCallback<MonthMoney> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // Reads the getReceiveMoneyMonth endpoint into MonthMoney, the same type that
        // getRebateDifferencerMoney fills, so a change to MonthMoney affects both screens.
        apiInterface.getReceiveMoneyMonth(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                MonthMoney monthMoney = JSONObject.parseObject(data.getEntity(), MonthMoney.class);
                if (monthMoney != null) {
                    networkCallback.onSuccess(monthMoney);
                }
            }
        });
    }

    /**
     * 查询 待确认返利的金额
     *
     * @param customerId
     * @param networkCallback
     */
    @Override
    public void getRebateDifferencerMoney(String customerId, final INetworkCallback<MonthMoney> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getRebateDifferencerMoney(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                MonthMoney monthMoney = JSONObject.parseObject(data.getEntity(), MonthMoney.class);
                if (monthMoney != null) {
                    networkCallback.onSuccess(monthMoney);
                }
            }
        });
    }

    /**
     * 查询我的 金额及 返利 总和
     *
     * @param customerId
     * @param networkCallback
     */
    @Override
    public void getCustomerMoney(String customerId, String companyId, final INetworkCallback<CustomerMoney> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // The customer id and the company id are both sent, in that order, and the combined
        // balance comes back as one CustomerMoney object.
        apiInterface.getCustomerMoney(customerId, companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                CustomerMoney customerMoney = JSONObject.parseObject(data.getEntity(), CustomerMoney.class);
                if (customerMoney != null) {
                    networkCallback.onSuccess(customerMoney);
                }
            }
        });
    }

    /**
     * 查询本月销售量
     *
     * @param customerId
     * @param companyId
     * @param networkCallback
     */
    @Override
    public void getSaleOutSumThisMonth(String customerId, String companyId,
                                       final INetworkCallback<SaleOutSumThismonth> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // Same two-id request shape as getCustomerMoney; the monthly sales figure is parsed into
        // SaleOutSumThismonth and dropped if null.
        apiInterface.getSaleOutSumThisMonth(customerId, companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                SaleOutSumThismonth saleOutSumThismonth = JSONObject.parseObject(data.getEntity(), SaleOutSumThismonth.class);
                if (saleOutSumThismonth != null) {
                    networkCallback.onSuccess(saleOutSumThismonth);
                }
            }
        });
    }

    /**
     * 根据客户信息查询出客户销售与供应信息
     *
     * @param customerId
     * @param companyId
     * @param networkCallback
     */
    @Override
    public void getDealersales(String customerId, String companyId, final INetworkCallback<DealersalesEntity> networkCallback) {
        // The two ids are packed into a JSON object, and its text, not the object, goes under the
        // form key "input". For example, customer c1 and company k2 give input =
        // {"CustomerId":"c1","CompanyId":"k2"}. The capitalised keys differ from the lowercase
        // "customerId" used in getMultiUserList.
        JSONObject data = new JSONObject();
        data.put("CustomerId", customerId);
        data.put("CompanyId", companyId);
        final Map<String, Object> parms = new HashMap<>();
        parms.put("input", data.toJSONString());
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getDealersales(parms).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                DealersalesEntity dealersales = JSONObject.parseObject(data.getEntity(), DealersalesEntity.class);
                if (dealersales != null) {
                    networkCallback.onSuccess(dealersales);
                }
            }
        });

    }

    /**
     * 获取首页列表
     *
     * @param roleId
     * @param networkCallback
     */
    @Override
    public void getRoleAppMenu(String roleId, final INetworkCallback<List<MenuStatementBean>> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // The first argument is fixed at 0 for every caller. Only the role id varies.
        apiInterface.getRoleAppMenu(0, roleId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // Menu entries come back as a JSON array and are parsed into MenuStatementBean
                // objects in the order the server sent them.
                List<MenuStatementBean> menuBeanList = JSONObject.parseArray(data.getEntity(), MenuStatementBean.class);
                if (menuBeanList != null) {
                    networkCallback.onSuccess(menuBeanList);
                }
            }
        });
    }

    /**
     * 查看当前分公司对应的仓库信息
     *
     * @param customerId
     * @param networkCallback
     */
    @Override
    public void getWareByChidSaleOrgId(String companyId, String customerId, final INetworkCallback<String> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // Both the company id and the customer id are sent.
        apiInterface.getWareByChildSaleOrgId(companyId, customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The entity string is forwarded unparsed, so the caller decides how to read the
                // warehouse data; unlike the parsing methods here, even a null entity reaches
                // onSuccess.
                networkCallback.onSuccess(data.getEntity());
            }
        });
    }

    /**
     * 智能补货
     *
     * @param companyId
     * @param networkCallback
     */
    @Override
    public void getSmartReplenishment(String companyId, final INetworkCallback<SmartReplenishmentEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // Keyed by company id alone; the replenishment reply is parsed into
        // SmartReplenishmentEntity and dropped when null.
        apiInterface.getSmartReplenishment(companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                SmartReplenishmentEntity entity = JSONObject.parseObject(data.getEntity(), SmartReplenishmentEntity.class);
                if (entity != null) {
                    networkCallback.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 首页消息接口
     */
    @Override
    public void getIscertification(String customerId, final INetworkCallback<IscertificationEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getIscertification(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The home message reply for the customer is parsed into IscertificationEntity; a
                // null result produces no callback.
                IscertificationEntity entity = JSONObject.parseObject(data.getEntity(), IscertificationEntity.class);
                if (entity != null) {
                    networkCallback.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 获取云仓信息
     */
    @Override
    public void getCloudMenu(String customerId, final INetworkCallback<YunCangEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getCloudMenu(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // Cloud warehouse data for the customer is parsed into YunCangEntity, with the
                // same null filtering as the other object replies.
                YunCangEntity entity = JSONObject.parseObject(data.getEntity(), YunCangEntity.class);
                if (entity != null) {
                    networkCallback.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 查询是否有老公司正在使用
     */
    @Override
    public void getOldCustomer(String customerId, final INetworkCallback<String> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getOldcustomer(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                 // Only a null DataObject is filtered here; the entity inside it is passed on raw
                 // and may itself be null or empty.
                 if (data != null) {
                    networkCallback.onSuccess(data.getEntity());
                }
            }
        });
    }

    /**
     * 获取首页补偿和返利
     */
    @Override
    public void getRebateandcompensationcount(String customerId, final INetworkCallback<RedMsgEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // This endpoint and getReconciliationcountbyapp below both fill RedMsgEntity, so the
        // caller must know which request a given entity came from.
        apiInterface.getRebateandcompensationcount(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                RedMsgEntity entity = JSONObject.parseObject(data.getEntity(), RedMsgEntity.class);
                if (entity != null) {
                    networkCallback.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 获取首页智能对账
     */
    @Override
    public void getReconciliationcountbyapp(String customerId, String companyId, final INetworkCallback<RedMsgEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        // Sends both the customer id and the company id, in that order, and parses the
        // reconciliation count into RedMsgEntity.
        apiInterface.getReconciliationcountbyapp(customerId, companyId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                RedMsgEntity entity = JSONObject.parseObject(data.getEntity(), RedMsgEntity.class);
                if (entity != null) {
                    networkCallback.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 查询是否有绑定的厂商或仓库信息
     */
    @Override
    public void getWarehousebyplatformcompanyid(String platformcompanyid, final INetworkCallback<List<String>> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getWarehousebyplatformcompanyid(platformcompanyid).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                List<String> generalStrList = JSONObject.parseArray(data.getEntity(), String.class);
                // An empty list is treated like a failed parse: neither onSuccess nor onFail
                // fires, so the caller only hears back when at least one entry exists.
                if (generalStrList != null && generalStrList.size() != 0) {
                    networkCallback.onSuccess(generalStrList);
                }
            }
        });
    }

    /**
     * 获取当前登录人所选客户的客户信息
     */
    @Override
    public void getCustomerById(String customerId, final INetworkCallback<CustomerEntity> networkCallback) {
        APIInterface apiInterface = RetrofitUtil.createApi(APIInterface.class);
        apiInterface.getCustomerById(customerId).enqueue(new NetCallBack<String>() {
            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }

            @Override
            public void getData(DataObject<String> data) {
                // The selected customer's record is parsed into CustomerEntity; as elsewhere, a
                // null parse result produces no callback.
                CustomerEntity entity = JSONObject.parseObject(data.getEntity(), CustomerEntity.class);
                if (entity != null) {
                    networkCallback.onSuccess(entity);
                }
            }
        });
    }
}
