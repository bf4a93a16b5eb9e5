// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package jsonlib.parser.core;

import java.util.LinkedHashMap;

public class JsonRecord extends LinkedHashMap<String, Object> {
    public JsonRecord getRecord(String key) {
        Object v = get(key);
        return v instanceof JsonRecord ? (JsonRecord) v : null;
    }

    public String getString(String key) {
        Object v = get(key);
        return v == null ? null : v.toString();
    }
}
