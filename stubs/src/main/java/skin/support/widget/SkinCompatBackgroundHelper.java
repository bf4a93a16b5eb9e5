// Stand-in for skin-support's SkinCompatBackgroundHelper (library not served): re-applies android:background.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private final View view;
    private int backgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        backgroundResId = checkResourceId(a.getResourceId(0, INVALID_ID));
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        // Loads the unsuffixed resource, so backgrounds ignore the current skin, unlike the
        // library.
        if (backgroundResId != INVALID_ID) view.setBackgroundResource(backgroundResId);
    }
}
