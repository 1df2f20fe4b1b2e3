/*
 * Extends the WebView client so page events and failures reach an optional listener, with every
 * callback checking that listener for null. Main-frame load and HTTP errors go through
 * reportError, which drops other resources' errors, logs, records a BundleArgs state and then
 * tells the listener. SSL errors are logged and recorded, and the load is cancelled. Requests that
 * do not match the pattern are offered to WebCacheInterceptor first. Navigation goes to the
 * listener's handleUrl, and if the listener does not consume it, the URL is loaded in the same
 * view.
 */
package app.browser.chrome.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.regex.Pattern;

import app.ui.dialog.ByteTextHelper;
import app.core.log.state.BundleArgs;
import app.core.log.state.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The class Web view client.
 */
public final class AnnotationDao extends WebViewClient
{
    /**
     * May be null, in which case events are only logged.
     */
    public final WebEventListener listener;
    public final String baseUrl;
    
    public AnnotationDao(WebEventListener listener)
    {
        this.listener = listener;
        // Passed as the second argument to every Logger.log call made by this class.
        this.baseUrl = ByteTextHelper.decode(new byte[] {}, new byte[] {});
    }

    /**
     * When bit 0 of mask is set, the given listener is ignored and null is used instead, so a mask
     * of 1 builds a client with no listener; marker is not read.
     */
    public AnnotationDao(WebEventListener listener, int mask, DefaultConstructorMarker marker)
    {
        this((mask & 1) != 0 ? null : listener);
    }
    
    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // A listener exception is caught here, printed and logged, so it never propagates out of
        // the WebView callback.
        try {
            if (listener != null) {
                listener.onPageFinished(view, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(ByteTextHelper.decode(new byte[] {}, new byte[] {}) + e, baseUrl);
        }
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        try {
            if (listener != null) {
                // The page URL, not a title, is handed to onReceivedTitle as soon as loading
                // starts.
                listener.onReceivedTitle(url, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(ByteTextHelper.decode(new byte[] {}, new byte[] {}) + e, baseUrl);
        }
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The built label, which is the description followed by '}', reaches reportError in its
        // description slot.
        String label = ByteTextHelper.decode(new byte[] {}, new byte[] {}) + description + '}';
        String tag = ByteTextHelper.decode(new byte[] {}, new byte[] {});
        reportError(view, tag, errorCode, label, failingUrl);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error)
    {
        super.onReceivedError(view, request, error);
        String tag = ByteTextHelper.decode(new byte[] {}, new byte[] {});
        // String.valueOf turns a null request or URL into the text "null", not null, so
        // reportError's null-URL branch is not taken and the URL comparison decides instead.
        reportError(view, tag, error.getErrorCode(), String.valueOf(error.getDescription()), String.valueOf(request != null ? request.getUrl() : null));
    }
    
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
    {
        super.onReceivedHttpError(view, request, errorResponse);
        String label = ByteTextHelper.decode(new byte[] {}, new byte[] {});
        // The HTTP status, for example 404, is passed as the error code together with the server's
        // reason phrase.
        reportError(view, label, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), String.valueOf(request != null ? request.getUrl() : null));
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        Logger.log(ByteTextHelper.decode(new byte[] {}, new byte[] {}) + error, baseUrl);
        final BundleArgs bundleArgs = new BundleArgs();
        bundleArgs.setLabel(ByteTextHelper.decode(new byte[] {}, new byte[] {}));
        bundleArgs.setTag(ByteTextHelper.decode(new byte[] {}, new byte[] {}));
        bundleArgs.setAuthor(String.valueOf(error));
        // The SSL error text is stored as the author before the state is created and refreshed.
        bundleArgs.createState().refresh();
        if(handler != null){
            // Pages with an invalid certificate are not loaded
            handler.cancel();
        }
    }
    
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        WebResourceResponse response;
        // Matching URLs skip the cache interceptor and get the default handling.
        if(matchesPattern(request.getUrl().toString())){
            return super.shouldInterceptRequest(view, request);
        } else {
            // The interceptor runs only when canIntercept accepts the request; a null result falls
            // through to the default below.
            response = WebCacheInterceptor.INSTANCE.canIntercept(request) ? WebCacheInterceptor.INSTANCE.intercept(view.getContext(), request) : null;
        }
        
        if(response == null) {
            response = super.shouldInterceptRequest(view, request);
        }
        return response;
    }
    
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        // The String overload does no cache interception.
        return super.shouldInterceptRequest(view, url);
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        Logger.log(ByteTextHelper.decode(new byte[] {}, new byte[] {}) + request.getUrl(), baseUrl);
        // Any URL the listener does not consume is loaded in this view, and true is returned in
        // both cases, so the WebView never handles the navigation itself.
        boolean consumed = listener != null && listener.handleUrl(request.getUrl().toString());
        if (consumed) {
            return true;
        } else {
            view.loadUrl(request.getUrl().toString());
        }
        return true;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            // A URL with no scheme, such as a relative "page.html", returns false so the WebView
            // loads it with its default handling.
            return false;
        }
        boolean consumed = listener != null && listener.handleUrl(url);
        if (consumed) {
            return true;
        } else {
            view.loadUrl(url);
        }
        return true;
    }
    
    public final boolean matchesPattern(String url)
    {
        String regex = ByteTextHelper.decode(new byte[] {}, new byte[] {});
        // The pattern is recompiled on each call, and find() matches anywhere in the URL, not just
        // the whole string.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(url).find();
    }
    
    public final void reportError(WebView view, String tag, int errorCode, String description, String url)
    {
        // Ignore errors of other URLs than the page itself, errors without URL other than -12, and code -1
        if ((url != null && !Intrinsics.areEqual(url, view.getUrl()) && !Intrinsics.areEqual(url, view.getOriginalUrl()))
                || (url == null && errorCode != -12) || errorCode == -1) {
            return;
        }
        Logger.log(ByteTextHelper.decode(new byte[] {}, new byte[] {}) + url + ByteTextHelper.decode(new byte[] {}, new byte[] {}) + view.getOriginalUrl(), baseUrl);
        // Beyond the filter above, the URL must contain the current view URL. For example, if the
        // failing URL equals getOriginalUrl after a redirect but does not contain getUrl, the
        // error is logged but not recorded or forwarded.
        if (!TextUtils.isEmpty(url) && StringsKt.contains(url, view.getUrl(), false)) {
            String statusMsg = tag + "" + errorCode + ByteTextHelper.decode(new byte[] {}, new byte[] {}) + description;
            Logger.log(statusMsg, baseUrl);
            final BundleArgs bundleArgs = new BundleArgs();
            bundleArgs.setLabel(ByteTextHelper.decode(new byte[] {}, new byte[] {}));
            bundleArgs.setTag(tag);
            bundleArgs.setDescription(url);
            // The author text joins the error code and the description between decoded strings.
            bundleArgs.setAuthor(ByteTextHelper.decode(new byte[] {}, new byte[] {}) + errorCode + ByteTextHelper.decode(new byte[] {}, new byte[] {}) + description);
            bundleArgs.createState().refresh();
            if (listener != null) {
                listener.onReceivedError(errorCode, description, url == null ? "" : url);
            }
        }
    }
}
