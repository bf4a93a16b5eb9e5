/*
 * Builds the account-bill network requests and turns each reply into the type the caller asked
 * for. Every method creates an APIInterface proxy through RetrofitUtil and sends the call
 * asynchronously with enqueue. It then adapts the two NetCallBack hooks to the caller's
 * INetworkCallback. On success, the reply's entity string is parsed with fastjson into an entity,
 * a list, a plain string or a float. On error, the message from the error body goes to onFail. No
 * state is kept between calls, so the methods can be used in any order.
 */
package com.dorrito.supplychain.module.accountbill.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.accountbill.contract.AccountBillContract;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillDetailsEntity;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillListEntity;
import com.dorrito.supplychain.module.accountbill.entity.OldDcustomer;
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

/**
 * 网络请求
 */
public class AccountBillModel implements AccountBillContract.Model {
    @Override
    public void getBillList(String companyId, String customerId, final INetworkCallback<List<AccountBillListEntity>> networkCallback) {
        // The list filter goes as a map whose keys, CompanyId and CustomerId, are the parameter
        // names sent to the endpoint; null ids are put into the HashMap as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("CompanyId", companyId);
        map.put("CustomerId", customerId);
        RetrofitUtil.createApi(APIInterface.class)
                .getAccountBillList(map)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // The entity is a JSON array string, and parseArray maps each element to
                        // AccountBillListEntity, so a reply holding two bills gives a list of size
                        // two.
                        List<AccountBillListEntity> list = JSONObject.parseArray(dataObject.getEntity(), AccountBillListEntity.class);
                        networkCallback.onSuccess(list);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        // Failure is reported only through the message carried in the error body,
                        // so the caller sees the server's text rather than a status code.
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getBillDetails(String companyId, String customerId, String reconciliationId, final INetworkCallback<AccountBillDetailsEntity> networkCallback) {
        // Unlike the list request, the three ids go as separate call arguments rather than as a
        // map.
        RetrofitUtil.createApi(APIInterface.class)
                .getAccountBillDetails(companyId, customerId, reconciliationId)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // Here the entity holds a single JSON object, which is parsed into one
                        // details entity.
                        AccountBillDetailsEntity billDetailsEntity = JSONObject.parseObject(dataObject.getEntity(), AccountBillDetailsEntity.class);
                        networkCallback.onSuccess(billDetailsEntity);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    /**
     * The company and customer ids are the bill's, which for a historical statement are those
     * of the old customer.
     */
    @Override
    public void modifyBillState(String id, String description, int state, String companyId, String customerId, final INetworkCallback<String> networkCallback) {
        // The five fields are packed into one JSON object and serialized to a string under the
        // single key removeInput, so the endpoint receives one value rather than five; State
        // carries the int the caller picked.
        JSONObject paramsObj = new JSONObject();
        paramsObj.put("Id", id);
        paramsObj.put("Description", description);
        paramsObj.put("State", state);
        paramsObj.put("CompanyId", companyId);
        paramsObj.put("CustomerId", customerId);
        Map<String, Object> map = new HashMap<>();
        map.put("removeInput", paramsObj.toJSONString());
        RetrofitUtil.createApi(APIInterface.class)
                .submitContentious(map)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // The raw entity string is passed through unparsed, so its meaning is left
                        // to the caller.
                        networkCallback.onSuccess(dataObject.getEntity());
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }


    @Override
    public void getOldCustomer(final INetworkCallback<OldDcustomer> networkCallback) {
        // The customer id comes from stored preferences, not from a parameter, so this looks up
        // the old customer linked to whichever customer id is saved at call time.
        RetrofitUtil.createApi(APIInterface.class)
                .getOldDcustomer(SharedPreferencesUtil.getCustomerId())
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        OldDcustomer oldDcustomer = JSONObject.parseObject(dataObject.getEntity(), OldDcustomer.class);
                        networkCallback.onSuccess(oldDcustomer);
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getReconciliationMainByApp(String id, final INetworkCallback<AccountBillListEntity> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class)
                .getReconciliationMainByApp(id)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // The reply is read as one object with the same shape as an item of the
                        // bill list.
                        networkCallback.onSuccess(JSONObject.parseObject(dataObject.getEntity(), AccountBillListEntity.class));
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    @Override
    public void getSumCreditMoneyToDate(String customerId, String toDate, final INetworkCallback<Float> networkCallback) {
        RetrofitUtil.createApi(APIInterface.class)
                .getSumCreditMoneyToDate(customerId, toDate)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataObject) {
                        // An absent reply or an empty entity ends here with neither onSuccess nor
                        // onFail called, so the caller receives no callback at all in that case.
                        if (dataObject != null && !TextUtils.isEmpty(dataObject.getEntity())) {
                            // The entity is itself an envelope holding Msg, Code and data; only
                            // data reaches the caller, autoboxed to Float, while Msg and Code are
                            // parsed but not looked at.
                            CreditMoneyToDateBean entity = JSONObject.parseObject(dataObject.getEntity(), CreditMoneyToDateBean.class);
                            networkCallback.onSuccess(entity.getData());
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response) {
                        networkCallback.onFail(response.body().getMessage());
                    }
                });
    }

    /**
     * Private shape used only to parse the credit-sum entity; fastjson fills it through the
     * setters, which return this so they can be chained.
     */
    private static class CreditMoneyToDateBean {

        private String Msg;
        private int Code;
        private float data;


        public String getMsg() {
            return Msg;
        }

        public CreditMoneyToDateBean setMsg(String msg) {
            Msg = msg;
            return this;
        }

        public int getCode() {
            return Code;
        }

        public CreditMoneyToDateBean setCode(int code) {
            Code = code;
            return this;
        }

        public float getData() {
            return data;
        }

        public CreditMoneyToDateBean setData(float data) {
            this.data = data;
            return this;
        }
    }
}
