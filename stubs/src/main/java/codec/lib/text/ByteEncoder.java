// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// Nothing is encoded, the result is null.
package codec.lib.text;

public class ByteEncoder {
    public static String encode(byte[] data) {
        return null;
    }
}
