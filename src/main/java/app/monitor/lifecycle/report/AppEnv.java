/*
 * Describes a styled text segment that can take a click listener, with an underline flag, and a
 * color resource. DefaultImpls.bindClick fills in the omitted underline flag before forwarding to
 * setClickListener.
 */
package app.monitor.lifecycle.report;

import android.view.View;

import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AppEnv {

    void setClickListener(boolean underlineText, Function1<? super View, Unit> onClick);

    void setColor(int colorRes);

    final class DefaultImpls {

        // Bit 0 of the mask means underlineText was omitted and defaults to false.
        public static void bindClick(AppEnv appEnv, boolean z, Function1 callback2,
                int mask, Object ignore) {
            // A non-null trailing argument is rejected before any default is applied or the
            // listener is set.
            if (ignore != null) {
                throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            if ((mask & 1) != 0) {
                z = false;
            }
            appEnv.setClickListener(z, callback2);
        }
    }
}
