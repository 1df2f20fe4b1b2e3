package app.widget.core.animation.interpolator;

/** Interpolations of an animated value by its progress; ValueInterpolator is the int one. */
public interface Interpolation {

    /** The value between start and end for a progress between progressStart and progressEnd. */
    interface IntInterpolator {
        int interpolate(int start, int end, int currentValue, int progress, int progressStart, int progressEnd);
    }
}
