/*
 * Lazily created singleton implementing ParamsSource that returns parameter maps, either a default
 * set or one for a given type and data string. Creation is double-checked under the
 * ParamsProvider.class lock. Both getters forward to JniLib1568175671.cL with indices 0 and 1 and
 * cast the result unchecked.
 */
package com.ralmetra.seal.base;

import com.bangcle.andJni.JniLib1568175671;

import java.util.Map;

public class ParamsProvider implements ParamsSource {
    private static ParamsSource INSTANCE;

    public static ParamsSource getInstance() {
        if (INSTANCE == null) {
            synchronized (ParamsProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ParamsProvider();
                }
            }
        }
        return INSTANCE;
    }

    private ParamsProvider() {
    }

    @Override
    public Map<String, Object> getDefaultParams() {
        return (Map) JniLib1568175671.cL(this, 0);
    }

    @Override
    public Map<String, Object> getParams(String type, String data) {
        return (Map) JniLib1568175671.cL(this, type, data, 1);
    }
}
