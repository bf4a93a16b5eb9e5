/*
 * Carries one message exchanged between JavaScript and the native side as five optional string
 * fields, and the constants name the JSON keys that parseList reads into them. parseList builds
 * messages from a JSON array text, copying each key that is present and leaving absent ones null.
 * toJson and parse pass their work to JniLib1568175671 with distinct integer keys. The getters and
 * setters do no checks, so any field may be null.
 */
package com.ralmetra.bridge.message;

import com.bangcle.andJni.JniLib1568175671;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message2 {
    //JavaScript端发送给Native的数据标识
    private String callbackId;
    private String responseId;

    //回应给JavaScript的数据
    private String responseData;
    //请求JavaScript的数据
    private String data;
    //请求JavaScript的处理者
    private String handlerName;

    /**
     * JSON key names read by parseList, one for each field of the same name.
     */
    private static final String KEY_CALLBACK_ID = "callbackId";
    private static final String KEY_RESPONSE_ID = "responseId";
    private static final String KEY_RESPONSE_DATA = "responseData";
    private static final String KEY_DATA = "data";

    private static final String KEY_HANDLER_NAME = "handlerName";


    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }


    public String toJson() {
        int key = 0x64;
        // body is implemented in native code
        return (String) JniLib1568175671.cL(this, key);
    }

    /**
     * Each element is read with getJSONObject, so an element that is not an object raises
     * JSONException. The catch sits outside the loop, so the first failure stops parsing and
     * returns the messages built before it. For example, an array whose third element is a number
     * yields a list of two. Text that is not a JSON array fails in the constructor and returns an
     * empty list.
     */
    public static List<Message2> parseList(String jsonArray) {
        List<Message2> requestList = new ArrayList<Message2>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                Message2 message = new Message2();
                JSONObject jsonObject = array.getJSONObject(i);
                // The has() check on each key makes a missing key come back as null instead of
                // throwing and ending the whole parse.
                message.setHandlerName(jsonObject.has(KEY_HANDLER_NAME) ? jsonObject.getString(KEY_HANDLER_NAME) : null);
                message.setCallbackId(jsonObject.has(KEY_CALLBACK_ID) ? jsonObject.getString(KEY_CALLBACK_ID) : null);
                message.setResponseData(jsonObject.has(KEY_RESPONSE_DATA) ? jsonObject.getString(KEY_RESPONSE_DATA) : null);
                message.setResponseId(jsonObject.has(KEY_RESPONSE_ID) ? jsonObject.getString(KEY_RESPONSE_ID) : null);
                message.setData(jsonObject.has(KEY_DATA) ? jsonObject.getString(KEY_DATA) : null);
                requestList.add(message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestList;
    }

    public static Message2 parse(String jsonObject) {
        int key = 0x65;
        // body is implemented in native code
        return (Message2) JniLib1568175671.cL(jsonObject, key);
    }
}
