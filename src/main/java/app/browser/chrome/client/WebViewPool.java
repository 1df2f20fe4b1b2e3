/*
 * Keeps a small array of ready-built LpWebView instances so callers can take a prepared view
 * instead of constructing one. One shared instance comes from the lazily built holder through
 * Companion.getInstance. initialize sizes the array and fills every slot; acquire takes the first
 * filled slot under the lock, or builds a new view, then rebinds its MutableContextWrapper to the
 * caller's context. recycle resets a returned view, points its wrapper back at the application
 * context and puts a newly built view into the first empty slot.
 */
package app.browser.chrome.client;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.brilaria.lazyprofit.web.LpWebView;

import app.ui.dialog.ByteTextHelper;
import app.core.log.state.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewPool {

    /**
     * Log tag passed with every Logger call in this class.
     */
    public static final String TAG = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED mode means concurrent first calls to getValue all receive the same pool, built
     * once through TagLoadCallback.
     */
    public static final Lazy<WebViewPool> lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, TagLoadCallback.instance);
    /**
     * Zero-length array used only as a monitor; only acquire synchronizes on it, while fillPool
     * and recycle do not.
     */
    public final byte[] lock = new byte[0];
    /**
     * Null until initialize runs, which acquire checks to decide whether to initialize lazily; a
     * slot becomes null once its view is taken.
     */
    public LpWebView[] pool;
    /**
     * Defaults to the processor count capped at 3, so 8 cores give 3 and 2 cores give 2;
     * initialize overwrites it.
     */
    public int poolSize;

    public WebViewPool() {
        this.poolSize = Math.min(Runtime.getRuntime().availableProcessors(), 3);
    }

    public WebViewPool(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy getLazyHolder() {
        return lazyHolder;
    }

    /**
     * Writes a new view into every slot from 0 to poolSize - 1, each on its own wrapper so its
     * base context can be swapped later. pool must already hold at least poolSize slots.
     */
    public final void fillPool(Context context) {
        int i = this.poolSize;
        for (int i2 = 0; i2 < i; i2++) {
            LpWebView[] lpWebViewArr = this.pool;
            if (lpWebViewArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                throw null;
            }
            lpWebViewArr[i2] = createWebView(new MutableContextWrapper(context));
        }
    }

    /**
     * Order matters: poolSize is set before the array is sized, and the array exists before
     * fillPool writes into it. A repeat call discards the views already pooled.
     */
    public final void initialize(Context context, int i) {
        this.poolSize = i;
        Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.poolSize, TAG);
        this.pool = new LpWebView[this.poolSize];
        fillPool(context);
    }

    public final LpWebView acquire(Context context) {
        LpWebView[] lpWebViewArr = this.pool;
        LpWebView lpWebView = null;
        if (lpWebViewArr == null) {
            // First use: the mask value 2 makes the helper keep the current poolSize.
            initializeDefault$default(this, context, 0, 2, null);
        }
        synchronized (this.lock) {
            int i = this.poolSize;
            for (int i2 = 0; i2 < i; i2++) {
                LpWebView[] lpWebViewArr2 = this.pool;
                if (lpWebViewArr2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                LpWebView pooled = lpWebViewArr2[i2];
                if (pooled == null) {
                    continue;
                }
                LpWebView[] lpWebViewArr3 = this.pool;
                if (lpWebViewArr3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // Take the first pooled view out of its slot.
                lpWebViewArr3[i2] = null;
                Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}), TAG);
                // Only the first non-null slot is taken, so [null, A, B] yields A and leaves
                // [null, null, B].
                lpWebView = pooled;
                break;
            }
            // Nothing pooled: create a fresh view.
            if (lpWebView == null) {
                lpWebView = createWebView(new MutableContextWrapper(context));
                Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}), TAG);
            }
            // Bind the view to the caller's context.
            if (lpWebView.getContext() instanceof MutableContextWrapper) {
                ((MutableContextWrapper) lpWebView.getContext()).setBaseContext(context);
            }
            // The view's wrapper now wraps the caller's context until recycle rebases it.
            return lpWebView;
        }
    }

    /**
     * Default-argument helper: bit value 2 in i2 means the size was omitted, so poolSize is used;
     * the trailing Object is ignored.
     */
    public static void initializeDefault$default(WebViewPool webViewPool, Context context, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = webViewPool.poolSize;
        }
        webViewPool.initialize(context, i);
    }

    /**
     * The returned view itself is never stored; a newly built view on its wrapper fills the first
     * empty slot, and nothing is created if all slots are full. The cast needs the view's context
     * to be a MutableContextWrapper, which views from acquire have.
     */
    public final void recycle(LpWebView lpWebView) {
        lpWebView.reset();
        Context context = lpWebView.getContext();
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context;
        // Detach the wrapper from the context it was used with.
        mutableContextWrapper.setBaseContext(lpWebView.getContext().getApplicationContext());
        int i = this.poolSize;
        for (int i2 = 0; i2 < i; i2++) {
            LpWebView[] lpWebViewArr = this.pool;
            if (lpWebViewArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (lpWebViewArr[i2] == null) {
                if (lpWebViewArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // Refill the first empty slot with a new view on the detached wrapper.
                lpWebViewArr[i2] = createWebView(mutableContextWrapper);
                return;
            }
        }
    }

    /**
     * Passing a MutableContextWrapper here is what lets acquire and recycle rebind the view's
     * context later.
     */
    public final LpWebView createWebView(Context context) {
        LpWebView lpWebView = new LpWebView(context, null, 2, null);
        lpWebView.setWebChromeClient(new Continuation(null, 1, null));
        lpWebView.setWebViewClient(new AnnotationDao(null, 1, null));
        return lpWebView;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one pool held by lazyHolder, building it on the first call.
         */
        public final WebViewPool getInstance() {
            return (WebViewPool) WebViewPool.getLazyHolder().getValue();
        }
    }
}
