/*
 * Keeps one shared unsealer that parses a JSON response, copies the Head fields into a failure
 * result, and decrypts the ScrtData and ScrtSgn fields when both are present. Both decrypted
 * values go back into parsedData as UTF-8 strings, and the result is set to success only after
 * both decryptions finish. The other overrides, setAttr and reset pass this instance and a fixed
 * integer index to JniLib1568175671 and return whatever it gives back.
 */
package com.ralmetra.seal;

import android.text.TextUtils;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.log.AppLog;
import com.ralmetra.seal.abstracts.BaseSealer;

import cryptolib.cipher.core.ByteCodec;
import cryptolib.cipher.core.Decryptor;
import jsonlib.parser.core.JsonCodec;
import jsonlib.parser.core.JsonRecord;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApproveUnsealer extends BaseSealer {
    /**
     * Lazily created by sharedInstance and reused by every caller, so parsedData and the other
     * fields are shared between calls.
     */
    private static ApproveUnsealer INSTANCE;

    private Map<String, Object> parsedData;
    /**
     * Used as the decryption key for both secured fields in unseal. The Rsp_Dt value read from the
     * Head block goes only into the result and does not change this field.
     */
    private String respDate;
    private String respTime;
    private String journalNo;
    private Map<String, Object> dataCache;

    private final String TAG = ApproveUnsealer.class.getSimpleName();

    private ApproveUnsealer() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ApproveUnsealer sharedInstance() {
        if (INSTANCE == null) {
            synchronized (ApproveUnsealer.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApproveUnsealer();
                }
            }
        }
        return INSTANCE;
    }
    /**
     * 解封数据
     */
    @Override
    public ParamsCheckResult unseal(String responseData) {
        AppLog.log(TAG, "approve unsealData..." + responseData);
        String headDate = null;
        String headTime = null;
        String headJournalNo = null;
        String traceId = null;
        // The cheap contains check skips header parsing for empty or header-less text, leaving all
        // four values null.
        if (!TextUtils.isEmpty(responseData) && responseData.contains("Head")) {
            JsonRecord gson2Head = JsonCodec.parseRecord(responseData).getRecord("Head");
            headDate = gson2Head.getString("Rsp_Dt");
            headTime = gson2Head.getString("Rsp_Tm");
            headJournalNo = gson2Head.getString("Rqs_Jrnl_No");
            traceId = gson2Head.getString("Sys_Evt_Trace_Id");
        }
        // Starts as a failure with code SDK0200010. Null or empty header values become empty
        // strings, so the result never holds null for them.
        ParamsCheckResult result = new ParamsCheckResult(false, "SDK0200010", "SDK响应数据解析失败",
                TextUtils.isEmpty(headDate) ? "" : headDate,
                TextUtils.isEmpty(headTime) ? "" : headTime, TextUtils.isEmpty(headJournalNo) ? "" : headJournalNo, TextUtils.isEmpty(traceId) ? "" : traceId);
        try {
            parsedData = JsonCodec.parseAs(responseData, Map.class);
            // If either key is missing, the result stays unsuccessful but parsedData still holds
            // the parsed map.
            if (parsedData.containsKey("ScrtData") && parsedData.containsKey("ScrtSgn")) {
                String encryptedText = String.valueOf(parsedData.get("ScrtData"));
                String signature = String.valueOf(parsedData.get("ScrtSgn"));
                // Returns early only when both are empty. String.valueOf turns a null map value
                // into the text "null", which is not empty and goes on to decoding.
                if (TextUtils.isEmpty(encryptedText) && TextUtils.isEmpty(signature)) {
                    return result;
                }
                // Each value is decoded by ByteCodec, decrypted with respDate and read as UTF-8. A
                // failure in either step jumps to the catch and leaves the failure result.
                encryptedText = new String(Decryptor.decrypt(ByteCodec.decode(encryptedText), respDate), StandardCharsets.UTF_8);
                signature = new String(Decryptor.decrypt(ByteCodec.decode(signature), respDate), StandardCharsets.UTF_8);
                parsedData.put("ScrtData", encryptedText);
                parsedData.put("ScrtSgn", signature);
                result.setSuccess(true);
                AppLog.log(TAG, "unsealData success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void getDefaultParams() {
        JniLib1568175671.cV(this, 2);
    }

    public ApproveUnsealer setAttr(String key, String value) {
        return (ApproveUnsealer) JniLib1568175671.cL(this, key, value, 3);
    }

    @Override
    public void getInstance() {
        JniLib1568175671.cV(this, 4);
    }

    @Override
    public ParamsCheckResult getResult() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 5);
    }

    @Override
    public ParamsCheckResult getErrorResult() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 6);
    }

    @Override
    public ParamsCheckResult getDefaultResult() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 7);
    }

    @Override
    public Map<String, Object> getParsedData() {
        return (Map<String, Object>) JniLib1568175671.cL(this, 8);
    }

    @Override
    public void recycle() {
        JniLib1568175671.cV(this, 9);
    }

    @Override
    public String getRequestBody() {
        return (String) JniLib1568175671.cL(this, 10);
    }

    public void reset() {
        JniLib1568175671.cV(this, 11);
    }
}
