/*
 * A WebView subclass that follows a lifecycle owner and checks whether its rendered page is blank.
 * Once registered through setLifecycleOwner, ON_RESUME turns JavaScript and timers on, ON_STOP
 * pauses the view, and ON_DESTROY unregisters the view and calls release, which hands it to
 * WebViewPool. startBlankMonitor posts one shared runnable 100 ms later. That runnable draws the
 * view into a bitmap and, if the page is judged blank, posts the stored BlankCallback.
 * stopBlankMonitor and release cancel a check that is still pending, and reset clears loading
 * state, clients, cache, form data and history, then detaches the view from its parent.
 */
package com.brilaria.lazyprofit.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;

import app.ui.dialog.ByteTextHelper;
import app.browser.chrome.client.Continuation;
import app.browser.chrome.client.AnnotationDao;
import app.browser.chrome.client.StringDecoder;
import app.browser.chrome.client.WebViewPool;
import app.core.log.state.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LpWebView extends WebView implements LifecycleEventObserver {
    public LpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        StringDecoder.INSTANCE.attach(context, this);
    }

    /**
     * Bit 2 of mask drops attrs. For example, mask 2 passes null to the main constructor, while
     * mask 0 or 1 passes attrs through.
     */
    public LpWebView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Set once per instance when the object is created, and passed as the second argument of every
     * Logger call below.
     */
    public final String baseUrl = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Read through getCallback. While it is null, a blank result notifies nobody.
     */
    public BlankCallback refreshObservable;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // ON_STOP, not ON_PAUSE, pauses the view, and any other event is ignored. On ON_DESTROY
        // the observer is removed before release, so no later event reaches a view that is already
        // back in the pool.
        switch (event) {
            case ON_RESUME:
                Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), baseUrl);
                onResume();
                break;
            case ON_STOP:
                Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), baseUrl);
                onPause();
                break;
            case ON_DESTROY:
                Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), baseUrl);
                source.getLifecycle().removeObserver(this);
                release();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        // JavaScript is turned back on at every resume because release turns it off. resumeTimers
        // acts on WebView timers for the whole process, not just this view.
        getSettings().setJavaScriptEnabled(true);
        resumeTimers();
    }

    @Override
    public String getUrl() {
        final String s = super.getOriginalUrl();
        // Prefers the URL that started the current entry and falls back to the current URL only
        // when that is null.
        return s == null ? super.getUrl() : s;
    }

    @Override
    public boolean canGoBack() {
        final WebBackForwardList history = copyBackForwardList();
        final int index = history.getCurrentIndex();
        // With current index 0 this is -1 and the check below is skipped. With index 3, entry 2 is
        // inspected.
        final int backPageIndex = index - 1;

        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + backPageIndex, baseUrl);
        if (backPageIndex >= 0) {
            final WebHistoryItem backPageItem = history.getItemAtIndex(backPageIndex);
            Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (backPageItem != null ? backPageItem.getUrl() : null), baseUrl);
            // If the previous entry's URL equals the text from ByteTextHelper, back navigation is
            // refused even when super would allow it. A null entry compares as null.
            if (Intrinsics.areEqual(backPageItem != null ? backPageItem.getUrl() : null, ByteTextHelper.toText(new byte[]{}, new byte[]{})))
                return false;
        }


        final boolean result = super.canGoBack();

        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + result, baseUrl);
        return result;
    }

    // region refresh
    public final class BlankMonitorRunnable implements Runnable {
        @Override
        public void run() {
            LpWebView view = LpWebView.this;
            checkBlank(view);
        }

        // The page counts as blank when every second row matches the top-left pixel colour.
        public static final void checkBlank(LpWebView view) {
            // An unmeasured view is skipped, because Bitmap.createBitmap throws for a zero width
            // or height.
            if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0)
                return;
            final long startTime = System.currentTimeMillis();

            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            int color = bitmap.getPixel(0, 0);

            Logger.write(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + color, getBaseUrl(view));

            // Whole rows are compared against a row filled with the corner colour. For example,
            // with height 5 the rows checked are 0, 2 and 4, and the first mismatch stops the
            // scan.
            int[] blankImg = new int[width];
            Arrays.fill(blankImg, color);
            int[] pixelArray = new int[width];
            int step = 2;
            boolean isBlank = true;
            for (int row = 0; row < height; row += step) {
                bitmap.getPixels(pixelArray, 0, width, 0, row, width, 1);
                if (!Arrays.equals(blankImg, pixelArray)) {
                    isBlank = false;
                    break;
                }
            }

            Logger.write(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime) + ByteTextHelper.toText(new byte[]{}, new byte[]{}), getBaseUrl(view));

            // Freed after the scan, since nothing reads the bitmap afterwards.
            bitmap.recycle();

            Logger.write(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + isBlank, getBaseUrl(view));
            if (!isBlank)
                return;

            // onBlank runs on a later pass of the view's message queue, not inside the scan.
            view.post(() -> notifyCallback(view));
        }

        public static final void notifyCallback(LpWebView view) {
            BlankCallback callback = getCallback(view);
            if (callback != null) {
                callback.onBlank();
            }
        }
    }

    /**
     * Created on first use and then reused, so the removeCallbacks calls in start and stop match
     * the instance that postDelayed queued.
     */
    public final Lazy mBlankMonitorRunnable$delegate = LazyKt.lazy(new Function0<BlankMonitorRunnable>() {
        public final BlankMonitorRunnable invoke() {
            return new LpWebView.BlankMonitorRunnable();
        }
    });

    public static final BlankCallback getCallback(LpWebView $this$callback) {
        return $this$callback.refreshObservable;
    }

    public static interface BlankCallback {
        void onBlank();
    }

    public static final String getBaseUrl(LpWebView $this$baseUrl) {
        return $this$baseUrl.baseUrl;
    }

    private final BlankMonitorRunnable getMBlankMonitorRunnable() {
        return (BlankMonitorRunnable) mBlankMonitorRunnable$delegate.getValue();
    }
    // endregion refresh

    // region pool


    public final void setCustomWebViewClient(AnnotationDao client) {
        // A null client becomes a plain WebViewClient, and reset relies on this when it passes
        // null.
        super.setWebViewClient(client == null ? new WebViewClient() : client);
    }

    public final void setCustomWebChromeClient(Continuation client) {
        super.setWebChromeClient(client);
    }

    // endregion pool

    // region lifecycle


    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public final void release() {
        // JavaScript is turned off and any pending check is cancelled before the pool takes the
        // view back.
        getSettings().setJavaScriptEnabled(false);
        stopBlankMonitor();
        WebViewPool.Companion.getInstance().recycle(LpWebView.this);
    }

    public final void setBlankMonitorCallback(LpWebView.BlankCallback callback) {
        this.refreshObservable = callback;
    }
    // endregion lifecycle

    // region funcs

    public final void startBlankMonitor() {
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), baseUrl);
        // Removing first keeps at most one check queued. Each repeated call pushes the check to
        // 100 ms after the latest call.
        removeCallbacks(getMBlankMonitorRunnable());
        postDelayed(getMBlankMonitorRunnable(), 100L);
    }

    public final void reset() {
        stopLoading();
        removeAllViews();
        setCustomWebViewClient(null);
        setCustomWebChromeClient(null);
        loadUrl(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        clearCache(true);
        clearFormData();
        clearHistory();

        // Detaching last lets the pooled view be added to a new parent without an "already has a
        // parent" error.
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
            parent.removeView(this);
    }

    public final void stopBlankMonitor() {
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), baseUrl);
        // Cancels only a check that has not run yet. An onBlank already posted by checkBlank still
        // fires.
        removeCallbacks(getMBlankMonitorRunnable());
    }
}
