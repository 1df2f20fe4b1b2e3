package shared.app.core.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teltavik.fread.R;

/**
 * The app's theme colours.
 */
public final class ThemeManager {
    public static final Companion Companion = new Companion();
    public static final ThemeManager instance = new ThemeManager();

    /** The colour of a link in a text. */
    public final int getLinkColor(Context context) {
        return ContextCompat.getColor(context, R.color.splash_link);
    }

    public static final class Companion {
        public final ThemeManager getInstance() {
            return instance;
        }
    }
}
