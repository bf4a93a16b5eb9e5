// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// Digest call: no digest here, the result is null.
package a.a.a;

public class d_2 {
    public static String a(String data, String algorithm) {
        return null;
    }
}
