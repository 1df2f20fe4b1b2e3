package app.http.client.config;

import android.content.Context;

/**
 * The HTTP client's settings: the listener told of every error code an answer carries.
 */
public final class HttpConfig {
    public interface ErrorListener {
        void onError(Context context, int code, String message);
    }

    public static ErrorListener errorListener;

    public static ErrorListener getErrorListener() {
        return errorListener;
    }
}
