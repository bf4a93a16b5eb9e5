// Stand-in for skin-support's SkinCompatManager (library not served): only built-in skins, whose resources are the
// app's own, named with the skin's suffix (colorPrimary_102 is colorPrimary in skin "102").
package skin.support;

import android.app.Application;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private String curSkinName = "";

    public static SkinCompatManager withoutActivity(Application application) {
        return INSTANCE;
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** The skin whose suffixed resources replace the default ones from now on ("" is the default skin). */
    public void loadSkin(String skinName, int strategy) {
        // Only records the name; the library also re-applies the skin to views already on screen.
        curSkinName = skinName == null ? "" : skinName;
    }

    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    public String getCurSkinName() {
        return curSkinName;
    }
}
