/*
 * Draws two strings read from XML as one centered line, with the second string shrunk to 70% and
 * raised as a superscript. The constructor stores both attributes, with null read as empty.
 * `onFinishInflate` builds the spanned text and replaces the view's text with it. If either string
 * is empty the view ends up with empty text.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.teltavik.fread.R;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("AppCompatCustomView")
public final class SuperscriptTextView extends TextView {
    public String primaryText;
    public String secondaryText;

    public SuperscriptTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontSizeFlagView);
        // Index 1 feeds `primaryText` and index 0 feeds `secondaryText`; a missing attribute
        // becomes "", never null.
        String it = array.getString(1);

        if(it == null) {
            it = "";
        }

        this.primaryText = it;
        it = array.getString(0);

        if(it == null) {
            it = "";
        }

        this.secondaryText = it;
        // Recycled only after both strings have been copied into fields.
        array.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.centerText();
        // Runs after inflation, so this spanned text replaces any plain text set by the layout.
        this.setText((CharSequence)this.buildSpannedText());
    }

    public final void centerText() {
        this.setGravity(Gravity.CENTER);
    }

    public final SpannableString buildSpannedText() {
        boolean isEmpty;
        CharSequence primary = this.primaryText;
        String secondary = this.secondaryText;
        SpannableString spannableString = null;
        // Both strings must be non-empty; if either is empty, control falls through to return an
        // empty SpannableString.
        if (primary != null && primary.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            if (secondary != null && secondary.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                // For primary "12" and secondary "pt" this gives "12pt". Every span below covers
                // index 2 up to 4, only the secondary part.
                SpannableString spannableString1 = new SpannableString(Intrinsics.stringPlus(this.primaryText, this.secondaryText));

                // Flag 0 applies no span-inclusion flags.
                spannableString1.setSpan(new RelativeSizeSpan(0.7F), this.primaryText.length(), spannableString1.length(), 0);
                spannableString1.setSpan(new SuperscriptSpan(), this.primaryText.length(), spannableString1.length(), 0);
                spannableString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), this.primaryText.length(), spannableString1.length(), 0); // 右对齐
                spannableString = spannableString1;
                return spannableString;
            }
        }

        // Reached when either string is null or empty, so the whole label is cleared rather than
        // showing one part alone.
        return new SpannableString("");
    }
}
