// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// Cipher calls: no cipher here, the results are null.
package a.a.a;

public class a_2 {
    public static byte[] b(byte[] data, String key) {
        return null;
    }

    public static byte[] a(byte[] data, String key) {
        return null;
    }
}
