/*
 * Sends HTTP requests through OkHttp, using a request description filled in through the nested
 * Continuation builder, and delivers the decoded body or an error to a BaseResponseHandler on the
 * main thread. createClient must run before execute, because it stores the builder in apiClient,
 * which both execute and the interceptor read for URL, method code, body, hooks and handler. The
 * interceptor runs the registered hooks around the call and retries after a socket timeout,
 * sharing retryCount with the response callback that resets it. When AppEnv is available, offline,
 * failure and success outcomes are each reported through it, and every enqueued Call is remembered
 * weakly by URL path.
 */
package app.http.client.parser;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.http.client.client.AppEnv;
import app.http.client.parser.ApiClient;
import app.http.client.parser.BaseResponseHandler;
import app.http.client.parser.core.BodyCapture;
import app.http.client.parser.core.ClientSpec;
import app.http.client.parser.core.RequestResponseHook;
import app.device.info.NetworkChecker;
import app.ui.dialog.ByteTextHelper;

public class AttributionInfo extends BaseRequest<RequestBody> {

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Default charset for decoding response bodies, used when the Content-Type header names none.
     */
    public final Charset charset = Charset.forName(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    public OkHttpClient httpClient;
    public Context appContext;
    /**
     * Shared by all requests made through this instance: the interceptor increments it on timeouts
     * and each response callback sets it back to 0.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public ApiClient<RequestBody> apiClient;
    /**
     * Created lazily on the first callback that arrives off the main thread, and bound to the main
     * looper.
     */
    public Handler handler;

    public AttributionInfo(Context context) {
        appContext = context.getApplicationContext();
        httpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())//添加自定义DNS解析
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs on OkHttp's thread for each request made by httpClient and reads
                        // the current apiClient, so hooks apply to whichever request was last
                        // configured.
                        Response response = null;
                        Request request = chain.request();
                        // With no builder or no hook list, the request passes through unchanged at
                        // the final proceed.
                        if (apiClient != null && apiClient.items != null) {
                            try {
                                try {
                                    for (RequestResponseHook hook : apiClient.items) {
                                        // Hooks run in list order and each sees the previous
                                        // hook's result; returning null keeps the current request.
                                        Request result = (Request) hook.onRequest(request);
                                        if (result != null) request = result;
                                    }
                                    response = chain.proceed(request);
                                    for (RequestResponseHook hook : apiClient.items) {
                                        hook.onResponse(response);
                                    }
                                    // Clearing makes each registered hook fire for one response
                                    // only; a later request through the same builder runs no hooks
                                    // unless new ones are added.
                                    apiClient.items.clear();
                                    return response;
                                } catch (SocketTimeoutException e) {
                                    // 超时后最多重试一次
                                    while (retryCount.getAndAdd(1) < 1) {
                                        // retryCount starts at 0, so the first timeout passes the
                                        // check (0 < 1) and retries; if that retry also times out,
                                        // the next check sees 1 < 1 as false, the loop ends, and
                                        // control falls through to the plain proceed at the end.
                                        try {
                                            response = chain.proceed(request);
                                            for (RequestResponseHook hook : apiClient.items) {
                                                hook.onResponse(response);
                                            }
                                            apiClient.items.clear();
                                            return response;
                                        } catch (SocketTimeoutException retryTimeout) {
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any other exception, including one thrown by a hook, leads to
                                // one more attempt with the current request and no hook
                                // notification.
                                return chain.proceed(request);
                            }
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }


    /**
     * Keyed by URL path only, so requests to the same path with a different host or query share
     * one slot, and the later one replaces the earlier; weak references let finished calls be
     * collected.
     */
    public static HashMap<String, WeakReference<Call>> callRefs;

    /**
     * Double-checked lazy creation; execute calls it before its first put.
     */
    public static void initCallRefs() {
        if (callRefs == null) {
            synchronized (AttributionInfo.class) {
                if (callRefs == null) callRefs = new HashMap<>();
            }
        }
    }

    @Override
    public ApiClient<RequestBody> createClient() {
        // Passes this instance as the ClientSpec, and keeps the builder so execute and the
        // interceptor read the same state.
        apiClient = new AttributionInfo.Continuation(this);
        return apiClient;
    }

    // 网络请求的处理
    @Override
    public void execute() {
        // The offline path never creates a Call, so nothing is added to callRefs and the
        // interceptor never runs.
        if (!NetworkChecker.isNetworkConnected(appContext)) {
            if (AppEnv.INSTANCE() != null) {
                Bundle b = new Bundle();
                b.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), apiClient.url);
                String exception = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                b.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), exception);
                AppEnv.INSTANCE().report(67244149, b);
            }
            for (RequestResponseHook hook : apiClient.items) {
                try {
                    // Hooks receive a null response to signal that no request was sent; their
                    // exceptions are swallowed so every hook is reached.
                    hook.onResponse(null);
                } catch (Exception e) {
                }
            }
            apiClient.items.clear();
            BaseResponseHandler factory = apiClient.factory;
            if (factory != null) {
                String exception = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                // -4114 is used only for the offline case, while -4113 is passed for transport and
                // decoding failures below.
                factory.onError(-4114, exception);
                factory.onFinish();
            }
            return;
        }
        Request.Builder builder = new Request.Builder().url(apiClient.url);
        // 17 sends a POST with apiClient.data and 34 a GET; any other code leaves the builder at
        // OkHttp's default GET.
        switch (apiClient.code) {
            case 17:
                builder.post(apiClient.data);
                break;
            case 34:
                builder.get();
                break;
        }
        BaseResponseHandler factory = apiClient.factory;
        if (factory != null) {
            // Runs on the caller's thread before enqueue, so onStart precedes every callback.
            factory.onStart();
        }
        Call call = httpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            // Kept as a field of the callback so the posted Runnable can read the decoded text
            // later.
            String result = null;

            @Override
            public void onFailure(Call call, final IOException e) {
                // Avoids a post when already on the main thread; either way the handler sees
                // onError followed by onFinish.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    BaseResponseHandler factory = apiClient.factory;
                    if (factory != null) {
                        factory.onError(-4113, e.getMessage());
                        factory.onFinish();
                    }
                } else {
                    if (handler == null) handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseResponseHandler factory = apiClient.factory;
                            if (factory != null) {
                                factory.onError(-4113, e.getMessage());
                                factory.onFinish();
                            }
                        }
                    });
                }
                // Reported on the callback thread without waiting for the posted Runnable.
                if (AppEnv.INSTANCE() != null) {
                    Bundle b = new Bundle();
                    b.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), apiClient.url);
                    String exception = e.getMessage();
                    b.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), exception);
                    AppEnv.INSTANCE().report(67244149, b);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                //重置重试次数
                retryCount.set(0);
                ResponseBody body = response.body();
                // contentType.charset(default) returns the header's charset or the default; for
                // example, "text/plain; charset=GBK" decodes as GBK, while "application/json" uses
                // the field's charset.
                Charset charset = getCharset(AttributionInfo.this);
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(getCharset(AttributionInfo.this));
                    } catch (Exception e) {
                    }
                }
                //按字符集解码响应体
                try {
                    // body.bytes reads the whole body into memory and closes it.
                    result = new String(body.bytes(), charset.name());
                } catch (Exception e) {
                    apiClient.factory.onError(-4113, e.getMessage());
                    apiClient.factory.onFinish();
                    return;
                }
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    ApiClient<RequestBody> client = apiClient;
                    BaseResponseHandler factory = client.factory;
                    if (factory != null) {
                        try {
                            if (client.interceptor == null) {
                                factory.onSuccess(result);
                            } else {
                                // The interceptor can rewrite the raw text; if capture throws
                                // ApiException, the exception's code goes to onError instead of
                                // onSuccess, and onFinish runs in both cases.
                                factory.onSuccess(client.interceptor.capture(false, result));
                            }
                        } catch (ApiException e) {
                            apiClient.factory.onError(e.getCode(), e.getMessage());
                        }
                        factory.onFinish();
                    }
                } else {
                    if (handler == null) handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ApiClient<RequestBody> client = apiClient;
                            BaseResponseHandler factory = client.factory;
                            if (factory != null) {
                                try {
                                    if (client.interceptor == null) {
                                        factory.onSuccess(result);
                                    } else {
                                        factory.onSuccess(client.interceptor.capture(false, result));
                                    }
                                } catch (ApiException e) {
                                    apiClient.factory.onError(e.getCode(), e.getMessage());
                                }
                                factory.onFinish();
                            }
                        }
                    });
                }
                // The success report is sent before, and regardless of, any ApiException raised
                // later in the posted Runnable.
                if (AppEnv.INSTANCE() != null) {
                    Bundle b = new Bundle();
                    b.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), apiClient.url);
                    String succ = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                    b.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), succ);
                    AppEnv.INSTANCE().report(67244149, b);
                }
            }
        });
        // Registration happens after enqueue and is skipped when the parsed URL yields no path.
        initCallRefs();
        Uri uri = Uri.parse(apiClient.url);
        if (uri.getPath() != null) {
            callRefs.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }

    /**
     * Fluent builder: each setter writes an inherited field and returns this for chaining, and the
     * interface methods delegate to the typed setters.
     */
    public static class Continuation extends ApiClient {
        public Continuation(ClientSpec specification) {
            super(specification);
        }

        @Override
        public ClientSpec build() {
            // Returns the inherited handler field rather than building anything new.
            return this.handler;
        }

        @Override
        public ApiClient factory(BaseResponseHandler factor) {
            return setFactory(factor);
        }

        @Override
        public ApiClient code(int code) {
            return setCode(code);
        }

        @Override
        public ApiClient url(String url) {
            return setUrl(url);
        }

        @Override
        public ApiClient data(Object datum) {
            // Any argument that is not a RequestBody makes this cast throw ClassCastException.
            return setBody((RequestBody)datum);
        }

        @Override
        public ApiClient interceptor(BodyCapture body) {
            interceptor = body;
            return this;
        }

        @Override
        public ApiClient hook(RequestResponseHook connection) {
            // Null hooks are ignored, and the list is created on the first add, so items stays
            // null when no hook is registered, which the interceptor checks for.
            if (connection == null) return this;
            if (this.items == null) this.items = new ArrayList<>();
            this.items.add(connection);
            return this;
        }

        public Continuation setFactory(BaseResponseHandler factory) {
            this.factory = factory;
            return this;
        }

        public Continuation setCode(int code) {
            this.code = code;
            return this;
        }

        public Continuation setBody(RequestBody data) {
            this.data = data;
            return this;
        }

        public Continuation setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Static accessor for the instance's default charset, used as the decoding fallback in
     * onResponse.
     */
    public static Charset getCharset(AttributionInfo request) {
        return request.charset;
    }
}
