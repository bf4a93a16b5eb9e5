// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package jsonlib.parser.core;

public class JsonCodec {
    public static JsonRecord parseRecord(String text) {
        return null;
    }

    public static <T> T parseAs(String text, Class<T> type) {
        return null;
    }
}
