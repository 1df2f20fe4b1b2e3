package app.codec.zip.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import app.device.info.ContextProvider;
import core.io.common.util.IoUtils;
import base.net.HeaderConfigurator;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

public class RequestManager {

    public static final MediaType mediaType;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        String contentType = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        mediaType = MediaType.parse(contentType);
    }

    public static RequestManager instance;
    public final HashMap<String, ResultCallback> callbacks;
    public Context context;

    public RequestManager() {
        Executors.newFixedThreadPool(8);
        callbacks = new HashMap<>();
    }

    public static HashMap getCallbacks(RequestManager manager) {
        return manager.callbacks;
    }

    public static void notifyError(RequestManager manager, FetchResult result, Exception error) {
        manager.setErrorCode(result, error);
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                    instance.context = ContextProvider.getContext();
                }
            }
        }
        return instance;
    }

    public static Context getContext(RequestManager manager) {
        return manager.context;
    }

    // Maps network failures to negative status codes; other exceptions leave the code unchanged.
    public final void setErrorCode(FetchResult result, Exception error) {
        int code = 0;
        if (error instanceof SocketTimeoutException)
            code = -10;
        else if (error instanceof UnknownHostException)
            code = -11;
        else if (error instanceof UnknownServiceException)
            code = -12;
        else if (error instanceof ProtocolException)
            code = -13;
        else if (error instanceof SocketException)
            code = -14;
        else if (error instanceof SSLException)
            code = -15;
        else if (error instanceof RouteException)
            code = -16;
        else if (error instanceof StreamResetException)
            code = -17;

        if (code != 0)
            result.statusCode = code;
    }

    public FetchResult fetch(String url, byte[] data, int type, ArrayMap<String, String> map) {
        RequestTask task = new RequestTask(url, data, type, map);
        return RequestTask.execute(task);
    }

    public interface ResultCallback {
        void onResult(FetchResult result);
    }

    public static class FetchResult {
        public String errorMessage;
        public byte[] data;
        public int statusCode = -1;
    }

    public class RequestTask implements Callable<FetchResult> {
        public String url;
        public byte[] body;
        public int method;
        public ArrayMap<String, String> headers;

        public RequestTask(String url, byte[] body, int methodType, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = body;
            this.method = methodType;
            if (headers != null)
                this.headers = new ArrayMap<>(headers);
        }

        public static FetchResult execute(RequestTask requestTask) {
            return requestTask.doRequest();
        }

        // Methods 4 and 5 send no request body.
        public final int getNoBodyFlag() {
            return (method == 4 || method == 5) ? 1 : 0;
        }

        public final byte[] readBody(InputStream stream) {
            if (stream == null)
                return null;
            if (method == 1)
                return ZipStreams.inflate(stream);
            else if (method == 2)
                return ZipStreams.gunzip(stream);
            else
                return ZipStreams.readAll(stream);
        }

        public final FetchResult doRequest() {
            FetchResult result = new FetchResult();

            OkHttpClient client = HttpUtils.getClient();
            Request.Builder builder = new Request.Builder();
            Context context = RequestManager.getContext(RequestManager.this);
            HeaderConfigurator.configure(context, builder);

            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    String key = headers.keyAt(i);
                    String value = headers.valueAt(i);
                    builder.addHeader(key, value);
                }
            }

            Request request;
            if (getNoBodyFlag() == 1) {
                request = builder.url(url).build();
            } else {
                byte[] bodyData = encodeBody(body);
                RequestBody requestBody = RequestBody.create(mediaType, bodyData);
                request = builder.url(url).post(requestBody).build();
            }

            Response response = null;
            try {
                response = HttpUtils.execute3(client, request);
            } catch (Exception ex) {
                result.errorMessage = ex.toString();
                notifyError(RequestManager.this, result, ex);
            }
            if (response == null)
                return result;

            handleResponse(response);

            int responseCode = response.code();
            String logMessage = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + responseCode;
            String tag = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            Logger.log(logMessage, tag);
            if (responseCode == -1) {
                result.statusCode = -2;
            } else {
                result.statusCode = responseCode;
            }

            boolean isSuccessful = responseCode >= HttpURLConnection.HTTP_OK
                    && responseCode < HttpURLConnection.HTTP_MULT_CHOICE;
            int errorCode = isSuccessful ? 0 : -5;

            if (errorCode == 0) {
                InputStream inputStream = null;
                try {
                    ResponseBody responseBody = response.body();
                    AppEnv bodyStream = new AppEnv(responseBody.byteStream());
                    if (HttpUtils.isGzipped(response)) {
                        inputStream = new GZIPInputStream(bodyStream);
                    } else {
                        inputStream = bodyStream;
                    }
                    byte[] responseData = readBody(inputStream);
                    result.data = responseData;
                    int responseDataLength = responseData != null ? responseData.length : 0;
                    response.close();
                } catch (Exception ignored) {
                } finally {
                    IoUtils.close(inputStream);
                }
            } else {
                response.close();
            }

            return result;
        }

        public final byte[] encodeBody(byte[] bytes) {
            if (bytes == null)
                return null;

            ZipPayload encoder = new ZipPayload(bytes);

            if (method == 1) {
                encoder.deflate();
                encoder.prefixLength();

            } else if (method == 2) {
                encoder.encode(5, 94);
            }
            return encoder.getData();
        }

        public final void handleResponse(Response response) {

        }

        @Override
        public FetchResult call() {
            FetchResult result;

            try {
                result = doRequest();
            } catch (Exception e) {
                result = new FetchResult();
            }

            if (TextUtils.isEmpty(url))
                return result;

            ResultCallback callback = (ResultCallback) RequestManager.getCallbacks(RequestManager.this).get(url);
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        }
    }
}
