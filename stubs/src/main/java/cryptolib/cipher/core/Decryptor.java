// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
// No cipher here, the result is null.
package cryptolib.cipher.core;

public class Decryptor {
    public static byte[] decrypt(byte[] data, String key) {
        return null;
    }
}
