package app.view.helper;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view.
 */
public final class ImageStateHelper {

    public static final void loadImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** The like icon's look on a comment row. */
    public static final void setBackgroundRes(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static final void setIconResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
