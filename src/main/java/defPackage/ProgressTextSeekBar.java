/*
 * A seek bar that draws a caller-supplied text label which travels with the thumb. The constructor
 * sets up a 16sp anti-aliased paint and pads both sides by half of a 46dp thumb width. `onDraw`
 * measures the label and places it horizontally in proportion to progress/max, so it sits over the
 * thumb across the whole track.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.teltavik.fread.R;

public final class ProgressTextSeekBar extends AppCompatSeekBar {
    public Paint textPaint;
    public String progressText;
    public final Rect textBounds;
    /**
     * The 46dp thumb width in pixels; used both for side padding and for the text offset in
     * `onDraw`.
     */
    public final int thumbWidth;

    public ProgressTextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPaint = new TextPaint();
        this.textBounds = new Rect();
        // Computed before `initPaint`, which reads it to set the padding.
        this.thumbWidth = this.dpToPx(46.0F);
        this.initPaint();
        // Set to empty last so `onDraw` never measures a null label.
        this.progressText = "";
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = this.progressText;
        this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        // Fraction of the track covered, e.g. progress 50 of max 100 gives 0.5.
        float progressRatio = (float)this.getProgress() / (float)this.getMax();
        // Centers the text in a thumb-width cell (integer halving), then shifts left by the same
        // fraction of a thumb. With thumb 92px, text 40px and ratio 0.5: 26 - 46 = -20.
        float xOffset = (float)((this.thumbWidth - this.textBounds.width()) / 2) - (float)this.thumbWidth * progressRatio;
        // Continuing the example: a 600px-wide bar gives 600 * 0.5 - 20 = 280px.
        float xPosition = (float) this.getWidth() * progressRatio + xOffset;
        // Adds half the text height to the vertical center, because `drawText` takes a baseline
        // and the text rises above it.
        float yPosition = (float) this.getHeight() / 2.0F + ((float)this.textBounds.height()) / 2.0F;
        canvas.drawText(text, xPosition, yPosition, this.textPaint);
    }

    public final void setProgressText(String text) {
        this.progressText = text;
        // Asks for a new layout pass after the label changes.
        this.requestLayout();
    }

    public final int dpToPx(float dp) {
        // The float result is truncated toward zero by the int cast.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    public final int spToPx(float sp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.getResources().getDisplayMetrics());
    }

    public final void initPaint() {
        Paint paint = this.textPaint;
        paint.setAntiAlias(true);
        paint.setColor(this.getContext().getResources().getColor(R.color.tn));
        paint.setTextSize((float)this.spToPx(16.0F));
        // Half a thumb of padding on each side keeps the thumb, and the label above it, from being
        // clipped at either end.
        this.setPadding(this.thumbWidth / 2, 0, this.thumbWidth / 2, 0);
    }
}
