/*
 * Implementations must supply getDefaultParams and getParams. The default unseal ignores data and
 * key and returns a new empty HashMap on each call, so a caller gets a mutable map, never null,
 * unless an implementation overrides it.
 */
package com.ralmetra.seal.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Source of request parameters. unseal has no implementation in ParamsProvider, so by default it
 * yields no parameters.
 */
public interface ParamsSource {
    Map<String, Object> getDefaultParams();

    Map<String, Object> getParams(String type, String data);

    default Map<String, Object> unseal(String data, String key) {
        return new HashMap<>();
    }
}
