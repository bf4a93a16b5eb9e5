// Stand-in for the packer's native bridge com.bangcle.andJni.JniLib1568175671 (no native library here).
// The hidden method bodies are not rebuilt: every call does nothing and returns null, 0 or false.
package com.bangcle.andJni;

public class JniLib1568175671 {
    public static void cV(Object... args) {
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static int cI(Object... args) {
        return 0;
    }
}
