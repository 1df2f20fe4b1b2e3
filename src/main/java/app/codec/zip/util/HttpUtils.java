package app.codec.zip.util;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ui.dialog.ByteTextHelper;
import app.settings.store.prefs.AppClock;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class HttpUtils {

    public static final String encodingHeader = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    0,
                    3,
                    10,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    Util.threadFactory(ByteTextHelper.toText(new byte[]{}, new byte[]{}), false)
            );
            dispatcher = new Dispatcher(executor);
        }
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    // Configured connect timeout in seconds; values below 10 fall back to 15.
    public static int getConnectTimeout() {
        int timeout = AppClock.getInt(encodingHeader, 15);
        if (timeout < 10)
            timeout = 15;
        return timeout;
    }

    public static boolean isGzipped(Response response) {
        String contentEncoding = response.header(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        return contentEncoding != null && ByteTextHelper.toText(new byte[]{}, new byte[]{}).equalsIgnoreCase(contentEncoding);
    }

    public static Response execute3(OkHttpClient okHttpClient, Request request) throws IOException {
        Call call = okHttpClient.newCall(request);
        return call.execute();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            Dispatcher dispatcher = HttpUtils.getDispatcher();
            builder.dispatcher(dispatcher);
            int connectTimeout = HttpUtils.getConnectTimeout();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(connectTimeout, timeUnit);
            builder.writeTimeout(20, timeUnit);
            builder.readTimeout(20, timeUnit);
            builder.followRedirects(true);
            builder.retryOnConnectionFailure(true);
            client = builder.build();
        }
        return client;
    }
}
