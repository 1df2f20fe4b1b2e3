package app.cache.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads a picture from its address into an image view, with a placeholder while it loads or when it fails.
 */
public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    public final void load(ImageView owner, String url, ImageView target, int placeholder, int error, int radius) {
        Glide.with(owner).load(url).placeholder(placeholder).error(error).transform(new RoundedCorners(radius)).into(target);
    }
}
