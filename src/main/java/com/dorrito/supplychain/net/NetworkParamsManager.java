/*
 * Copies request parameters into a new HashMap, and turns null into an empty map.
 */
package com.dorrito.supplychain.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数组装
 */
public class NetworkParamsManager {
    /**
     * 返回参数的副本，调用方之后修改原map不影响已发出的请求
     */
    public static Map<String, String> assembleParams(Map<String, String> params) {
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
