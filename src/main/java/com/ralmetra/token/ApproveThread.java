/*
 * In run, takes the default params from ParamsProvider, unseals the signed response with the
 * configured sign key and decides whether an app token was issued. On success it stores the
 * product list in ProductManager and the token in TokenManager. On failure it builds a
 * ParamsCheckResult carrying the error code and message. Either way it puts an ApproveState and a
 * result code into a Message for TokenHandler, which handles it on the Looper thread the handler
 * belongs to.
 */
package com.ralmetra.token;

import android.os.Message;
import android.text.TextUtils;

import com.ralmetra.api.SDKInitListener;
import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.contact.ProductManager;
import com.ralmetra.core.ConfigManager;
import com.ralmetra.seal.base.ParamsProvider;
import com.ralmetra.entity.URLInf;
import com.ralmetra.log.AppLog;

import java.util.List;
import java.util.Map;

import lib.json.core.Json;
import lib.json.core.JsonObject;

public class ApproveThread extends Thread {

    protected int resultCode;
    protected SDKInitListener listener;
    /**
     * Made in the constructor with Handler's no-argument constructor, which binds it to the
     * constructing thread's Looper. An ApproveThread must therefore be built on a thread that has
     * a Looper, such as the main thread, and the result is delivered there.
     */
    protected TokenHandler handler;

    public ApproveThread(SDKInitListener l, int resultCode) {
        this.listener = l;
        this.resultCode = resultCode;
        handler = new TokenHandler();
    }

    @Override
    public void run() {
        // Locking on the class object lets only one approval run at a time across all
        // ApproveThread instances.
        synchronized (ApproveThread.class) {
            ApproveState state = new ApproveState(false, listener);
            Map<String, Object> data = ParamsProvider.getInstance().getDefaultParams();
            Map<String, Object> resultMap = data;
            // resultCode ends as -1 when the params have no ScrtSgn, 0 when a token was received
            // and 1 on either error branch. The value passed to the constructor is always
            // overwritten.
            resultCode = -1;
            if (data.containsKey("ScrtSgn")) {
                resultCode = 0;
                //首先解析
                String sgn = String.valueOf(data.get("ScrtSgn"));
                Map<String, Object> params = ParamsProvider.getInstance().unseal(sgn, ConfigManager.getInstance().getSignKey());
                String code = (String) params.get("Txn_Rsp_Cd_Dsc");
                String msg = (String) params.get("Txn_Rsp_Inf");
                String date = (String) params.get("Rsp_Dt");
                String time = (String) params.get("Rsp_Tm");
                String flowId = (String) params.get("Rqs_Jrnl_No");
                String tranceId = (String) params.get("Sys_Evt_Trace_Id");

                resultMap = params;
                // A non-empty code and message in the unsealed params are treated as an error. Any
                // missing date, time, journal number or trace id becomes "" in the result.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(msg)) {
                    resultCode = 1;
                    resultMap = (Map<String, Object>) Json.toJson(new ParamsCheckResult(false, code, msg,
                            TextUtils.isEmpty(date) ? "" : date, TextUtils.isEmpty(time) ? "" : time,
                            TextUtils.isEmpty(flowId) ? "" : flowId, TextUtils.isEmpty(tranceId) ? "" : tranceId));
                } else {
                    String enData = String.valueOf(params.get("ScrtData"));
                    //取出Data
            Map<String, Object> resultValue = (Map<String, Object>) Json.parseObject(enData);
            Map<String, Object> responseMap = (Map<String, Object>) Json.parseObject(String.valueOf(resultValue.get("Data")));
                    // Approval requires a non-empty APP_Token; only then is the state marked
                    // approved and the product list and token stored.
                    if (responseMap.containsKey("APP_Token") && !TextUtils.isEmpty((String) responseMap.get("APP_Token"))) {
                        AppLog.e3("approveDeveloper success response", Json.toJsonString(resultValue.get("Head")));
                        state.setApproved(true);
                        String  appToken = String.valueOf(responseMap.get("APP_Token"));
                        String urlList = String.valueOf(responseMap.get("URLInfArry"));

                        List<URLInf> totalUrlList = Json.parseArray(urlList, URLInf.class);
                        ProductManager.setProductList(totalUrlList);
                        TokenManager.getInstance().setToken(appToken);
                        AppLog.e3("getToken", "APP_Token received");
                    } else {
                        // With no token, the Head block supplies the error. If its code or message
                        // is empty, the fixed code SDK0100005 is used instead, still carrying
                        // whatever date, time, journal number and trace id are present.
                        resultCode = 1;
                        JsonObject head = (JsonObject) resultValue.get("Head");
                        code = head.getString("Txn_Rsp_Cd_Dsc");
                        msg = head.getString("Txn_Rsp_Inf");
                        date = head.getString("Rsp_Dt");
                        time = head.getString("Rsp_Tm");
                        flowId = head.getString("Rqs_Jrnl_No");
                        tranceId = head.getString("Sys_Evt_Trace_Id");
                        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(msg)) {
                            resultMap = (Map<String, Object>) Json.toJson(new ParamsCheckResult(false, code, msg,
                                    TextUtils.isEmpty(date) ? "" : date, TextUtils.isEmpty(time) ? "" : time,
                                    TextUtils.isEmpty(flowId) ? "" : flowId, TextUtils.isEmpty(tranceId) ? "" : tranceId));
                        } else {
                            resultMap = (Map<String, Object>) Json.toJson((new ParamsCheckResult(false, "SDK0100005", "开发者认证失败",
                                    TextUtils.isEmpty(date) ? "" : date, TextUtils.isEmpty(time) ? "" : time,
                                    TextUtils.isEmpty(flowId) ? "" : flowId, TextUtils.isEmpty(tranceId) ? "" : tranceId)));
                        }
                    }
                }
            }

            // data is the raw default params on the -1 path, the unsealed params on success, or a
            // ParamsCheckResult on error.
            state.setData(resultMap);

            Message msg = Message.obtain();
            msg.obj = state;
            msg.arg1 = resultCode;
            handler.sendMessage(msg);
        }
    }

    /**
     * Travels in the Message: the listener to notify, whether approval succeeded, and the result
     * data.
     */
    public class ApproveState {
        private Map<String, Object> data;
        private boolean approved;
        private SDKInitListener listener;

        public ApproveState(boolean approved, SDKInitListener initL) {
            this.approved = approved;
            listener = initL;
        }

        public SDKInitListener getListener() {
            return listener;
        }

        public void setData(Map<String, Object> data) {
            this.data = data;
        }

        public void setApproved(boolean b) {
            approved = b;
        }

        public Map<String, Object> getData() {
            return data;
        }

        public boolean isApproved() {
            return approved;
        }
    }
}
