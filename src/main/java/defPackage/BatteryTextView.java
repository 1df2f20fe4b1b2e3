/*
 * Draws a text label followed by a level number and, in battery mode, strokes a rectangle around
 * just the number with a filled tip on its right edge. setLevel writes the text and stores the
 * number. onDraw measures where that number starts in the laid-out text, so the outline follows
 * the digits whatever label comes before them. setBattery applies a lazily supplied serif typeface
 * and then, while battery mode is on, ignores other setTypeface calls. setColor keeps the text
 * colour and the outline paint in step.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import app.bridge.core.util.CacheLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BatteryTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * When true, onDraw adds the outline and setTypeface ignores callers; setting it through
     * setBattery also applies the battery typeface, while assigning the field directly does not.
     */
    public boolean battery;
    /**
     * Kotlin Lazy over BatteryTypefaceProvider: the typeface is produced on the first getValue and
     * reused afterwards.
     */
    public final Lazy batteryTypefaceLazy$delegate = LazyKt.lazy(BatteryTypefaceProvider.INSTANCE);
    /**
     * Reused on every draw for the outline rectangle, so onDraw allocates nothing.
     */
    public final Rect bounds = new Rect();
    /**
     * Last number passed to setLevel; onDraw uses its decimal length to find where the digits
     * begin, so it must match the trailing digits of the shown text.
     */
    public int level;
    /**
     * Separate from the text paint and used only for the outline and tip, with a stroke width of 1
     * dp.
     */
    public final Paint paint = new Paint();
    public final Rect tipBounds = new Rect();

    public BatteryTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setPadding(CacheLoader.dpToPx(4), CacheLoader.dpToPx(3), CacheLoader.dpToPx(6), CacheLoader.dpToPx(3));
        this.paint.setStrokeWidth(CacheLoader.dpToPx(1));
        this.paint.setAntiAlias(true);
        // The outline starts in the text's current colour; later colour changes must go through
        // setColor to stay matched.
        this.paint.setColor(this.getPaint().getColor());
    }

    private final Typeface getBatteryTypeface() {
        // The cast is needed because the Lazy field is raw-typed.
        return (Typeface)this.batteryTypefaceLazy$delegate.getValue();
    }

    @SuppressLint("")
    public final void setLevel(int i, String str) {
        this.level = i;
        // Without a label the text is only the digits, so 85 gives "85"; with the label "Wi-Fi" it
        // is "Wi-Fi  85", with two spaces, and the digits are still the last characters.
        if (str == null || str.length() == 0) {
            this.setText(String.valueOf(i));
        }
        else {
            this.setText(str + "  " + i);
        }
    }

    /**
     * Default-argument bridge: bit 2 of the mask marks the label as omitted, so it becomes null
     * and only the number is shown; the last parameter is not read.
     */
    public static void setLevel$default(BatteryTextView batteryTextView, int i, String s, int i2, Object object) {
        if ((i2 & 2) != 0) {
            s = null;
        }
        batteryTextView.setLevel(i, s);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first so the outline lies over it; without battery mode nothing more
        // is painted.
        super.onDraw(canvas);
        if (!this.battery) {
            return;
        }
        // Battery outline around the level digits, with a small tip on its right side.
        this.getLayout().getLineBounds(0, this.bounds);
        // The first digit's character offset is the text length minus the digit count: "Wi-Fi  85"
        // has length 9 and "85" has length 2, giving offset 7. getPrimaryHorizontal turns that
        // offset into an x position in layout coordinates.
        int primaryHorizontal = (int)this.getLayout().getPrimaryHorizontal(this.getText().length() - String.valueOf(this.level).length());
        int dimen4 = CacheLoader.dpToPx(2);
        // The left edge sits 2 dp to the right of where the digits start.
        final int i = primaryHorizontal + dimen4;
        int width3 = (int)StaticLayout.getDesiredWidth(String.valueOf(this.level), this.getPaint());
        int dimen5 = CacheLoader.dpToPx(4);
        // The right edge is the left edge plus the digits' measured width in the text paint plus 4
        // dp.
        int right = width3 + i + dimen5;
        // Vertically the outline spans the view height less 2 dp at the top and bottom, replacing
        // the line bounds read above.
        this.bounds.set(i, CacheLoader.dpToPx(2), right, this.getHeight() - CacheLoader.dpToPx(2));
        int bottom = this.bounds.bottom;
        int top = this.bounds.top;
        // The tip covers the middle third of the outline's height: with top 6 and bottom 54 the
        // span is 48, a third is 16, so the tip runs from 22 to 38.
        int top2 = top + (bottom - top) / 3;
        Rect tipBounds = this.tipBounds;
        int width = CacheLoader.dpToPx(2) + right;
        int width2 = bottom - (bottom - top) / 3;
        // The tip starts at the outline's right edge and is 2 dp wide.
        tipBounds.set(right, top2, width, width2);
        // One paint serves both shapes, stroked for the outline and filled for the tip, so its
        // style is set before each draw.
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(this.bounds, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(this.tipBounds, this.paint);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // While battery mode is on, outside typeface changes are dropped so the battery face
        // stays; setBattery calls super.setTypeface to get past this check.
        if (!this.battery) {
            super.setTypeface(typeface);
        }
    }

    public final void setBattery(boolean b) {
        this.battery = b;
        // In edit mode the typeface switch and redraw are skipped. Turning battery mode off only
        // clears the flag, and the current typeface stays.
        if (b && !this.isInEditMode()) {
            super.setTypeface(this.getBatteryTypeface());
            // postInvalidate schedules the redraw that adds the outline and may be called from any
            // thread.
            this.postInvalidate();
        }
    }

    /**
     * Updates the text colour and the outline paint together; invalidate makes the outline repaint
     * with the new paint colour.
     */
    public final void setColor(@ColorInt int color) {
        this.setTextColor(color);
        this.paint.setColor(color);
        super.invalidate();
    }
}
