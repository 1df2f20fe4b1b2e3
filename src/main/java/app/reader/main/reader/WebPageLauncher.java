package app.reader.main.reader;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a web page (help, rules, activities) in a dialog over the screen that opens it.
 * init keeps the address that relative paths resolve against, open shows the page with its query
 * parameters, release closes the page and frees its web view.
 */
public final class WebPageLauncher {
    public static final WebPageLauncher INSTANCE = new WebPageLauncher();
    public static String baseUrl;
    public static Dialog dialog;
    public static WebView webView;

    public final void init(Context context, String baseUrl) {
        WebPageLauncher.baseUrl = baseUrl;
    }

    /** heightRatio: the part of the screen height the page takes (0: the whole screen); onClose runs when it closes. */
    public static void open(Context context, String title, String url, Map<String, String> params, float heightRatio,
            Function0<Unit> onClose) {
        release();
        Uri uri = Uri.parse(url == null ? "" : url);
        if (uri.getScheme() == null && baseUrl != null) {
            Uri.Builder resolved = Uri.parse(baseUrl).buildUpon().appendEncodedPath(uri.getEncodedPath() == null ? "" : uri.getEncodedPath());
            if (uri.getEncodedQuery() != null) {
                resolved.encodedQuery(uri.getEncodedQuery());
            }
            if (uri.getEncodedFragment() != null) {
                resolved.encodedFragment(uri.getEncodedFragment());
            }
            uri = resolved.build();
        }
        Uri.Builder builder = uri.buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(builder.build().toString());
        dialog = new Dialog(context);
        dialog.setTitle(title);
        dialog.setContentView(webView);
        dialog.setOnDismissListener(d -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int height = heightRatio > 0f
                    ? (int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio)
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    /** Kotlin's default arguments: each set bit of mask leaves the argument at that position at its default. */
    public static void open(Context context, String title, String url, Map<String, String> params, float heightRatio,
            Function0<Unit> onClose, int mask, Object marker) {
        open(context, title, url, (mask & 8) != 0 ? null : params, (mask & 16) != 0 ? 0f : heightRatio,
                (mask & 32) != 0 ? null : onClose);
    }

    public static void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
