/*
 * Applies a Locale to a Resources object by copying its current Configuration, setting the locale
 * and, on API levels above 17, the layout direction, then writing it back through
 * updateConfiguration.
 */
package app.model.core.core.bundle;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import app.ui.dialog.ByteTextHelper;

/**
 * 国际化
 */

public class StringDecoder {

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when the configuration was actually updated; a null locale, an empty
     * language or any exception thrown along the way all give false.
     */
    public static boolean INSTANCE(Resources resources, Locale locale) {

        if (locale == null) {
            return false;
        }
        boolean restart = false;

        try {
            // The default is compared by reference, so an equal but distinct Locale instance still
            // counts as a change and triggers the update.
            restart = !TextUtils.isEmpty(locale.getLanguage()) && Locale.getDefault() != locale;

            if (restart) {
                Configuration config = new Configuration(resources.getConfiguration());
                config.locale = locale;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    config.setLayoutDirection(locale);
                }

                resources.updateConfiguration(config, resources.getDisplayMetrics());


                return restart;
            }
        } catch (Exception e) {

        }

        return false;
    }

}
