/*
 * Static helpers for Android views, grouped by concern. Debounced clicks go from
 * setDebouncedClickListener, or its Compat and mask-driven Defaults wrappers, through
 * handleDebouncedClick, which keeps a last-click time per view in CacheLoader. Blurred images go
 * from loadBlurredImage through blur into blurBitmap, which runs a RenderScript intrinsic blur.
 * expandTouchArea posts work to the parent view, so it only takes effect for a view that already
 * has a parent. The remaining helpers cover visibility, Lottie playback, rounded backgrounds,
 * bitmap capture, status bar height and activity lookup.
 */
package app.bridge.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Common global auxiliary operations.
 */
public final class ViewUtils {

    /**
     * Posting defers reading the hit rect until after pending layout. A view with no parent, or
     * whose parent is not a View, gets no delegate.
     */
    public static final void expandTouchArea(View view, final int extraPx) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            final View parentView = parent instanceof View ? (View) parent : null;
            if (parentView != null) {
                parentView.post(new Runnable() {
                    public final void run() {
                        applyExpandedTouchDelegate(view, extraPx, parentView);
                    }
                });
            }
        }
    }

    /**
     * Example: hit rect (10,20,50,60) with extraPx 8 becomes (2,12,58,68) in parent coordinates. A
     * parent holds one TouchDelegate, so expanding a second child of the same parent replaces the
     * first.
     */
    public static final void applyExpandedTouchDelegate(View view, int extraPx, View parentView) {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        bounds.left -= extraPx;
        bounds.top -= extraPx;
        bounds.right += extraPx;
        bounds.bottom += extraPx;
        parentView.setTouchDelegate(new TouchDelegate(bounds, view));
    }

    // Bit 0 of the mask selects the default interval of 400 ms.
    public static void setDebouncedClickListenerDefaults(View view, long interval, Function1 listener, int mask, Object unused) {
        if ((mask & 1) != 0) {
            interval = (long)400;
        }

        setDebouncedClickListener(view, interval, listener);
    }
    /**
     * Same mask rule as the method above: mask 1 with interval 100 debounces at 400 ms, while mask
     * 0 keeps 100.
     */
    public static void setDebouncedClickListenerCompatDefaults(View view, long interval, Function1 listener, int mask, Object unused) {
        if ((mask & 1) != 0) {
            interval = (long)400;
        }

        setDebouncedClickListenerCompat(view, interval, listener);
    }

    public static final void playLottie(LottieAnimationView view, String imagesDir, String animationPath, int repeatCount) {
        if (view != null) {
            try {
                // A null imagesDir throws here, and the catch below swallows it, so nothing plays.
                // An empty string falls back to the "images" folder.
                if (imagesDir.length() > 0) {
                    view.setImageAssetsFolder(imagesDir);
                } else {
                    view.setImageAssetsFolder("images");
                }

                view.setAnimation(animationPath);
                view.setRepeatCount(repeatCount);
                view.playAnimation();
            } catch (Throwable e) {
                // Animation failures are ignored.
            }

        }
    }

    /**
     * The color is set after the shape and radius, and the caller gets a new drawable on each
     * call.
     */
    public static final Drawable createRoundedDrawable(@ColorInt int color, float cornerRadiusPx) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadiusPx);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Draws the view into a bitmap, reusing the given bitmap and canvas when possible.
     * Returns null if the view has no size.
     */
    public static final Bitmap captureViewBitmap(View view, Bitmap cacheBmp, Canvas cacheCanvas) {
        Bitmap result = null;
        // A view with zero width or height, for example before layout, yields null and leaves
        // cacheBmp untouched.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            if (cacheBmp != null && cacheBmp.getWidth() == view.getWidth() && cacheBmp.getHeight() == view.getHeight()) {
                // A same-size cached bitmap is cleared and reused instead of reallocated.
                cacheBmp.eraseColor(0);
            } else {
                if (cacheBmp != null) {
                    // A mismatched cached bitmap is recycled, so the caller must drop its old
                    // reference and keep only the returned bitmap.
                    cacheBmp.recycle();
                }
                // RGB_565 stores no alpha, so transparent parts of the view come out black.
                cacheBmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            }
            if (cacheCanvas == null) {
                cacheCanvas = new Canvas();
            }
            cacheCanvas.setBitmap(cacheBmp);
            cacheCanvas.save();
            // Undoing the scroll offset puts the visible content at the bitmap origin; with
            // scrollY 300, content row 300 is drawn at row 0.
            cacheCanvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
            view.draw(cacheCanvas);
            cacheCanvas.restore();
            // Detaching lets the caller reuse the canvas without it still pointing at this bitmap.
            cacheCanvas.setBitmap(null);
            cacheBmp.prepareToDraw();
            result = cacheBmp;
        }
        return result;
    }
    public static final void show(View view) {
        // 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE. Each helper skips the setter when the
        // state already matches.
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
        }

    }

    public static final void hide(View view) {
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }

    }

    public static final void setInvisible(View view) {
        if (view.getVisibility() != 4) {
            view.setVisibility(4);
        }

    }

    public static final void setDebouncedClickListener(View view, final long interval, Function1<? super View, Unit> listener) {
        view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The outer view is the key for the stored click time, while the clicked view is
                // what the listener receives.
                handleDebouncedClick(view, interval, listener, it);
            }
        });
    }
    public static final void setDebouncedClickListenerCompat(View view, final long interval, Function1<? super View, Unit> listener) {
        setDebouncedClickListener(view, interval, listener);
    }

    /**
     * Gets the status bar height, falling back to 25dp.
     *
     * @return int
     */
    public static final int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the resource is absent. Both that case and a zero size fall
        // back to 25dp.
        int statusBarHeightRes = AppUtils.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightRes > 0) {
            statusBarHeight = AppUtils.getApp().getResources().getDimensionPixelSize(statusBarHeightRes);
        }
        return statusBarHeight > 0 ? statusBarHeight : CacheLoader.dpToPx(25);
    }

    public static final void loadBlurredImage(final ImageView imageView, final Context context, int sourceResId, String url, final int radius) {
        Glide.with(context)
                .asBitmap().load(url).placeholder(sourceResId).error(sourceResId)
                .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                    Target<Bitmap> target,
                    DataSource dataSource, boolean isFirstResource) {
                // Blurring runs at full size, since sampling is 1.0.
                if (resource != null) {
                    if (context != null) {
                        imageView.setImageBitmap(ViewUtils.blur(context, resource, radius, 1.0F));
                    }
                }

                // Returning true tells Glide the result is handled, so into() does not overwrite
                // the blurred bitmap with the raw one.
                return true;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model,
                    Target<Bitmap> target,
                    boolean isFirstResource) {
                // Returning false lets Glide apply its normal failure handling, including the
                // sourceResId error drawable.
                return false;
            }
        }).into(imageView);
    }

    public static final Bitmap blur(Context context, Bitmap srcBitmap, int radius, float sampling) {
        return blurBitmap(context, srcBitmap, radius, sampling);
    }

    /**
     * Scales the image by the sampling factor and blurs it; returns the original image if blurring fails.
     */
    public static final Bitmap blurBitmap(Context context, Bitmap image, int radius, float sampling) {
        RenderScript rsRenderScript = null;
        try {
            // Example: 1080x1920 with sampling 0.25 becomes 270x480, and that smaller bitmap is
            // what gets returned.
            Bitmap scaledImage = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * sampling), Math.round(image.getHeight() * sampling), false);
            rsRenderScript = RenderScript.create(context);
            Allocation rsInPutAllocation = Allocation.createFromBitmap(rsRenderScript, scaledImage);
            Allocation rsOutPutAllocation = Allocation.createTyped(rsRenderScript, rsInPutAllocation.getType());
            ScriptIntrinsicBlur rsBlur = ScriptIntrinsicBlur.create(rsRenderScript, Element.U8_4(rsRenderScript));
            rsBlur.setInput(rsInPutAllocation);
            // ScriptIntrinsicBlur accepts radii only in (0, 25]; other values throw, landing in
            // the catch below.
            rsBlur.setRadius(radius);
            rsBlur.forEach(rsOutPutAllocation);
            rsOutPutAllocation.copyTo(scaledImage);
            return scaledImage;
        } catch (Throwable e) {
            // Any failure returns the input unchanged, so callers cannot tell whether a blur
            // happened.
            return image;
        } finally {
            if (rsRenderScript != null) {
                // The RenderScript context is destroyed on both the success and failure paths.
                rsRenderScript.destroy();
            }
        }
    }

    /**
     * Unwraps the context until an AppCompatActivity is found; returns null if there is none.
     */
    public static final AppCompatActivity getActivity(Context context) {
        // Only the androidx and platform ContextThemeWrapper classes are unwrapped. Any other
        // context, such as an Application or a plain ContextWrapper, ends the search with null,
        // and so does a null context.
        while (!(context instanceof AppCompatActivity)) {
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
                continue;
            }
            if (!(context instanceof android.view.ContextThemeWrapper)) {
                return null;
            }
            context = ((android.view.ContextThemeWrapper) context).getBaseContext();
        }

        return (AppCompatActivity) context;
    }

    public static final AppCompatActivity getActivity(View view) {
        return getActivity(view.getContext());
    }

    public static final void handleDebouncedClick(View view, long interval, Function1 listener, View clickedView) {
        // Views tagged "click" are skipped.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), "click")) {
            long now = SystemClock.elapsedRealtime();
            long lastClick = CacheLoader.getLastClickTime(view);
            // With interval 400 and a last click at 700, a click at 1000 (gap 300) is dropped,
            // while one at 1200 (gap 500) runs.
            if (now - lastClick > interval) {
                listener.invoke(clickedView);
                // The time is saved only for accepted clicks, so dropped taps don't extend the
                // window. It is saved after the listener runs, so no time is recorded if the
                // listener throws.
                CacheLoader.setLastClickTime(view, now);
            }

        }
    }
}
