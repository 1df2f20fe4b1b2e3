package common.ui.util.screen;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class ScreenUtils {

    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
