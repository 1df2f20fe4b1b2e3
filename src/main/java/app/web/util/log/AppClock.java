/*
 * Hosts a web page in a pooled web view, covering it with a loading overlay until the page is
 * nearly loaded and swapping in an error layout when loading fails or the page is detected as
 * blank. initView runs initArguments, which reads scene, sub-scene and extra parameters, attaches
 * the web view and prepares the overlay views. It then runs initWeb, which builds the URL and
 * wires the listener and JS bridge before the first load, and finally showLoading. The anonymous
 * WebEventListener gets page callbacks through the client and chrome wrappers and updates load
 * flags, timing and ObjectHelper reports. Load flags, error text, console message, page mode and
 * last click time are static, so every instance shares them, while loadFinishedHandled and the
 * views belong to each instance.
 */
package app.web.util.log;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.brilaria.lazyprofit.web.LpWebView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.alex.alexplugin.AlexChaosPlugin;

import app.browser.chrome.AnnotationDao;
import app.browser.chrome.ResultCode;
import app.browser.chrome.SearchConfig;
import app.web.util.ErrorLayoutConfig;
import com.teltavik.fread.R;
import app.data.goods.vip.AppEnv;
import app.browser.chrome.databinding.VipBugFragmentBinding;
import app.core.log.state.BundleArgs;
import app.core.log.state.Logger;
import app.web.util.popup.PopupHandler;
import app.web.util.tracking.ObjectHelper;
import app.iap.bridge.support.ResultKt;
import app.vip.main.bridge.MessageFormatter;
import app.browser.chrome.iap.FunctionReference;
import app.vip.main.VipState;
import app.browser.chrome.client.Continuation;
import app.browser.chrome.client.WebEventListener;
import app.browser.chrome.client.WebViewPool;
import app.ui.dialog.ByteTextHelper;

/**
 * The inherited binding field holds the layout from inflateBinding and is null-checked before most
 * uses here.
 */
