// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package b.a.a;

import json.lib.model.JsonNode;

public class a_2 extends JsonNode {
    public static Object a(Object javaObject) {
        return null;
    }

    public static String b(Object object) {
        return null;
    }

    public static <T> T b(String text, Class<T> type) {
        return null;
    }

    public static e c(String text) {
        return null;
    }

    public String a() {
        return null;
    }
}
