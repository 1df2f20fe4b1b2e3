/*
 * Builds a SpannableString that colors the first case-sensitive match of firstToken and a later
 * match of secondToken, each with its own ForegroundColorSpan, without changing the text.
 */
package app.ui.dialog.prefetch.cache;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.text.StringsKt;

public final class SpanUtils {
    public static final SpanUtils INSTANCE;
    
    public final SpannableString highlight(java.lang.String text, java.lang.String firstToken, java.lang.String secondToken, int firstColor, int secondColor) {
        int start = StringsKt.indexOf(text, firstToken, 0, false);
        // The search begins one past start: for "a-b-c" with both tokens "-", start is 1 and end
        // is 3. If firstToken is missing, start + 1 is 0, so the whole text is searched.
        int end = StringsKt.indexOf(text, secondToken, start + 1, false);
        SpannableString spannableString = new SpannableString(text);
        if (start != -1) {
            int firstEnd = firstToken.length() + start;
            // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            spannableString.setSpan(new ForegroundColorSpan(firstColor), start, firstEnd, 33);
        }
        if (end != -1) {
            int secondEnd = secondToken.length() + end;
            spannableString.setSpan(new ForegroundColorSpan(secondColor), end, secondEnd, 33);
        }
        return spannableString;
    }
    
    static {
        SpanUtils instance = new SpanUtils();
        INSTANCE = instance;
    }
}
