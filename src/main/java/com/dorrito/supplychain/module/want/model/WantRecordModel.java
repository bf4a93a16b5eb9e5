/*
 * Loads the reserve records for one month. getData turns the month string into a date, asks
 * DateUtils for that month's begin and end strings, and posts them with the stored customer and
 * company ids to getreserverecordlist. The response entity is parsed as a JSON array into
 * WantRecordListData items, and the outcome reaches the caller only through the asynchronous
 * INetworkCallback.
 */
package com.dorrito.supplychain.module.want.model;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.want.contract.WantRecordContract;
import com.dorrito.supplychain.module.want.entity.WantRecordListData;
import com.dorrito.supplychain.module.want.entity.WantRecordParameters;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class WantRecordModel implements WantRecordContract.Model {

    @Override
    public void getData(String month, final INetworkCallback<List<WantRecordListData>> networkCallback) {
        // month must follow DateStyle.YYYY_MM. The month it names becomes a range from its first
        // day to its last.
        Date stringToDate = DateUtils.stringToDate(month, DateStyle.YYYY_MM);
        String monthBegin = DateUtils.getMonthBegin(stringToDate);
        String monthAfter = DateUtils.getMonthEnd(stringToDate);
        // BillNumber is left unset, so the request carries only the date range and the two ids.
        WantRecordParameters wantRecordParameters = new WantRecordParameters();
        WantRecordParameters.ReserveBean reserveBean = new WantRecordParameters.ReserveBean();
        reserveBean.setCustomerId(SharedPreferencesUtil.getCustomerId());
        reserveBean.setCompanyId(SharedPreferencesUtil.getCompanyId());
        reserveBean.setBeginDate(monthBegin);
        reserveBean.setEndDate(monthAfter);
        wantRecordParameters.setReserve(reserveBean);

        RetrofitUtil
                .createApi(APIInterface.class)
                .getreserverecordlist(wantRecordParameters)
                .enqueue(new NetCallBack<String>() {
                    @Override
                    public void getData(DataObject<String> dataResult) {
                        // parseArray reads the entity as a JSON array. A null list goes to onFail
                        // with the response message, while a non-null but empty list still goes to
                        // onSuccess.
                        List<WantRecordListData> WantRecordListDatas = JSONObject
                                .parseArray(dataResult.getEntity(), WantRecordListData.class);
                        if (WantRecordListDatas != null) {
                            networkCallback.onSuccess(WantRecordListDatas);
                        } else {
                            networkCallback.onFail(dataResult.getMessage());
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> dataResult) {
                        // Errors pass the body's message to onFail, the same way WantModel reports
                        // its failures.
                        networkCallback.onFail(dataResult.body().getMessage());

                    }
                });
    }
}
