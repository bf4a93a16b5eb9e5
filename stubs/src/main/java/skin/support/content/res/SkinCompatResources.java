// Stand-in for skin-support's SkinCompatResources (library not served): a built-in skin's colour is the app's
// resource of the same name with the skin's suffix, else the default colour.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {
    /** The colour of the resource in the current skin; a value that names no resource is taken as the colour itself. */
    public static int getColor(Context context, int resId) {
        try {
            String skin = SkinCompatManager.getInstance().getCurSkinName();
            if (!skin.isEmpty()) {
                Resources res = context.getResources();
                int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin, "color", res.getResourcePackageName(resId));
                if (skinned != 0) resId = skinned;
            }
            return ContextCompat.getColor(context, resId);
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
