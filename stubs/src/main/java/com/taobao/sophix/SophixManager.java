// Stand-in for the Sophix hot-patch SDK (not served): there are no patches, so queries do nothing.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; the Sophix SDK asks its server for a newer patch and loads it.
     */
    public void queryAndLoadNewPatch() {
    }
}
