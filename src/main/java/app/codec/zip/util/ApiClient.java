/*
 * Sends HTTP requests in two ways: download streams a GET response straight into a file, and
 * requestJson builds a JSON body, sends it through RequestManager and turns the JSON reply into a
 * value chosen by the caller. requestJson first checks connectivity. It then merges the object
 * from jsonSupplier with the caller's additions, derives a query string from the body bytes, and
 * may add a value computed by logSink over that query. Each failed step in requestJson becomes a
 * CodecException carrying a negative local code or the server's own code, and every throwable
 * leaves through sneakyThrow unchecked. download only logs its errors and adds the duration of
 * each successful download to the shared totalElapsed counter.
 */
package app.codec.zip.util;

import android.util.ArrayMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.teltavik.fread.R;
import app.codec.zip.encode.JsonFormatter;
import app.codec.zip.encode.QueryEncoder;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import app.device.info.ContextProvider;
import app.gson.cache.holder.MessageFormatter;
import core.io.common.util.IoUtils;

public final class ApiClient {
    /**
     * Optional hook: when set, requestJson passes it a prefixed query string and puts a non-null
     * result into the extra map handed to RequestManager.fetch; when null, that entry is skipped.
     */
    public static Function1<? super String, String> logSink;
    /**
     * Running sum, in milliseconds, of download durations; it is only increased on the successful
     * download path.
     */
    public static long totalElapsed;
    public static final String TAG = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Supplies a common JSON object that requestJson nests under a fixed key in every request
     * body; it is set to JsonSupplier.INSTANCE at class load, and a null supplier or a null result
     * skips the nesting.
     */
    public static Function0<? extends JSONObject> jsonSupplier;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        jsonSupplier = JsonSupplier.INSTANCE;
        new HashMap<>();
    }

    /**
     * Fetches str with a GET that carries each map entry as a header and writes the body to file,
     * with a 15 s connect timeout and 30 s read and write timeouts. A non-success status, a
     * network failure or a stream error is only logged, so the caller gets no signal, and a
     * failure during the copy can leave a partly written file behind.
     */
    public static final void download(String str, Map<String, String> map, File file) {
        Request.Builder builder = new Request.Builder();
        if (!map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // A new client with these timeouts is built for every download.
        Call call = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build().newCall(builder.url(str).get().build());
        try {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Response responseExecute = call.execute();
            if (responseExecute.isSuccessful()) {
                FileOutputStream fileOutputStream = null;
                InputStream inputStreamByteStream = null;
                try {
                    inputStreamByteStream = responseExecute.body().byteStream();
                    responseExecute.body().contentLength();
                    // Copies in 2048-byte chunks until read returns -1; each write uses len, so a
                    // short final read of 700 bytes writes exactly 700 bytes.
                    byte[] bArr = new byte[2048];
                    fileOutputStream = new FileOutputStream(file);
                    while (true) {
                        int len = inputStreamByteStream.read(bArr);
                        if (len == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, len);
                    }
                    fileOutputStream.flush();
                    Logger.info(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + responseExecute, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    Logger.info(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + jCurrentTimeMillis2 + ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Added only after the whole body is written and flushed, so failed downloads
                    // never count.
                    totalElapsed += jCurrentTimeMillis2;
                    Logger.info(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + totalElapsed + ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    Logger.info(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                } finally {
                    // Both streams are closed even when the copy throws; either one may still be
                    // null here if the failure came before it was opened.
                    IoUtils.closeQuietly(inputStreamByteStream);
                    IoUtils.closeOutputQuietly(fileOutputStream);
                }
            } else {
                // A response outside the success range logs only its status code, and no file is
                // written.
                StringBuilder sbAppend = new StringBuilder().append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                sbAppend.append(responseExecute.code());
                Logger.info(sbAppend.toString(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e2) {
            Logger.info(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e2.getMessage(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and sends one JSON request to str and returns what callback22 makes of the reply's
     * payload; callback2 may add fields to the body. Every failure comes out as a thrown
     * exception, never as a null return.
     */
    public static final <T> T requestJson(String str, Function1<? super JSONObject, Unit> callback2, Function1<Object, ? extends T> callback22) {
        try {
            // Fails fast with -992 and a localized no-network message before any body is built.
            if (!MessageFormatter.INSTANCE.isNetworkAvailable(ContextProvider.getContext())) {
                throw new CodecException(-992, ContextProvider.getContext().getString(R.string.cm_vip_no_network));
            }
            JSONObject jsonObject = new JSONObject();
            Function0<? extends JSONObject> supplier = jsonSupplier;
            if (supplier != null) {
                JSONObject jSONObjectInvoke = supplier.invoke();
                if (jSONObjectInvoke != null) {
                    Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + jSONObjectInvoke, TAG);
                    jsonObject.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), jSONObjectInvoke);
                }
            }
            // Runs after the supplier merge, so the fields the callback sets end up in the same
            // object that is encoded and sent.
            callback2.invoke(jsonObject);
            Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + jsonObject, TAG);
            // The sent body is encoded again from this same jsonObject further down, so nothing
            // may change it in between or the query and the body would no longer match.
            String query = QueryEncoder.toQuery(jsonObject.toString().getBytes(Charsets.UTF_8));
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            Function1<? super String, String> sink = logSink;
            if (sink != null) {
                String text = sink.invoke(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + query);
                if (text != null) {
                    Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + text, TAG);
                    arrayMap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), text);
                }
            }
            // The final URL is str, then a fixed separator, then the encoded query.
            String str2 = str + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + query;
            Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + str2, TAG);
            RequestManager.FetchResult fetchResultFetch;
            try {
                long jCurrentTimeMillis = System.currentTimeMillis();
                RequestManager manager = RequestManager.getInstance();
                byte[] bytes = jsonObject.toString().getBytes(Charsets.UTF_8);
                // Mode 1 is passed to RequestManager unchanged; a null result becomes -996, and an
                // IllegalArgumentException from fetch becomes -998 with its message appended.
                fetchResultFetch = manager.fetch(str2, bytes, 1, arrayMap);
                if (fetchResultFetch == null) {
                    throw new CodecException(-996, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - jCurrentTimeMillis), TAG);
            } catch (IllegalArgumentException e) {
                throw new CodecException(-998, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e.getMessage());
            }
            Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + fetchResultFetch.statusCode, TAG);
            // Any status other than 200 fails with -993, and the message carries the status and
            // RequestManager's error text.
            if (fetchResultFetch.statusCode != 200) {
                throw new CodecException(-993, fetchResultFetch.statusCode + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + fetchResultFetch.errorMessage);
            }
            String strDecryptAES;
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                StringBuilder sbAppend = new StringBuilder().append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                byte[] bArr = fetchResultFetch.data;
                Logger.debug(sbAppend.append(bArr != null ? bArr.toString() : null).toString(), TAG);
                byte[] bArr2 = fetchResultFetch.data;
                // A 200 reply without data fails with -997.
                if (bArr2 == null) {
                    throw new CodecException(-997, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                strDecryptAES = new String(bArr2, Charsets.UTF_8);
            } catch (UnsupportedEncodingException unused2) {
                throw new CodecException(-995, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            try {
                JSONObject jSONObject = new JSONObject(strDecryptAES);
                // optInt returns 0 when the field is missing, so a reply without a status value
                // fails below with code 0.
                int i = jSONObject.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                String strOptString = jSONObject.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Logger.baseUrl(str + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + JsonFormatter.format(jSONObject), null, 2, null);
                Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + i + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + strOptString + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + strDecryptAES + "]", TAG);
                // Only 1 counts as success; 44007 also posts true to ConnectivityLiveData before
                // failing, and any other value throws with the server's own code and message.
                if (i != 1) {
                    if (i == 44007) {
                        ConnectivityLiveData.instance.postValue(true);
                    }
                    throw new CodecException(i, jSONObject.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
                }
                // A missing payload field gives -994, while an explicit JSON null comes back as
                // JSONObject.NULL and is passed on to callback22.
                Object objOpt = jSONObject.opt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                if (objOpt == null) {
                    throw new CodecException(-994, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                // Only object payloads get the reply's message string copied into them; arrays and
                // primitive values are passed on unchanged.
                if (objOpt instanceof JSONObject) {
                    ((JSONObject) objOpt).put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), strOptString);
                }
                T tInvoke = callback22.invoke(objOpt);
                if (tInvoke == null) {
                    // A null result from callback22 is reported with the same -994 as a missing
                    // payload.
                    throw new CodecException(-994, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                return tInvoke;
            } catch (JSONException unused) {
                // A reply body that is not valid JSON fails with -995.
                throw new CodecException(-995, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            // CodecExceptions and all other throwables leave unwrapped, including checked ones
            // that the signature does not declare.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
