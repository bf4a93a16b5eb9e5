// Stand-in for Baidu OCR (a cloud recognition service): called members only.
// It initialises and recognises nothing, unless a test has queued the words of the next image
// with setNextWords; results reach the listener on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;

public class OCR {
    private static OCR instance;
    private static final ArrayDeque<Map<String, String>> NEXT_WORDS = new ArrayDeque<>();

    /**
     * Queues the words read from the next image. Business licence: the words_result keys (e.g.
     * 社会信用代码). ID card: name, gender, ethnic, birthday, address, idNumber, issueAuthority,
     * signDate, expiryDate. An image with nothing queued is not recognised.
     */
    public static synchronized void setNextWords(Map<String, String> words) {
        NEXT_WORDS.add(words);
    }

    public static synchronized void clearWords() {
        NEXT_WORDS.clear();
    }

    private static synchronized Map<String, String> nextWords() {
        return NEXT_WORDS.poll();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        post(() -> listener.onResult(new AccessToken("stand-in")));
    }

    /**
     * The key pair is ignored, and the fixed token of initAccessToken is returned; the library
     * uses the pair to get a real token.
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        initAccessToken(listener, context);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        // The image and card side in params are ignored, and queued words are used instead; they
        // are taken from the queue now, at call time, so results follow the order of the calls.
        Map<String, String> words = nextWords();
        post(() -> {
            if (words == null) listener.onError(new OCRError("nothing recognised"));
            else listener.onResult(new IDCardResult(words));
        });
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        Map<String, String> words = nextWords();
        post(() -> {
            if (words == null) {
                listener.onError(new OCRError("nothing recognised"));
                return;
            }
            // Each key maps only to its words, with none of the location boxes or other fields
            // that the service returns.
            JSONObject result = new JSONObject();
            for (Map.Entry<String, String> e : words.entrySet()) {
                result.put(e.getKey(), Collections.singletonMap("words", e.getValue()));
            }
            listener.onResult(new OcrResponseResult(new JSONObject(Collections.singletonMap("words_result", result)).toJSONString()));
        });
    }
}
