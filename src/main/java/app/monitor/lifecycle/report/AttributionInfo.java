/*
 * Fills a new ClickableSpanBuilder through the caller's function, then shows the result in the
 * TextView with link clicks enabled.
 */
package app.monitor.lifecycle.report;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttributionInfo {
    public static final void bind(TextView tv, Function1<? super TextAppender, Unit> function2) {
        ClickableSpanBuilder builder = new ClickableSpanBuilder();
        function2.invoke(builder);
        // Without this movement method, clickable spans are drawn but ignore taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder.getBuilder());
    }
}
