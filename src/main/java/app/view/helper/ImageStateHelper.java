package app.view.helper;

import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view.
 */
public final class ImageStateHelper {

    public static final void loadImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
