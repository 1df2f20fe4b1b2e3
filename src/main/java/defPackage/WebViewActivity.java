/*
 * Shows one URL in an in-app web view under a top bar titled with the app name, and displays a
 * loading indicator while pages load. Callers go through start or Companion.launch. These either
 * start this activity with the URL as an intent extra or hand the URL to an outside intent,
 * depending on a device check. onViewBound sets up the web view and its clients before loading the
 * URL it reads back from the extras. Back presses walk the web history before closing, and
 * onDestroy detaches and tears down the web view.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.teltavik.fread.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.privacy.ui.binding.app2.AppEnv;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import app.common.util.tools.SingleClickListener;
import app.device.info2.DeviceStore;
import app.ui.privacy.BaseBindingActivity;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

public final class WebViewActivity extends BaseBindingActivity<AppEnv> {
    /**
     * Key that onViewBound uses to read the URL from the intent extras.
     */
    public static final String extraUrl = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    /**
     * Single holder for the launch helpers, reached from Java through this field or the static
     * start.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public void onBackPressed() {
        WebView webView = ((AppEnv)this.getBinding()).FAILURE_CODE;
        Intrinsics.checkNotNullExpressionValue(webView, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // Each back press steps one page back while history exists, and only an empty history lets
        // the default handling finish the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        QMUIWebView QMUIWebView = ((AppEnv)this.getBinding()).FAILURE_CODE;
        // If the view is already detached, getParent is null and the check below throws before any
        // teardown.
        ViewParent parent = QMUIWebView.getParent();
        Intrinsics.checkNotNullExpressionValue(parent, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        ((ViewGroup)parent).removeView(QMUIWebView);
        QMUIWebView.stopLoading();
        QMUIWebView.getSettings().setJavaScriptEnabled(false);
        QMUIWebView.clearHistory();
        QMUIWebView.clearView();
        QMUIWebView.removeAllViews();
        QMUIWebView.destroy();
        super.onDestroy();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void onViewBound(final AppEnv binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // Makes the status bar translucent with dark icons, so the top bar and content lie under
        // it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.SUCCESS_CODE;
        QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());
        titleView.setTextColor(ContextCompat.getColor(this, R.color.trm_ui_black));
        titleView.setTextSize(ConvertUtils.sp2px(19.0F));
        // 16 is Gravity.CENTER_VERTICAL.
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        // This button finishes the activity at once, unlike the system back key, which walks the
        // web history first.
        backButton.setImageResource(R.drawable.trm_ui_ic_close_black);
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                WebViewActivity.this.finish();
            }
        });
        final QMUIWebView QMUIWebView = binding.FAILURE_CODE;
        final WebSettings QMUIWebViewSettings = QMUIWebView.getSettings();
        Intrinsics.checkNotNullExpressionValue(QMUIWebViewSettings, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // JavaScript, DOM storage and database storage are on for page scripts, while file and
        // content access stay off.
        QMUIWebViewSettings.setJavaScriptEnabled(true);
        QMUIWebViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        QMUIWebViewSettings.setGeolocationEnabled(false);
        QMUIWebViewSettings.setSupportZoom(false);
        QMUIWebViewSettings.setLoadWithOverviewMode(true);
        // Zoom support is off, so the built-in controls have no zoom to act on.
        QMUIWebViewSettings.setBuiltInZoomControls(true);
        QMUIWebViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        QMUIWebViewSettings.setUseWideViewPort(true);
        // With multiple windows allowed, window.open calls from pages reach onCreateWindow in the
        // chrome client below.
        QMUIWebViewSettings.setSupportMultipleWindows(true);
        QMUIWebViewSettings.supportMultipleWindows();
        QMUIWebViewSettings.setAllowFileAccess(false);
        QMUIWebViewSettings.setPluginState(WebSettings.PluginState.ON);
        QMUIWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        QMUIWebViewSettings.setAllowContentAccess(false);
        QMUIWebViewSettings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT.
        QMUIWebViewSettings.setCacheMode(-1);
        QMUIWebViewSettings.setDatabaseEnabled(true);
        QMUIWebViewSettings.setDomStorageEnabled(true);
        // This runs only on API 18 and above.
        if (Build.VERSION.SDK_INT > 17) {
            QMUIWebViewSettings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, HTTP resources are never loaded into HTTPS pages.
            QMUIWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        QMUIWebView.setWebViewClient(new QMUIWebViewClient(true, true) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the loading indicator on the binding's refreshObservable
                // view.
                binding.refreshObservable.show(true, WebViewActivity.this.getString(R.string.trm_ui_loading), null, null, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The hide is posted 600 ms after the page finishes and is never cancelled, so it
                // also runs if another page has started in between.
                binding.refreshObservable.postDelayed(new Runnable() {
                    public final void run() {
                        WebViewActivity.hideLoading(binding);
                    }
                }, 600L);
            }
        });
        QMUIWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Intrinsics.checkNotNullParameter(view, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullParameter(resultMsg, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                // A spare web view is handed back as the new window. Its first navigation is
                // caught and loaded into the main view, so no second window is ever shown.
                WebView newWebView = new WebView(view.getContext());
                // Pages opened in a new window are loaded into the main web view instead.
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Intrinsics.checkNotNullParameter(view, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                        Intrinsics.checkNotNullParameter(request, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                        QMUIWebView.loadUrl(request.getUrl().toString());
                        // Returning true stops the spare view from loading the URL itself.
                        return true;
                    }
                });
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                // A message without a WebViewTransport throws instead of returning false.
                if (webViewTransport == null) {
                    throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                } else {
                    webViewTransport.setWebView(newWebView);
                    // Sending the message binds the spare view as the new window, and returning
                    // true tells WebView that a window was made.
                    resultMsg.sendToTarget();
                    return true;
                }
            }
        });
        final Bundle extras = this.getIntent().getExtras();
        final String extraUrl = extras != null ? extras.getString(WebViewActivity.extraUrl) : null;
        // With no extras, no URL or an empty URL, the set-up view stays blank.
        if (extraUrl == null || extraUrl.length() == 0) {
            return;
        }
        QMUIWebView.loadUrl(extraUrl);
    }

    /**
     * Static so that the delayed Runnable can call it with only the binding.
     */
    private static final void hideLoading(AppEnv binding) {
        Intrinsics.checkNotNullParameter(binding, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        binding.refreshObservable.hide();
    }

    @Override
    public AppEnv inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // Inflates the layout's binding, and the check throws if inflate returns null.
        AppEnv binding = AppEnv.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return binding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The URL goes to this activity when forceWebView is true or
         * DeviceStore.isSuspiciousDevice() returns false. In all other cases it goes to an intent
         * with a decoded action and the URL as its data.
         */
        public final void launchInternal(Context context, String url, boolean forceWebView) {
            Intrinsics.checkNotNullParameter(context, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(url, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // The in-app web view is used when forced or when the device check does not pass; otherwise the URL goes to an external handler.
            if (forceWebView || !DeviceStore.isSuspiciousDevice()) {
                Intent intent = new Intent(context, WebViewActivity.class);
                if (!(context instanceof Activity)) {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when starting an
                    // activity from a context that is not an Activity, such as an application
                    // context.
                    intent.addFlags(268435456);
                }

                // Wraps the URL in a one-entry Bundle of extras.
                intent.putExtras(BundleKt.bundleOf(TuplesKt.to(ByteTextHelper.decode(new byte[]{}, new byte[]{}), url)));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                // The URL is parsed as given, so a malformed string still becomes a Uri, and
                // whichever handler resolves the intent deals with it.
                Uri uri = Uri.parse(url);
                Intrinsics.checkExpressionValueIsNotNull(uri, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                intent.setData(uri);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
            }
        }

        public final void launch(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(url, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            // Never forces the web view, so the device check always decides the route.
            launchInternal(context, url, false);
        }

    }

    /**
     * Static entry that delegates to Companion.launch with the same arguments.
     */
    public static final void start(Context context, String url) {
        WebViewActivity.companion.launch(context, url);
    }
}
