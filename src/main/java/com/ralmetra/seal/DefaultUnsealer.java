/*
 * Keeps one shared unsealer that reads the Head fields of a JSON response into a failure result,
 * then decrypts the ScrtData and ScrtSgn fields with cryptoKey when both are present. The
 * decrypted data is stored in parsedData as UTF-8 text, and the decrypted signature is stored
 * re-encoded through ByteCodec. Head parse errors are caught and logged, so a bad header still
 * yields a result with empty header fields. The other overrides and reset pass this instance and a
 * fixed index to JniLib1568175671.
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

public class DefaultUnsealer extends BaseSealer {
    /**
     * Created on the first sharedInstance call and then reused, so parsedData is overwritten by
     * each unseal.
     */
    private static DefaultUnsealer INSTANCE = null;
    private final static byte[] ZERO_IV = new byte[16];
    private Map<String, Object> parsedData;
    private Map<String, Object> headerMap;

    /**
     * Only read through getSessionToken in the code shown; unseal does not set it.
     */
    private String sessionToken;
    /**
     * Key for both decryptions in unseal. It must be set before unseal, or decryption runs with
     * whatever value it holds.
     */
    private String cryptoKey;
    private final String TAG = DefaultUnsealer.class.getSimpleName();

    private DefaultUnsealer() {
    }

    /**
     * The null check is repeated under the class lock, so threads racing on first use still end up
     * with one instance.
     */
    public static DefaultUnsealer sharedInstance() {
        if (INSTANCE == null) {
            synchronized (DefaultUnsealer.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DefaultUnsealer();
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
        AppLog.log(TAG, "unsealData:" + responseData);
        String respDate = null;
        String respTime = null;
        String journalNo = null;
        String traceId = null;
        if (!TextUtils.isEmpty(responseData) && responseData.contains("Head")) {
            // Any exception while reading Head is logged and ignored. Fields read before the
            // failure keep their values; the rest stay null.
            try {
                JsonRecord gson2Head = JsonCodec.parseRecord(responseData).getRecord("Head");
                respDate = gson2Head.getString("Rsp_Dt");
                respTime = gson2Head.getString("Rsp_Tm");
                journalNo = gson2Head.getString("Rqs_Jrnl_No");
                traceId = gson2Head.getString("Sys_Evt_Trace_Id");
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.log(TAG, "unsealData head parse fail");
            }
        }
        // Failure code SDK0200010 is the default. Missing header values are stored as empty
        // strings.
        ParamsCheckResult result = new ParamsCheckResult(false, "SDK0200010", "SDK响应数据解析失败",
                TextUtils.isEmpty(respDate) ? "" : respDate,
                TextUtils.isEmpty(respTime) ? "" : respTime, TextUtils.isEmpty(journalNo) ? "" : journalNo, TextUtils.isEmpty(traceId) ? "" : traceId);
        try {
            parsedData = JsonCodec.parseAs(responseData, Map.class);
            if (parsedData.containsKey("ScrtData") && parsedData.containsKey("ScrtSgn")) {
                String encryptedText = String.valueOf(parsedData.get("ScrtData"));
                String signature = String.valueOf(parsedData.get("ScrtSgn"));
                // Exits early only when both values are empty. A missing value reaches here as the
                // string "null" from String.valueOf.
                if (TextUtils.isEmpty(encryptedText) && TextUtils.isEmpty(signature)) {
                    return result;
                }
                //签名解密后重新编码
                signature = ByteCodec.encode(Decryptor.decrypt(ByteCodec.decode(signature), cryptoKey));
                //encryptedText解密
                encryptedText = new String(Decryptor.decrypt(ByteCodec.decode(encryptedText), cryptoKey), StandardCharsets.UTF_8);
                // After this, ScrtSgn holds ByteCodec text of the decrypted bytes, while ScrtData
                // holds plain UTF-8 text, so callers must decode the signature again to get bytes.
                parsedData.put("ScrtData", encryptedText);
                parsedData.put("ScrtSgn", signature);
                // Reached only when both decryptions succeed. An exception from either one leaves
                // success false.
                result.setSuccess(true);
                AppLog.log(TAG, "unsealData success");
            } else {
                AppLog.log(TAG, "unsealData fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.log(TAG, "unsealData fail");
        }
        return result;
    }

    @Override
    public void getDefaultParams() {
        JniLib1568175671.cV(this, 12);
    }

    @Override
    public void getInstance() {
        JniLib1568175671.cV(this, 13);
    }

    @Override
    public ParamsCheckResult getResult() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 14);
    }

    @Override
    public ParamsCheckResult getErrorResult() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 15);
    }

    @Override
    public ParamsCheckResult getDefaultResult() {
        return (ParamsCheckResult) JniLib1568175671.cL(this, 16);
    }

    @Override
    public Map<String, Object> getParsedData() {
        return (Map) JniLib1568175671.cL(this, 17);
    }

    @Override
    public void recycle() {
        JniLib1568175671.cV(this, 18);
    }

    @Override
    public String getRequestBody() {
        return (String) JniLib1568175671.cL(this, 19);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void reset() {
        JniLib1568175671.cV(this, 20);
    }
}
