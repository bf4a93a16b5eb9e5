// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package lib.json.core;

import java.util.List;

public class Json {
    public static JsonObject parseObject(String text) {
        return null;
    }

    public static Object toJson(Object javaObject) {
        return null;
    }

    public static String toJsonString(Object object) {
        return null;
    }

    public static <T> List<T> parseArray(String text, Class<T> type) {
        return null;
    }
}
