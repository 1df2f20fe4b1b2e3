/*
 * Holds per-request state for a request spec: a lazily resolved URL, an active flag and two
 * listener slots. onPrepare marks the spec active, decorates the builder when bit 0 of getFlags is
 * set, then calls the onAttach hook. toHttpUrl resolves and parses the URL on demand, and
 * intercept forwards the chain's request unchanged, rethrowing any failure as an IOException.
 */
package app.network.request2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.network.CoroutineIntrinsics;
import app.device.DefaultListener;
import app.device.RetryingHttpCall;
import app.ui.dialog.ByteTextHelper;
public abstract class BaseInterceptor implements RequestSpec {
    public DefaultListener defaultListener;
    public RetryingHttpCall listener;
    /**
     * Cached result of getUrl; once it holds a non-empty value, getUrl is not called again.
     */
    public String url;
    public boolean active;

    public abstract String getUrl();

    public long getFlags() {
        return 0;
    }

    @Override
    public String getTag() {
        return null;
    }

    public DefaultListener createDefaultListener() {
        return DefaultListener.DEFAULT;
    }

    @Deprecated
    public void onAttach(Request.Builder builder) {

    }

    @Override
    public void setListener(RetryingHttpCall it) {
        this.listener = it;
    }

    @Override
    public void onPrepare(Context applicationContext, Request.Builder requestBuilder) {
        active = true;
        // Only bit 0 is tested: getFlags returning 3 gives 3 & 1 = 1, so apply runs, while the
        // default 0 skips it.
        if ((getFlags() & 1L) == 1L) {
            CoroutineIntrinsics.apply(applicationContext, requestBuilder);
        }
        onAttach(requestBuilder);
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void deactivate() {
        active = false;
    }

    @Override
    @NonNull
    public final HttpUrl toHttpUrl() throws IOException {
        // Null and empty both count as unset, so getUrl is retried on each call until it returns a
        // non-empty value.
        if (TextUtils.isEmpty(url)) {
            url = getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            // An empty resolved URL fails with IllegalStateException; an unparsable one fails
            // below with IOException instead.
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        HttpUrl result = HttpUrl.parse(url);
        if (result == null) {
            throw new IOException(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + url);
        } else {
            return result;
        }
    }

    public final DefaultListener getListener() {
        // The first call caches the hook's result; a null from the hook falls back to DEFAULT, so
        // this never returns null.
        if (defaultListener == null) {
            defaultListener = createDefaultListener();
        }
        if (defaultListener == null) {
            defaultListener = DefaultListener.DEFAULT;
        }
        return defaultListener;
    }

    public RetryingHttpCall peekListener() {
        return listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            // The original exception becomes the cause of the IOException, which is thrown even
            // though intercept does not declare it.
            throw sneakyThrow(new IOException(e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
