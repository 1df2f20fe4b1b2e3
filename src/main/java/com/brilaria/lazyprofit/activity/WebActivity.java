/*
 * Shows a web page inside an embedded WebView under a top bar. bindContent reads the title and url
 * from the launching intent's extras, sets up the bar with a close button, configures the web
 * view's settings and clients, and then loads the url. Page start and finish callbacks show and
 * hide a loading indicator, and requests for new windows are sent back into the same web view.
 * Back presses walk the web history before leaving, and onDestroy detaches and tears down the web
 * view. Companion.launch puts the url and title into an intent and starts this activity.
 */
package com.brilaria.lazyprofit.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import app.ui.dialog.ByteTextHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import app.ui.kit.util.AppContext;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.teltavik.fread.R;
import vip.purchase.core.navigate.CoinViewModel;
import app.privacy.ui.binding.app2.AppEnv;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Page that displays the url passed in the launching intent, with the given title.
 */
public final class WebActivity extends CoinViewModel<AppEnv> {

    // Bundle key constants for the url
    public static final String urlKey = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    // Bundle key constants for the title
    public static final String titleKey = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    // Companion object dedicated for static helper functions of this activity
    public static final Companion companion = new Companion(null);

    /**
     * Sets up in a fixed order: theme, top bar, web view settings, page and window clients, and
     * loading the url last, so that the clients are in place before the first page request.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled","ObsoleteSdkInt"})
    public void bindContent(final AppEnv binding, final Bundle savedInstanceState) {
        AppContext.attach(this);
        AppContext.applyTheme(this);

        // Setup the top bar first
        Bundle extras = getIntent().getExtras();
        // If the intent has no extras or no title, the bar shows an empty title.
        QMUIQQFaceView title = binding.SUCCESS_CODE.setTitle(extras == null ? "" : extras.getString(WebActivity.titleKey, ""));
        title.setTextColor(ContextCompat.getColor(this, R.color.cm_vip_color_black));
        // The size is 19dp converted to pixels for the current screen density.
        title.setTextSize(QMUIDisplayHelper.dp2px(this, 19));
        binding.SUCCESS_CODE.setTitleGravity(Gravity.CENTER_VERTICAL);
        QMUIAlphaImageButton addLeftImageButton = binding.SUCCESS_CODE.addLeftBackImageButton();
        addLeftImageButton.setImageResource(R.drawable.cm_base_ic_close_black);
        // The close button finishes the activity at once, without going back through the web
        // history.
        addLeftImageButton.setOnClickListener(view -> {
            finish();
        });

        // Then webview (using JS and a few optimizations)
        WebSettings s = binding.FAILURE_CODE.getSettings();
        s.setJavaScriptEnabled(true);
        s.setRenderPriority(WebSettings.RenderPriority.HIGH);
        s.setGeolocationEnabled(false);
        s.setSupportZoom(false);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        s.setUseWideViewPort(true);
        // Together with letting JavaScript open windows automatically, this makes the web view
        // call onCreateWindow below for window.open and target links.
        s.setSupportMultipleWindows(true);
        s.supportMultipleWindows();
        s.setAllowFileAccess(false);
        s.setPluginState(WebSettings.PluginState.ON);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setAllowContentAccess(true);
        s.setTextZoom(100);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setDatabaseEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAppCacheEnabled(true);
        // API 18 and above: media on the page waits for a user gesture before it plays.
        if (Build.VERSION.SDK_INT > 17) s.setMediaPlaybackRequiresUserGesture(true);
        // On API 21 and above, an HTTPS page can't load resources over plain HTTP.
        if (Build.VERSION.SDK_INT >= 21) s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.FAILURE_CODE.setWebViewClient(new QMUIWebViewClient(true, true) {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                // Refresh the loading with a small delay
                binding.refreshObservable.postDelayed(() -> {
                    binding.refreshObservable.hide();
                }, 600L);
            }

            @Override
            public void onPageStarted(final WebView view, String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Show loading until the page is done
                binding.refreshObservable.show(true, getString(R.string.cm_vip_loading), null, null, null);
            }
        });
        binding.FAILURE_CODE.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                        // Urls opened in a new window are loaded in the main web view
                        binding.FAILURE_CODE.loadUrl(request.getUrl().toString());
                        // Returning true stops the temporary view from loading the url itself.
                        return true;
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        // Finally, verify the passed url is valid, and load it
        Bundle urlExtras = getIntent().getExtras();
        String url = urlExtras == null ? null : urlExtras.getString(WebActivity.urlKey);
        // A null or empty url loads nothing, so the web view stays blank and no loading indicator
        // appears.
        if (!(url == null || url.length() == 0)) {
            binding.FAILURE_CODE.loadUrl(url);
        }
    }

    /**
     * Left empty, since all of the view setup happens in bindContent.
     */
    @Override
    public void setupViews(final Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages visited in the web view first. Only when it has no history
        // left does the default back action close the activity.
        WebView webView = getBinding().FAILURE_CODE;
		if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the web view from its parent first, then stops loading and clears it, and calls
        // destroy before the activity's own teardown.
        WebView webView = getBinding().FAILURE_CODE;
        ViewParent parent = webView.getParent();
        ((ViewGroup) parent).removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public AppEnv inflateBinding(final LayoutInflater inflater) {
        return AppEnv.inflate(inflater);
    }

    // Helpers for launching this activity
    public final static class Companion {
        public Companion() {
            super();
        }

        /**
         * Only calls the no-argument constructor; the static companion field is created with null
         * here.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(final Context context, final String url, final String title) {
            Intent intent = new Intent(context, WebActivity.class);
            // The bundle holds two pairs, url first and then title. Each key is worked out again
            // by ByteTextHelper.toText on every launch.
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), url), TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), title)));
            context.startActivity(intent);
        }
    }
}
