// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package thirdparty.json.core;

import java.util.Map;

public class JsonParser {
    public static Map<String, Object> parseObject(String text) {
        return null;
    }
}
