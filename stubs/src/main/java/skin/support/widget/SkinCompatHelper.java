// Stand-in for skin-support's SkinCompatHelper (library not served).
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** An id without a package byte names no resource. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
