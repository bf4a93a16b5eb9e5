/*
 * Seals request data into ScrtData, ScrtSgn and ScrtKey entries and unseals responses into a
 * ParamsCheckResult for BaseSealer's pipeline. The one instance from getInstance4 keeps the input,
 * the output, the last parsed response and three keys in fields, so each stage reads what earlier
 * calls left there. Setup, checks, results and reset go to JniLib1568175671 with indices 21 to 29.
 */
package com.ralmetra.seal;

import a.a.a.d_2;

import android.text.TextUtils;

import b.a.a.e;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.log.AppLog;
import com.ralmetra.seal.abstracts.BaseSealer;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DataSealer extends BaseSealer {

    private static String TAG = "c";
    private static DataSealer instance;

    private Map<String, Object> sealedMap;
    private Map<String, Object> dataMap;
    private Map<String, Object> parsedMap;
    private Map<String, Object> plainMap;

    /**
     * signKey serves the signature when sealing and ScrtSgn when unsealing. dataKey does the same
     * for ScrtData in both directions, and keyKey only derives ScrtKey from dataKey's bytes.
     */
    private String signKey;
    private String keyKey;
    private String dataKey;

    public static DataSealer getInstance4() {
        if (instance == null) {
            synchronized (DataSealer.class) {
                if (instance == null) {
                    instance = new DataSealer();
                }
            }
        }
        return instance;
    }

    private DataSealer() {
    }

    public DataSealer withParams(Map<String, Object> paramMap) {
        return (DataSealer) JniLib1568175671.cL(this, paramMap, 21);
    }

    @Override
    public void encapsulateData() {
        try {
            AppLog.log(TAG, "encapsulationData...");
            // This log step runs inside the try, so if its cast or call throws, no entry is
            // written and only the failure is logged.
            AppLog.log(TAG, "encapsulationData:" + ((e) b.a.a.a_2.a(plainMap)).a());
            // 加密报文：ScrtData 为加密数据，ScrtSgn 为摘要签名，ScrtKey 为加密后的数据密钥
            byte[] bytes = b.a.a.a_2.b(plainMap).getBytes(StandardCharsets.UTF_8);
            // Entries are added in the order ScrtData, ScrtSgn, ScrtKey, so a failure in a later
            // step leaves the earlier entries already in sealedMap.
            sealedMap.put("ScrtData", a.a.a.a_2.b(bytes, dataKey));

            // The signature input is plainMap serialized a second time, passed with the name
            // "SHA256" and then run through the same helpers with signKey. It covers the same text
            // as ScrtData only while serializing plainMap gives identical output both times.
            String encodeSign = a.a.a.b_2.a(a.a.a.a_2.b(a.a.a.b_2.a(d_2.a(b.a.a.a_2.b(plainMap), "SHA256")), signKey));
            sealedMap.put("ScrtSgn", encodeSign);
            String ks = a.a.a.b_2.a(a.a.a.a_2.b(dataKey.getBytes(), keyKey));
            sealedMap.put("ScrtKey", ks);
            AppLog.log(TAG, "encapsulationData success!");
        } catch (Exception e) {
            AppLog.log(TAG, "encapsulationData fail!");
            e.printStackTrace();
        }
    }

    @Override
    public ParamsCheckResult unsealData(String respData) {
        AppLog.log(TAG, "unsealData..." + respData);
        String rsp_dt = null;
        String rsp_tm = null;
        String rqs_jrnl_no = null;
        String sys_evt_trace_id = null;
        // 先从报文头取出流水信息，用于填充返回结果
        if (!TextUtils.isEmpty(respData) && respData.contains("Head")) {
            // This is reached only when respData contains "Head" anywhere as a substring;
            // otherwise the four trace fields stay null.
            e head = b.a.a.a_2.c(respData).s("Head");
            rsp_dt = head.x("Rsp_Dt");
            rsp_tm = head.x("Rsp_Tm");
            rqs_jrnl_no = head.x("Rqs_Jrnl_No");
            sys_evt_trace_id = head.x("Sys_Evt_Trace_Id");
        }
        // Default failure result with code SDK0200010. Each missing or empty head field becomes
        // "", so a null respData yields four empty strings.
        ParamsCheckResult result = new ParamsCheckResult(false, "SDK0200010", "SDK\u54cd\u5e94\u6570\u636e\u89e3\u6790\u5931\u8d25",
                TextUtils.isEmpty(rsp_dt) ? "" : rsp_dt,
                TextUtils.isEmpty(rsp_tm) ? "" : rsp_tm,
                TextUtils.isEmpty(rqs_jrnl_no) ? "" : rqs_jrnl_no,
                TextUtils.isEmpty(sys_evt_trace_id) ? "" : sys_evt_trace_id);
        try {
            parsedMap = b.a.a.a_2.b(respData, Map.class);
            if (parsedMap.containsKey("Head") && parsedMap.containsKey("Data")) {
                e oData = (e) parsedMap.get("Head");
                // A Head key mapped to null returns the default failure. A Head value of another
                // type fails the cast, reaches the catch and returns the same result.
                if (oData == null) return result;
                String txn_rsp_cd_dsc = oData.x("Txn_Rsp_Cd_Dsc");
                // Only code OPN0100003 replaces the result, taking its message from Txn_Rsp_Inf;
                // success stays false on every Head-and-Data path.
                if (!TextUtils.isEmpty(txn_rsp_cd_dsc) && txn_rsp_cd_dsc.equals("OPN0100003")) {
                    result = new ParamsCheckResult(false, txn_rsp_cd_dsc, (String) oData.get("Txn_Rsp_Inf"),
                            TextUtils.isEmpty(rsp_dt) ? "" : rsp_dt,
                            TextUtils.isEmpty(rsp_tm) ? "" : rsp_tm,
                            TextUtils.isEmpty(rqs_jrnl_no) ? "" : rqs_jrnl_no,
                            TextUtils.isEmpty(sys_evt_trace_id) ? "" : sys_evt_trace_id);
                    AppLog.log(TAG, "unsealData token expired");
                }
                AppLog.log(TAG, "unsealData token expired:" + respData);
            } else if (parsedMap.containsKey("ScrtData") && parsedMap.containsKey("ScrtSgn")) {
                String scrtData = String.valueOf(parsedMap.get("ScrtData"));
                String scrtSgn = String.valueOf(parsedMap.get("ScrtSgn"));
                // Returns early only when both values are empty; String.valueOf turns a null value
                // into the text "null", which is not empty.
                if (TextUtils.isEmpty(scrtData) && TextUtils.isEmpty(scrtSgn)) return result;
                // Each entry is first decoded with b_2.a and then processed with the key used for
                // that entry in encapsulateData: dataKey for ScrtData, signKey for ScrtSgn.
                byte[] dataBytes = a.a.a.a_2.a(a.a.a.b_2.a(scrtData), dataKey);
                parsedMap.put("ScrtData", new String(dataBytes));
                byte[] signBytes = a.a.a.a_2.a(a.a.a.b_2.a(scrtSgn), signKey);
                parsedMap.put("ScrtSgn", new String(signBytes, StandardCharsets.UTF_8));
                AppLog.log(TAG, b.a.a.a_2.b(parsedMap));
                // Success is set only after both entries are decoded and written back into
                // parsedMap; an exception before this point leaves the failure result.
                result.setSuccess(true);
                AppLog.log(TAG, "unsealData success");
            } else {
                AppLog.log(TAG, "unsealData not catched");
            }
        } catch (Exception e) {
            AppLog.log(TAG, "unsealData fail!");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void initCipher() {
        JniLib1568175671.cV(this, 22);
    }

    @Override
    public void getInstance() {
        JniLib1568175671.cV(this, 23);
    }

    @Override
    public ParamsCheckResult checkHead() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 24);
    }

    @Override
    public ParamsCheckResult checkBody() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 25);
    }

    @Override
    public ParamsCheckResult checkSign() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 26);
    }

    @Override
    public Map<String, Object> getResultMap() {
        return (Map) JniLib1568175671.cL(this, 27);
    }

    @Override
    public String getRequestBody() {
        return (String) JniLib1568175671.cL(this, 28);
    }

    public void reset() {
        JniLib1568175671.cV(this, 29);
    }
}
