// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// Root of the JSON type chain JsonNode <- b.a.a.a_2 <- b.a.a.e <- {lib.json.core.JsonObject, JsonMap}; holds its entries as a map.
package json.lib.model;

import java.util.LinkedHashMap;

public class JsonNode extends LinkedHashMap<String, Object> {
    public static Object toJson(Object javaObject) {
        return null;
    }

    public String toJsonString() {
        return null;
    }
}
