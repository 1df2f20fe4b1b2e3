/*
 * Wraps the app's image library in static helpers for fetching images. preload posts pauseRequests
 * to the main thread and clears the memory cache on a TaskFuture task, swallowing any exception in
 * both. load and loadWithCallback funnel into loadResized, which fetches a Bitmap without a view
 * and resizes it only when both dimensions are given. It reports the bitmap or an error message to
 * an optional AdSourceProvider.Callback. loadInto shows an image in an ImageView with CacheMode
 * applied and makes the view visible once a drawable is set.
 */
package app.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import CoroutineIntrinsics2.TaskFuture;

import app.core.AdSourceProvider;
import app.lib.images.ImageLibrary;
import app.lib.images.ImageRequest;
import app.lib.images.load.DataOrigin;
import app.lib.images.load.engine.CacheMode;
import app.lib.images.load.engine.DebugConfig;
import app.lib.images.request.AppContext;
import app.lib.images.request.target.ImageTarget;
import app.lib.images.request.target.LoadTarget;
import app.ui.dialog.ByteTextHelper;
public class ImageLoader {

    static {
        // Runs once when the class is first loaded, before any helper executes.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public static void preload(final Context context) {

        // Posting to the main looper runs pauseRequests on the UI thread whatever thread the
        // caller is on.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ImageLibrary.get(context).pauseRequests();
                        } catch (Exception ignored) {

                        }
                    }
                });

        // The memory clear is submitted separately and is not ordered against the posted pause, so
        // it may run before or after it.
        TaskFuture.submit(new Callable<Void>() {
            @Override
            public Void call() {

                try {

                    ImageLibrary.get(context).clearMemory();

                } catch (Exception ignored) {

                }

                return null;
            }
        });
    }


    public static void load(Context context, String url) {
        // With no callback, the bitmap is only fetched and nobody is notified.
        loadWithCallback(context, url, null);
    }

    public static void loadWithCallback(Context context, String url, AdSourceProvider.Callback callback) {
        // Passing -1 for both dimensions marks them as unset, so no size override is applied.
        loadResized(context, url, callback, -1, -1);
    }

    public static void loadResized(Context context, String url, AdSourceProvider.Callback callback, int width, int height) {
        ImageRequest<Bitmap> bitmapRequest = ImageLibrary.with(context)
                .asBitmap()
                .load(url);
        // Both must be non-negative; e.g. (200, -1) keeps the original size because one side is
        // -1.
        if (width > -1 && height > -1) {
            bitmapRequest.override(width, height);
        }
        // preload() starts the request without a view target, so the bitmap reaches callers only
        // through the callback; both listener paths return true.
        bitmapRequest
                .listener(new AppContext<Bitmap>() {
                    @Override
                    public boolean onBitmapReady(Bitmap resource, Object model, LoadTarget<Bitmap> target, DataOrigin dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess(resource);
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable DebugConfig e, Object model, LoadTarget<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            // When no exception object is supplied, the message comes from
                            // ByteTextHelper instead.
                            String msg = (e != null) ? e.getMessage() : ByteTextHelper.toText(new byte[]{}, new byte[]{});
                            callback.onError(msg);
                        }
                        return true;
                    }
                }).preload();
    }
    public static void loadInto(Context context, String imageUrl, ImageView imageView) {
        ImageLibrary.with(context)
                .load(imageUrl)
                .apply(CacheMode.INSTANCE)
                .into(new ImageTarget(imageView) {
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        super.setResource(resource);
                        // Visibility is set after the superclass has applied the drawable,
                        // including when that drawable is null.
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
    }

}
