/*
 * A text view that draws a straight line under its text after the normal text drawing. The line is
 * as long as the measured text, runs 10px below the baseline, and uses a paint whose color is
 * copied from the text color at construction. Changing the thickness updates the paint and
 * redraws.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnderlineTextView extends AppCompatTextView {

    /**
     * Stroke width in pixels; changes through the setter also reach the paint.
     */
    public float underlineThickness = 4f; // 设置下划线厚度
    public final Paint underlinePaint = new Paint();

    public final float getUnderlineThickness() {
        return this.underlineThickness;
    }

    public final void setUnderlineThickness(float value) {
        this.underlineThickness = value;
        this.underlinePaint.setStrokeWidth(this.underlineThickness);
        // Requests a redraw so the new thickness shows.
        this.invalidate();
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 drops `attrs`; bit 4 forces `defStyle` to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        // Mask 4 keeps `attrs` and sets `defStyle` to 0.
        this(context,attrs,0, 4, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The color is read once here, so later text-color changes leave the line's color
        // unchanged.
        this.underlinePaint.setColor(this.getCurrentTextColor());
        this.underlinePaint.setStrokeWidth(underlineThickness);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = this.getText().toString();
        // Measures the whole text as one run with the view's own text paint.
        float textWidth = this.getPaint().measureText(text);

        float x = 0f;
        // 10px below the first line's baseline, in raw pixels not scaled by density.
        float y = this.getBaseline() + 10;

        canvas.drawLine(x, y, x + textWidth, y, this.underlinePaint);
    }
}
