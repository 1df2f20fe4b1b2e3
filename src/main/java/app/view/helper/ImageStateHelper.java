package app.view.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image resource into a view by Glide. */
public final class ImageStateHelper {

    public static final void loadImage(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }
}
