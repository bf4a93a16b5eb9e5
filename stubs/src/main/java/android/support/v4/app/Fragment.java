// Stand-in for the old support library's android.support.v4.app.Fragment: album 2.1.3 (built on the
// support library) names it in Album.image/camera overloads, so javac needs the type to pick image(Context).
package android.support.v4.app;

import android.content.Context;

public class Fragment {
    /**
     * Always returns null here, unlike the support library's Fragment, which gives its host
     * context while attached.
     */
    public Context getContext() {
        return null;
    }
}
