package base.net;

import android.content.Context;

import okhttp3.Request;

/**
 * The common headers of the report protocol's requests (app/codec/zip/util/RequestManager). The SDK's
 * header set stands nowhere in the tree, and the one header the client signs is added by its caller
 * (ApiClient), so a request goes out with OkHttp's own headers.
 */
public final class HeaderConfigurator {

    public static void configure(Context context, Request.Builder builder) {
    }
}
