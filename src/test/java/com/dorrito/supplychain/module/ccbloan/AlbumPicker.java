/*
 * Makes the album library's single-image pick work under Robolectric. `ShadowWidget` builds
 * widgets from their builder fields alone. `ShadowImageSingle.start` keeps the caller's result
 * callback in a static field and fires an intent like the library's own. `answer` checks that
 * intent and calls the kept callback with one file. `answer` must follow a `start` in the same
 * test, because it reads the static field that `start` sets.
 */
package com.dorrito.supplychain.module.ccbloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

/**
 * The album's picker activity is built on the old support library, which is not on the test class path, so
 * its start is answered here: the picker request is sent as the album sends it, and the test answers it with
 * a file as the picker would.
 */
public class AlbumPicker {
    /**
     * The intent names the picker class only by string, so that class never has to load. `answer`
     * compares against the same string.
     */
    static final String PICKER = "com.yanzhenjie.album.app.album.AlbumActivity";

    /** The widget keeps what its builder was given; its defaults need the support library. */
    @Implements(value = Widget.class, isInAndroidSdk = false)
    public static class ShadowWidget {
        @RealObject
        Widget real;

        @Implementation
        protected void __constructor__(Widget.Builder b) {
            // Only these five fields are copied from the builder. Any other Widget field keeps its
            // Java default.
            for (String f : new String[]{"mContext", "mUiStyle", "mStatusBarColor", "mToolBarColor", "mTitle"}) {
                ReflectionHelpers.setField(real, f, ReflectionHelpers.getField(b, f));
            }
        }

        @Implementation
        protected static Widget getDefaultWidget(Context c) {
            // The default goes through the dark builder and `build`, so it also passes through the
            // shadowed constructor above.
            return Widget.newDarkBuilder(c).title(com.yanzhenjie.album.R.string.album_title).build();
        }
    }

    /** Sends the picker request; keeps the result action for {@link #answer}. */
    @Implements(value = ImageSingleWrapper.class, isInAndroidSdk = false)
    public static class ShadowImageSingle {
        static Action<ArrayList<AlbumFile>> result;
        @RealObject
        ImageSingleWrapper real;

        @Implementation
        protected void start() {
            // The callback is kept in a static field so that the static `answer` can reach it
            // later.
            result = ReflectionHelpers.getField(real, "mResult");
            Context c = ReflectionHelpers.getField(real, "mContext");
            // Under Robolectric, startActivity records the intent instead of launching anything.
            // `answer` reads it back through the shadow.
            c.startActivity(new Intent().setClassName(c, PICKER)
                    .putExtra(Album.KEY_INPUT_WIDGET, (Widget) ReflectionHelpers.getField(real, "mWidget"))
                    .putExtra(Album.KEY_INPUT_CHOICE_MODE, Album.MODE_SINGLE)
                    .putExtra(Album.KEY_INPUT_COLUMN_COUNT, (int) ReflectionHelpers.getField(real, "mColumnCount"))
                    .putExtra(Album.KEY_INPUT_ALLOW_CAMERA, (boolean) ReflectionHelpers.getField(real, "mHasCamera")));
        }
    }

    /** Answers the single-image picker that FROM has just started with FILE. */
    static void answer(Activity from, File file) {
        // getNextStartedActivity removes the intent it returns. A second `answer` without a new
        // pick therefore fails the not-null check.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no picker started", i);
        assertEquals(PICKER, i.getComponent().getClassName());
        assertEquals(Album.MODE_SINGLE, i.getIntExtra(Album.KEY_INPUT_CHOICE_MODE, 0));
        AlbumFile f = new AlbumFile();
        f.setPath(file.getAbsolutePath());
        ArrayList<AlbumFile> list = new ArrayList<>();
        list.add(f);
        ShadowImageSingle.result.onAction(list);
        // Idling the main looper runs any work the callback posted before the caller's next step.
        ShadowLooper.idleMainLooper();
    }
}
