/*
 * Clamps progress to its window and scales the start-to-end distance by the fraction of the window
 * covered.
 */
package app.widget.core.animation.interpolator;

/** Linearly maps progress between progressStart and progressEnd onto the range start..end. */
public class ValueInterpolator implements Interpolation.IntInterpolator {

    @Override
    public int interpolate(int start, int end, int currentValue, int progress, int progressStart, int progressEnd) {
        if (progress >= progressEnd) {
            start = end;
        } else if (progress > progressStart) {
            // E.g. 0 to 100 over the window 10..20 at progress 15 yields 50, and the float result
            // is truncated toward zero.
            start = (int) (start + (end - start) * ((progress - progressStart) * 1.0f / (progressEnd - progressStart)));
        }
        return start;
    }
}
