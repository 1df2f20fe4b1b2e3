/*
 * Lets callers add a text piece with an optional callback that sets its AppEnv styling.
 * Defaults.append$default turns an omitted callback into null.
 */
package app.monitor.lifecycle.report;

import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TextAppender {
    void append(String str, Function1<? super AppEnv, Unit> callback2);

    public static final class Defaults {
        // Bit 2 of i means the callback argument falls back to null.
        public static void append$default(TextAppender $this, String pattern, Function1 function2, int i2, Object obj) {
            // Any non-null obj is rejected with UnsupportedOperationException before the mask is
            // read.
            if (obj != null) {
                throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            if ((i2 & 2) != 0) {
                function2 = null;
            }
            $this.append(pattern, function2);
        }
    }
}
