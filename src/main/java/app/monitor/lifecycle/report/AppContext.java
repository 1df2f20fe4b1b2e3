/*
 * Span that paints text in the paint's link colour while switching the underline off.
 */
package app.monitor.lifecycle.report;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public final class AppContext extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
