package app.browser.chrome.client;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets up a pooled page view (LpWebView): scripts, DOM storage, the page's own zoom and cache. */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public final void attach(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(false);
    }
}