public final class AppClock extends AttributionInfo<VipBugFragmentBinding> {
    /**
     * Set once progress reaches 80 and cleared by onRetryClick, onPause and onDestroy; because it
     * is static, one instance setting or clearing it affects every other instance.
     */
    public static boolean pageAlmostLoaded;
    /**
     * Read and written only by DebounceGuard.isFastClick; it starts at 0, so the first call is
     * never counted as fast.
     */
    public static long lastClickTime;
    public static final String TAG = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    /**
     * Holder for the click guard and the page mode getter, reached statically as in a Kotlin
     * companion object.
     */
    public static final DebounceGuard Companion = new DebounceGuard(null);
    /**
     * Starts true and becomes false on the first onPageFinished; load-time reports send it as the
     * still-loading flag.
     */
    public static boolean loading = true;
    /**
     * Set false by onReceivedError and set true again when a load finishes or nearly finishes
     * without an error; the JS-bridge result callback reads it to pick its status.
     */
    public static boolean loadSuccess = true;
    /**
     * Holds the error code joined directly to the description, with no separator: code -2 and "net
     * down" give "-2net down".
     */
    public static String errorDescription = "";
    public static String errorUrl = "";
    /**
     * Latest console line from the page, kept so the blank-page report can include it.
     */
    public static String lastConsoleMessage = "";
    /**
     * buildUrl overwrites this only when the extra map contains the mode key, so otherwise it
     * keeps the value from an earlier page.
     */
    public static String pageMode = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    /**
     * Extra query pairs from the arguments; null when the argument is missing or is not a HashMap,
     * and then buildUrl appends nothing for it.
     */
    public HashMap<String, String> extraParams;
    /**
     * The error, retry and close views come either from the binding or from a custom error layout;
     * setupLoadingViews decides which.
     */
    public View errorCloseView;
    public Function0<Unit> closeCallback;
    public int backgroundRes;
    public ResultCode resultCode;
    public View errorView;
    public FunctionReference vipEquityHelper;
    /**
     * Once-per-load guard for the completion branch of onPageFinished; only onRetryClick resets
     * it.
     */
    public boolean loadFinishedHandled;
    public AppEnv appEnv;
    public ErrorLayoutConfig errorLayoutConfig;
    public JSBuilder jsBuilder;
    public View retryView;
    public LpWebView webView;
    public MessageFormatter vipDialogController;
    public boolean errorFlag;
    /**
     * Empty defaults keep the length checks in buildUrl away from null.
     */
    public String scene = "";
    public String subScene = "";
    public String url = "";
    /**
     * A single listener instance is passed to both the client wrapper and the chrome wrapper in
     * initJsBuilder, so the timer and error flag are shared across both kinds of callback.
     */
    public final WebEventListener webEventListener = new WebEventListener() {
        public long startTime;
        // Per-load error marker: onReceivedError sets it and onReceivedTitle clears it. While it
        // is set, finishing or nearly finishing the page does not mark success or show the popup.
        public boolean hasError;

        @Override
        public boolean handleUrl(String url) {
            // Returns false for every URL, so this listener takes over no navigation.
            return false;
        }

        @Override
        public void onConsoleMessage(ConsoleMessage message) {
            // Runs the interface's default body first, then stores level, source, line number and
            // message text in the shared console field.
            WebEventListener.DefaultImpls.onConsoleMessage(this, message);
            setLastConsoleMessage(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + message.messageLevel()
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + message.sourceId()
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + message.lineNumber()
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + message.message());
            Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getLastConsoleMessage(),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + url + "\n " + urlOf(AppClock.this),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // The progress is read at finish time because only 95 or more counts as a completed
            // load below.
            int progress = view.getProgress();
            Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + progress,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + elapsed,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // Loading is cleared on every finish, even one that follows an error.
            setLoading(false);
            if (!hasError) {
                setLoadSuccess(true);
            }
            // Runs at most once per load: a finish at 100 with the guard false starts the monitor
            // and hides the overlay, and later finishes are ignored until onRetryClick clears the
            // guard.
            if (progress >= 95 && !isLoadFinishedHandledOf(AppClock.this)) {
                setLoadFinishedHandledOf(AppClock.this, true);
                long loadTime = System.currentTimeMillis() - startTime;
                Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + loadTime
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                LpWebView lpWebView = webViewOf(AppClock.this);
                // The blank monitor starts only after the page counts as loaded; its callback, set
                // in initWebView, shows the error view.
                lpWebView.startBlankMonitor();
                hideLoadingDelayedOf(AppClock.this, loadTime);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + progress,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // Fires once per reset of the shared flag: progress values of 60, 85 and 100 trigger
            // it only at 85.
            if (progress >= 80 && !isPageAlmostLoaded()) {
                long elapsed = System.currentTimeMillis() - startTime;
                Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + progress
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + elapsed
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                setPageAlmostLoaded(true);
                if (!hasError) {
                    // The popup and the show reports are sent only when this load has no error.
                    onPageAlmostLoadedOf(AppClock.this, elapsed);
                    setLoadSuccess(true);
                }
            }
        }

        @Override
        public void onReceivedTitle(String url, WebView view) {
            // Each received title restarts the timer and clears the error flag, so elapsed values
            // are measured from the most recent title.
            startTime = System.currentTimeMillis();
            hasError = false;
            // null tag with mask 2 falls back to the logger's default tag
            Logger.logDefault(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + url, null, 2, null);
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + errorCode
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + description
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + failingUrl,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // Records the error in shared state, marks the load failed, removes the overlay and
            // shows the error view, in that order, before reporting.
            setErrorUrl(failingUrl);
            setErrorDescription(errorCode + "" + description);
            setLoadSuccess(false);
            hasError = true;
            hideLoadingOnError(AppClock.this);
            showErrorViewOf(AppClock.this);
            long elapsed = System.currentTimeMillis() - startTime;
            // Reports the shared loading flag, which is still true if no onPageFinished has
            // arrived yet.
            boolean stillLoading = isLoading();
            String description1 = getErrorDescription();
            ObjectHelper.reportLoadTime(elapsed,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}), failingUrl, stillLoading, description1);
            String pageScene = sceneOf(AppClock.this);
            String description2 = getErrorDescription();
            ObjectHelper.reportLoadResult(pageScene,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}), false, failingUrl, description2);
        }
    };

    /**
     * Cancel on the loading overlay hides the overlay and then calls the close callback if one was
     * set.
     */
    public static final void onLoadingBackClick(AppClock fragment, View view) {
        fragment.hideLoading();
        Function0<Unit> callback = fragment.closeCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Static accessors like this one let the lambdas and anonymous classes reach instance members
     * and shared state through a single route.
     */
    public static final String urlOf(AppClock fragment) {
        return fragment.url;
    }

    public static final void hideLoadingOf(AppClock fragment) {
        fragment.hideLoading();
    }

    public static final void setErrorUrl(String value) {
        errorUrl = value;
    }

    public static final String sceneOf(AppClock fragment) {
        return fragment.scene;
    }

    public static final void hideLoadingOnError(AppClock fragment) {
        fragment.hideLoading();
    }

    public static final void showErrorViewOf(AppClock fragment) {
        fragment.showErrorView();
    }

    public static final void hideLoadingDelayedOf(AppClock fragment, long elapsed) {
        fragment.hideLoadingDelayed(elapsed);
    }

    public static final LpWebView webViewOf(AppClock fragment) {
        return fragment.webView;
    }

    public static final boolean isPageAlmostLoaded() {
        return pageAlmostLoaded;
    }

    public static final String getErrorDescription() {
        return errorDescription;
    }

    public static final String getErrorUrl() {
        return errorUrl;
    }

    /**
     * Only calls the close callback; the error view stays as it is.
     */
    public static final void onErrorCloseClick(AppClock fragment, View view) {
        Function0<Unit> callback = fragment.closeCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final long getLastClickTime() {
        return lastClickTime;
    }

    public static final void setLastClickTime(long time) {
        lastClickTime = time;
    }

    public static final void setErrorDescription(String value) {
        errorDescription = value;
    }

    public static final void onPageAlmostLoadedOf(AppClock fragment, long elapsed) {
        fragment.onPageAlmostLoaded(elapsed);
    }

    public static final String getPageMode() {
        return pageMode;
    }

    public static final void setPageAlmostLoaded(boolean value) {
        pageAlmostLoaded = value;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final boolean isLoadSuccess() {
        return loadSuccess;
    }

    /**
     * Shows the app-wide popup handler's popup on the given activity, or does nothing if the app
     * context provides no handler.
     */
    public static final void showPopup(FragmentActivity activity) {
        PopupHandler handler = AnnotationDao.Companion.getInstance()
                .getAppContext().getPopupHandler();
        if (handler != null) {
            handler.show(activity);
        }
    }

    public static final void setLoadSuccess(boolean value) {
        loadSuccess = value;
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final String getLastConsoleMessage() {
        return lastConsoleMessage;
    }

    public static final boolean isLoadFinishedHandledOf(AppClock fragment) {
        return fragment.loadFinishedHandled;
    }

    public static final void setLastConsoleMessage(String value) {
        lastConsoleMessage = value;
    }

    /**
     * Clears the per-load guards so the progress and finish branches can fire again, then reloads
     * the stored URL without rebuilding it, shows the overlay and hides the error view.
     * loadSuccess is not reset here; a later finish without error sets it true again.
     */
    public static final void onRetryClick(AppClock fragment, View view) {
        fragment.errorFlag = false;
        fragment.loadFinishedHandled = false;
        pageAlmostLoaded = false;
        WebView pageView = fragment.webView;
        pageView.loadUrl(fragment.url);
        fragment.showLoading();
        View error = fragment.errorView;
        if (error != null) {
            error.setVisibility(View.GONE);
        }
    }

    /**
     * After the close callback, hides the binding's default failure layout; a custom error view
     * inflated from config is not hidden by this.
     */
    public static final void onErrorIconClick(AppClock fragment, View view) {
        Function0<Unit> callback = fragment.closeCallback;
        if (callback != null) {
            callback.invoke();
        }
        VipBugFragmentBinding viewBinding = fragment.binding;
        FrameLayout layout;
        if (viewBinding != null) {
            layout = viewBinding.loadFailLayout;
        } else {
            layout = null;
        }
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    public static final void setLoadFinishedHandledOf(AppClock fragment, boolean value) {
        fragment.loadFinishedHandled = value;
    }

    /**
     * Destroys the JS builder and drops the reference, then resets the shared VIP state, the
     * helper's error and the almost-loaded flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JSBuilder builder = this.jsBuilder;
        if (builder != null) {
            builder.destroy();
        }
        this.jsBuilder = null;
        VipState.INSTANCE.reset();
        FunctionReference.Companion.clearError();
        pageAlmostLoaded = false;
        Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
    }

    /**
     * Clearing the shared flag lets the next load after resuming trigger onPageAlmostLoaded again.
     */
    @Override
    public void onPause() {
        super.onPause();
        pageAlmostLoaded = false;
    }

    /**
     * Queries goods prices with the scene and the controller's path, or an empty path if there is
     * none; the helper's reload callback reloads the stored URL. Every resume also logs an event.
     */
    @Override
    public void onResume() {
        super.onResume();
        FunctionReference helper = this.vipEquityHelper;
        if (helper != null) {
            String pageScene = this.scene;
            MessageFormatter controller = this.vipDialogController;
            String extra;
            if (controller == null || (extra = controller.getPath()) == null) {
                extra = "";
            }
            helper.queryGoodsPrice(pageScene, extra, closeCallback, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    WebView pageView = webViewOf(AppClock.this);
                    pageView.loadUrl(urlOf(AppClock.this));
                    return Unit.INSTANCE;
                }
            });
        }
        BundleArgs eventLog = new BundleArgs();
        eventLog.setName(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        eventLog.createState().refresh();
    }

    // The page's place in its opener's flow (code, count, index), handed on by VipBuyActivity
    public final void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public final void setBackgroundRes(int res) {
        this.backgroundRes = res;
    }

    /**
     * Posts the popup through the shared runner using the activity captured now, then reports load
     * time with empty error text and the page show with the current page mode.
     */
    public final void onPageAlmostLoaded(long elapsed) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ResultKt.INSTANCE.post(() -> showPopup(activity));
        }
        String pageUrl = this.url;
        boolean stillLoading = loading;
        ObjectHelper.reportLoadTime(elapsed,
                ByteTextHelper.decode(new byte[]{}, new byte[]{}), pageUrl, stillLoading, "");
        ObjectHelper.reportPageShow(this.scene, pageMode);
    }

    /**
     * A missing binding or loading layout counts as visible. In that case showLoading returns
     * early, hideLoading finds nothing to hide, and handleBack takes its overlay branch.
     */
    public final boolean isLoadingVisible() {
        if ((binding == null ? null : binding.loadingLayout) == null) {
            return true;
        }
        return binding.loadingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Rewires the listeners on every call. In the default setup errorCloseView is the binding's
     * closeIcon, so the closeIcon listener set last replaces the close listener, and the icon runs
     * onErrorIconClick.
     */
    public final void showErrorView() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
        }
        if (this.errorCloseView != null) {
            this.errorCloseView.setOnClickListener(view -> onErrorCloseClick(this, view));
        }
        if (this.retryView != null) {
            this.retryView.setOnClickListener(view -> onRetryClick(this, view));
        }
        VipBugFragmentBinding viewBinding = this.binding;
        if (viewBinding != null) {
            ImageView closeIcon = viewBinding.closeIcon;
            if (closeIcon != null) {
                closeIcon.setOnClickListener(view -> onErrorIconClick(this, view));
            }
        }
    }

    /**
     * An error layout set through setErrorLayoutConfig is used first, then the default from
     * SearchConfig; if neither exists, the binding's own failure, retry and close views are used.
     * The overlay background is chosen the same way: backgroundRes if it is above 0, then the
     * callback's icon resource if it is above 0, otherwise white. For example, backgroundRes 0
     * with no icon gives white.
     */
    public final void setupLoadingViews(VipBugFragmentBinding viewBinding) {
        ErrorLayoutConfig config = this.errorLayoutConfig;
        if (config == null) {
            config = SearchConfig.Defaults.getErrorLayoutConfig(AnnotationDao.Companion.getCallback());
        }
        if (config == null) {
            this.errorView = viewBinding.loadFailLayout;
            this.retryView = viewBinding.tvByHand;
            this.errorCloseView = viewBinding.closeIcon;
        } else {
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflating with a null parent drops the root's layout attributes, which is why
            // full-size params are set next, before the view is hidden and added to the root.
            this.errorView = layoutInflater.inflate(config.getLayoutId(), null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (this.errorView != null) {
                this.errorView.setLayoutParams(params);
            }
            if (this.errorView != null) {
                this.errorView.setVisibility(View.GONE);
            }
            viewBinding.getRoot().addView(this.errorView);
            // If an id from the config is not in the layout, the result is null and showErrorView
            // attaches no listener for that view.
            this.retryView = this.errorView == null ? null : this.errorView.findViewById(config.getRetryViewId());
            this.errorCloseView = this.errorView == null ? null : this.errorView.findViewById(config.getCloseViewId());
        }
        Integer integer = AnnotationDao.Companion.getCallback().getIconRes();
        int i = backgroundRes;
        if (i > 0) {
            viewBinding.loadingLayout.setBackgroundResource(i);
        } else if (integer != null && integer.intValue() > 0) {
            viewBinding.loadingLayout.setBackgroundResource(integer);
        } else {
            viewBinding.loadingLayout.setBackgroundColor(Color.WHITE);
        }
        viewBinding.txtLoadingCancel.setOnClickListener(view -> onLoadingBackClick(this, view));
    }

    /**
     * The environment must exist before the helpers and before buildUrl, which reads its base URL.
     * initWebView and initJsBuilder run before loadUrl so every callback is in place when loading
     * starts. webView must already have been acquired by initArguments.
     */
    public final void initWeb() {
        AppEnv env = new AppEnv();
        applyEnv(env);
        this.appEnv = env;
        this.vipEquityHelper = new FunctionReference(requireActivity(), appEnv);
        this.vipDialogController = new MessageFormatter(requireActivity(), appEnv);
        this.url = buildUrl();
        initWebView();
        initJsBuilder();
        this.webView.loadUrl(this.url);
    }

    // initWeb's setup of the new pay client (a Kotlin apply block): the client takes no setting from the page,
    // its addresses come from the goods store
    public final void applyEnv(AppEnv env) {
    }

    /**
     * Does nothing if the overlay is already visible. Otherwise it shows the overlay and picks the
     * text color and animation: the callback's color when it is above 0, otherwise the white color
     * resource. Any failure in this styling is caught and logged, and the overlay stays shown.
     */
    public final void showLoading() {
        ViewGroup viewGroup;
        if (isLoadingVisible()) {
            return;
        }
        if (this.binding == null) {
            viewGroup = null;
        } else {
            viewGroup = this.binding.loadingLayout;
        }
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        try {
            Integer textColor = AnnotationDao.Companion.getCallback().getColor();
            if (textColor != null && textColor.intValue() > 0) {
                VipBugFragmentBinding binding1 = this.binding;
                if (binding1 != null) {
                    TextView loadingText = binding1.txtLoading;
                    if (loadingText != null) {
                        // ContextCompat.getColor treats the value as a color resource id, not a
                        // color int; an id it cannot resolve throws, and the catch below handles
                        // it.
                        loadingText.setTextColor(ContextCompat.getColor(requireContext(), textColor.intValue()));
                    }
                }
                VipBugFragmentBinding binding2 = this.binding;
                if (binding2 != null) {
                    LottieAnimationView animationView = binding2.lottie;
                    if (animationView != null) {
                        animationView.setAnimation(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                VipBugFragmentBinding binding1 = this.binding;
                if (binding1 != null) {
                    TextView loadingText = binding1.txtLoading;
                    if (loadingText != null) {
                        loadingText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cm_vip_color_white));
                    }
                }
                VipBugFragmentBinding binding2 = this.binding;
                if (binding2 != null) {
                    LottieAnimationView animationView = binding2.lottie;
                    if (animationView != null) {
                        animationView.setAnimation(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.logDefault(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + e.getMessage(), null, 2, null);
        }
    }

    /**
     * Builds the URL from the base URL, or an empty string, then adds scene, sub-scene and extra
     * pairs. Each extra entry is added as key=value followed by &, in HashMap iteration order
     * rather than insertion order, and a final matching trailing character is removed. A side
     * effect is that an entry with the mode key also sets the shared page mode.
     */
    public final String buildUrl() {
        StringBuilder builder = new StringBuilder();
        AppEnv env = this.appEnv;
        String baseUrl;
        if (env == null || (baseUrl = env.getBaseUrl()) == null) {
            baseUrl = "";
        }
        builder.append(baseUrl);
        if (this.scene.length() > 0) {
            builder.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            builder.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.scene);
        }
        // With no scene, the sub-scene is added only if the builder does not already contain the
        // checked marker; otherwise the sub-scene is left out.
        if (this.subScene.length() > 0) {
            if (this.scene.length() == 0) {
                if (!StringsKt.contains(builder, ByteTextHelper.decode(new byte[]{}, new byte[]{}), false)) {
                    builder.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    builder.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.subScene);
                }
            } else {
                builder.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.subScene);
            }
        }
        Map<String, String> map = this.extraParams;
        if (map != null) {
            // The separator before the extra pairs depends on whether any scene or sub-scene was
            // added first.
            builder.append(this.subScene.length() == 0 && this.scene.length() == 0
                    ? ByteTextHelper.decode(new byte[]{}, new byte[]{})
                    : ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.append(entry.getKey() + "=" + entry.getValue() + "&");
                if (Intrinsics.areEqual(entry.getKey(), ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    pageMode = Intrinsics.areEqual(entry.getValue(), ByteTextHelper.decode(new byte[]{}, new byte[]{}))
                            ? ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            : ByteTextHelper.decode(new byte[]{}, new byte[]{});
                }
            }
            if (StringsKt.endsWith(builder, ByteTextHelper.decode(new byte[]{}, new byte[]{}), false)) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        String result = builder.toString();
        Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + result, TAG);
        return result;
    }

    public final Function0<Unit> getCloseCallback() {
        return this.closeCallback;
    }

    /**
     * Arguments must be read first because they acquire the web view and set the scene, both of
     * which initWeb needs.
     */
    @Override
    public void initView(VipBugFragmentBinding viewBinding, Bundle bundle) {
        initArguments(viewBinding);
        initWeb();
        showLoading();
    }

    public final void setErrorLayoutConfig(ErrorLayoutConfig config) {
        this.errorLayoutConfig = config;
    }

    /**
     * Builds the JS bridge with client and chrome wrappers around the shared listener and two
     * registered plugins. The VIP controller then gets the bridge, the scene, the close callback,
     * a reload callback and a result callback.
     */
    @SuppressLint("JavascriptInterface")
    public final void initJsBuilder() {
        JSBuilder builder = new JSBuilder();
        this.jsBuilder = builder;
        builder.setWebView(this.webView).setActivity(requireActivity())
                .setWebViewClient(new app.browser.chrome.client.AnnotationDao(this.webEventListener))
                .setWebViewChrome(new Continuation(this.webEventListener))
                .registerChaosPlugIn(ByteTextHelper.decode(new byte[]{}, new byte[]{}), IAPPlugin.class)
                .registerChaosPlugIn(ByteTextHelper.decode(new byte[]{}, new byte[]{}), AlexChaosPlugin.class)
                .buider();
        MessageFormatter controller = this.vipDialogController;
        if (controller != null) {
            controller.getQuery(this.jsBuilder, this.scene, this.closeCallback, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    WebView pageView = webViewOf(AppClock.this);
                    pageView.loadUrl(urlOf(AppClock.this));
                    return Unit.INSTANCE;
                }
            }, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    boolean result = value;
                    String status;
                    // The first status is chosen only when the bridge reports true and the shared
                    // load flag is also true; true after an earlier error gives the second status.
                    if (result && isLoadSuccess()) {
                        status = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    } else {
                        status = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    }
                    Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + status
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + result
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + isLoadSuccess()
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getErrorUrl()
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getErrorDescription(),
                            ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    String detail = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + result
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + isLoadSuccess()
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getErrorDescription();
                    ObjectHelper.reportLoadResult(sceneOf(AppClock.this), status, false, getErrorUrl(), detail);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void initWebView() {
        // Ties the web view to the fragment's view lifecycle, so this has to run after the view
        // exists, which it does inside initView.
        this.webView.setLifecycleOwner(this.getViewLifecycleOwner());
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setBlankMonitorCallback(new LpWebView.BlankCallback() {
            @Override
            public void onBlank() {
                // The blank callback posts its work through the shared runner, shows the error
                // view, and reports a result with the flag set true, along with the last console
                // message and error text.
                ResultKt runner = ResultKt.INSTANCE;
                AppClock fragment = AppClock.this;
                runner.post(() -> {
                    Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                            ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    showErrorViewOf(fragment);
                    String detail = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getLastConsoleMessage()
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getErrorDescription();
                    String pageScene = sceneOf(fragment);
                    String pageUrl = urlOf(fragment);
                    ObjectHelper.reportLoadResult(pageScene,
                            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true, pageUrl, detail);
                });
            }
        });
    }

    /**
     * Hides the overlay only when it reports as visible.
     */
    public final void hideLoading() {
        ViewGroup viewGroup;
        if (isLoadingVisible()) {
            if (this.binding == null) {
                viewGroup = null;
            } else {
                viewGroup = this.binding.loadingLayout;
            }
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back presses are handled in priority order. A cached dialog that is showing consumes the
     * press and nothing else happens. Otherwise web history goes back, a visible overlay is hidden
     * and the page closed, and as a last step the page's script is asked whether to stay.
     */
    public final void handleBack() {
        MessageFormatter controller = this.vipDialogController;
        Dialog dialog;
        boolean isShowing = controller != null
                && (dialog = controller.isCached()) != null
                && dialog.isShowing();
        if (isShowing) {
            Logger.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
            return;
        }
        if (this.webView.canGoBack()) {
            Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
            this.webView.goBack();
        } else {
            Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
            Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + isLoadingVisible(), TAG);
            if (isLoadingVisible()) {
                Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
                hideLoading();
                if (this.closeCallback != null) {
                    this.closeCallback.invoke();
                }
                return;
            }
            Logger.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
            // evaluateJavascript delivers its result as a JSON-encoded string, so a string result
            // arrives in quotes, and a script that returns nothing gives "null".
            this.webView.evaluateJavascript(ByteTextHelper.decode(new byte[]{}, new byte[]{}), new ValueCallback<String>() {
                public final String expectedResult = ByteTextHelper.decode(new byte[]{}, new byte[]{});

                @Override
                public void onReceiveValue(String value) {
                    Logger.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.expectedResult
                            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + value,
                            ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    // The page closes for any value other than the expected one, including "null".
                    if (!Intrinsics.areEqual(this.expectedResult, value)) {
                        Function0<Unit> callback = AppClock.this.getCloseCallback();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
            });
        }
    }

    public final void hideLoadingDelayed(long elapsed) {
        // Hides the overlay 230 ms later through the shared runner.
        ResultKt.INSTANCE.postDelayed(() -> hideLoadingOf(this), 230L);
    }

    @Override
    public VipBugFragmentBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without the parent, so the binding is not attached here.
        return VipBugFragmentBinding.inflate(layoutInflater);
    }

    /**
     * A missing bundle or key gives empty strings. The web view is acquired from the pool for the
     * activity and added full size to the container before the overlay views are prepared.
     */
    public final void initArguments(VipBugFragmentBinding viewBinding) {
        Bundle arguments = getArguments();
        String subSceneArg = "";
        String sceneArg;
        if (arguments == null || (sceneArg = arguments.getString(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) == null) {
            sceneArg = "";
        }
        this.scene = sceneArg;
        if (arguments != null) {
            String value = arguments.getString(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                subSceneArg = value;
            }
        }
        this.subScene = subSceneArg;
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        } else {
            serializable = null;
        }
        this.extraParams = serializable instanceof HashMap ? (HashMap<String, String>) serializable : null;
        LpWebView view = WebViewPool.Companion.getInstance().acquire(requireActivity());
        this.webView = view;
        RelativeLayout container = viewBinding.webContainer;
        container.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setupLoadingViews(viewBinding);
    }

    public final void setCloseCallback(Function0<Unit> callback) {
        this.closeCallback = callback;
    }

    /**
     * Debounce over the shared click time: it measures from the previous call rather than the last
     * accepted click. Calls at 0, 500 and 1200 ms after a first tap are all fast, because each gap
     * is under a second.
     */
    public static final class DebounceGuard {
        public DebounceGuard() {
        }

        public DebounceGuard(DefaultConstructorMarker marker) {
            this();
        }

        // true when called again within one second of the previous call
        public final boolean isFastClick() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean fastClick = currentTimeMillis - getLastClickTime() <= 1000L;
            setLastClickTime(currentTimeMillis);
            return fastClick;
        }

        /**
         * Forwards to the shared page mode set by buildUrl.
         */
        public final String getPageMode() {
            return AppClock.getPageMode();
        }
    }
}
