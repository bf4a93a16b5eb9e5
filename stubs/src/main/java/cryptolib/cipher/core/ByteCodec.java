// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// Nothing is encoded or decoded, the results are null.
package cryptolib.cipher.core;

public class ByteCodec {
    public static byte[] decode(String text) {
        return null;
    }

    public static String encode(byte[] data) {
        return null;
    }
}
