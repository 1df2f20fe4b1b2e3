/*
 * Builds one SpannableStringBuilder by appending text segments, each styled through its own
 * callback. Each append creates a fresh BottomActionDialog, which is passed as the AppEnv the
 * callback configures. Whatever click span or color span the callback set is then laid over just
 * that segment's range. An AppContext span is added whenever refresh observation is off.
 * textLength tracks the end offset used for every span range.
 */
package app.monitor.lifecycle.report;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableSpanBuilder implements TextAppender {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int textLength;

    @Override
    public void append(String text, Function1<? super AppEnv, Unit> action) {
        // The start is taken before appending so spans cover only the new text: after "ab",
        // appending "cd" gives the range 2 to 4.
        int start = textLength;
        builder.append(text);

        textLength += text.length();
        BottomActionDialog config = new BottomActionDialog();
        Function1<? super AppEnv, Unit> callback = action;
        // A null action leaves the config at its defaults, so only the default-driven spans apply.
        if (callback != null) {
            callback.invoke(config);
        }
        ClickableSpan darkModeClickableSpan = config.getClickSpan();
        if (darkModeClickableSpan != null) {
            builder.setSpan(darkModeClickableSpan, start, getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // INCLUSIVE_EXCLUSIVE means text later inserted at this segment's start falls inside the
        // AppContext span.
        if (!config.isRefreshObservable()) {
            AppContext appContext = new AppContext();
            builder.setSpan(appContext, start, getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan foregroundColorSpan = config.getColorSpan();
        if (foregroundColorSpan != null) {
            builder.setSpan(foregroundColorSpan, start, getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    public final int getEnd() {
        return textLength;
    }

    public final SpannableStringBuilder getBuilder() {
        return this.builder;
    }
}
