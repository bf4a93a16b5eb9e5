// Stand-in for skin-support's SkinCompatResources (library not served): the only skin is the app's own resources.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    /** The colour of the resource; a value that names no resource is taken as the colour itself. */
    public static int getColor(Context context, int resId) {
        try {
            return ContextCompat.getColor(context, resId);
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
