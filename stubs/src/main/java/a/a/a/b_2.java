// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// Byte/text codec calls: nothing is encoded or decoded, the results are null.
package a.a.a;

public class b_2 {
    public static String a(byte[] data) {
        return null;
    }

    public static byte[] a(String text) {
        return null;
    }
}
