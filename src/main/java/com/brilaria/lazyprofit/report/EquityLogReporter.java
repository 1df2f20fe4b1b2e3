/*
 * Builds three kinds of JSON requests and sends each through ApiClient.requestJson, pairing a body
 * writer with a response parser: resolve uses FieldsWriter and TextMapper, logId uses
 * TaggedLogCoroutine and EquityLogMapper, and toJsonArray uses IntRangeCheck and
 * CountedLogCoroutine. resolve and logId read the user id and token from the shared SessionHolder
 * instance and sign their parameters with MessageFormatter before sending. The target URLs come
 * from the title and prefix fields set at construction, or from the meta resolver for resolve.
 */
package com.brilaria.lazyprofit.report;

import android.os.Build;

import com.brilaria.lazyprofit.bean.EquityLogId;

import java.util.Map;
import java.util.SortedMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;
import app.browser.chrome.SessionHolder;
import app.data.equity.snapshot.AppEnv;
import app.gson.cache.holder.MessageFormatter;
import app.order.service.impl.VipPurchaseResolver;
import app.core.log.state.Logger;
import app.codec.zip.util.ApiClient;
import app.codec.zip.report.EquityReport;
import app2.Keys.IntentHelpers.AppInfo;

import app.device.info.ContextProvider;

/**
 * Sends equity reports, requests equity log ids and fetches the equity log list.
 */
public final class EquityLogReporter
        implements EquityReport {
    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = ByteTextHelper.toText(new byte[0], new byte[0]);
    /**
     * URL that toJsonArray posts to, taken from the constructor's url argument.
     */
    public String title;
    /**
     * Start of the logId URL, to which the session token is appended; taken from the constructor's
     * version argument.
     */
    public String prefix;
    /**
     * Gives resolve its URL for each environment; when null, resolve posts to an empty URL.
     */
    public VipPurchaseResolver meta;

    static {
        // Decodes three strings at class load; the results are not kept.
        ByteTextHelper.toText(new byte[0], new byte[0]);
        ByteTextHelper.toText(new byte[0], new byte[0]);
        ByteTextHelper.toText(new byte[0], new byte[0]);
    }

    /**
     * Nulls become empty strings before storing, so title and prefix are never null once set here.
     */
    public EquityLogReporter(VipPurchaseResolver resolver, String url, String params, String version, String channel, String prefix) {
        super();
        if (url == null) {
            url = "";
        }
        this.title = url;
        // Without this, logId would build its URL from a null prefix and get a string starting
        // with "null".
        if (version == null) {
            version = "";
        }
        this.prefix = version;
        this.meta = resolver;
    }

    /**
     * Default-argument constructor: each set bit of mask nulls the matching argument, bit 1 for
     * resolver through bit 32 for prefix; for example mask 9 (1 + 8) nulls resolver and version,
     * so meta is null and prefix becomes empty while title keeps url.
     */
    public EquityLogReporter(VipPurchaseResolver resolver, String url, String params, String version, String channel, String prefix, int mask, DefaultConstructorMarker defaults) {
        this((mask & 1) != 0 ? (VipPurchaseResolver) null : resolver, (mask & 2) != 0 ? (String) null : url, (mask & 4) != 0 ? (String) null : params, (mask & 8) != 0 ? (String) null : version, (mask & 16) != 0 ? (String) null : channel, (mask & 32) != 0 ? (String) null : prefix);
    }

    /**
     * Fills the device block that resolve nests into the request body: device id, app version,
     * version code, the NO_CODE value, Build.MODEL, package name, and the app version again. The
     * first two replace null with an empty string, the last does not. A JSONException from put
     * reaches resolve.
     */
    private void toolbar(JSONObject object) throws JSONException {
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]),
                ContextProvider.getDeviceId() != null ? ContextProvider.getDeviceId() : "");
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]),
                AppInfo.getAppVersion() != null ? AppInfo.getAppVersion() : "");
        int versionCode = ContextProvider.readVersionCode();
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]), versionCode);
        String channel = ContextProvider.NO_CODE();
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]), channel);
        String model = Build.MODEL;
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]), model);
        String packageName = ContextProvider.getContext().getPackageName();
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]), packageName);
        String appVersion = AppInfo.getAppVersion();
        object.put(ByteTextHelper.toText(new byte[0], new byte[0]), appVersion);
    }

    /**
     * Posts one report for env and returns the response parsed as text, or returns null with no
     * request when the session token is null or empty. Six parameters (user id, token, password,
     * base URL, current time, title) are signed by MessageFormatter, and FieldsWriter writes them,
     * the signature, the device block, count and position into the body.
     */
    @Override
    public String resolve(AppEnv env, String password, Integer count, int position) {
        try {
            String resolved;
            Logger.log(ByteTextHelper.toText(new byte[0], new byte[0]) + env.getTag(), TAG);
            Logger.log(ByteTextHelper.toText(new byte[0], new byte[0]) + position, TAG);
            String userId = SessionHolder.Companion.getInstance().getUserId();
            String token = SessionHolder.Companion.getInstance().getToken();
            if (token == null || token.length() == 0) {
                Logger.log(ByteTextHelper.toText(new byte[0], new byte[0]), TAG);
                return null;
            }
            // The time is read once and stored as a decimal string, so the value that is signed
            // and the one FieldsWriter copies from params are the same.
            Pair[] pairs = new Pair[6];
            pairs[0] = TuplesKt.to(ByteTextHelper.toText(new byte[0], new byte[0]), userId);
            pairs[1] = TuplesKt.to(ByteTextHelper.toText(new byte[0], new byte[0]), token);
            pairs[2] = TuplesKt.to(ByteTextHelper.toText(new byte[0], new byte[0]), password);
            pairs[3] = TuplesKt.to(ByteTextHelper.toText(new byte[0], new byte[0]), env.getBaseUrl());
            String key = ByteTextHelper.toText(new byte[0], new byte[0]);
            String encodeToHex = String.valueOf(System.currentTimeMillis());
            pairs[4] = TuplesKt.to(key, encodeToHex);
            String key2 = ByteTextHelper.toText(new byte[0], new byte[0]);
            String title = env.getTitle();
            // A null title becomes empty, so this signed entry is never null.
            if (title == null) {
                title = "";
            }
            pairs[5] = TuplesKt.to(key2, title);
            Map params = MapsKt.mapOf(pairs);
            // The sorted copy is not kept; the unsorted map is used below.
            MapsKt.toSortedMap(params);
            JSONObject jsonObject = new JSONObject();
            toolbar(jsonObject);
            // Signs the params map built above; FieldsWriter sends this signature as its own body
            // field.
            String format = MessageFormatter.INSTANCE.sign(params);
            String url = "";
            VipPurchaseResolver resolver = this.meta;
            // Keeps the empty URL when there is no resolver or it returns null for env.
            if (!(resolver == null || (resolved = resolver.baseUrl(env)) == null)) {
                url = resolved;
            }
            Logger.log(ByteTextHelper.toText(new byte[0], new byte[0]) + url + " ", TAG);
            return ApiClient.requestJson(url, new FieldsWriter(userId, format, token, password, env, count, position, jsonObject, params), TextMapper.INSTANCE);
        } catch (JSONException e) {
            // rethrow never returns; the throw statement only satisfies the compiler's return
            // check.
            throw rethrow(e);
        }
    }

    /**
     * Asks the server for an equity log id and returns null with no request when the session is
     * not logged in. User id and time are sorted by key and then signed. The same time goes into
     * the body through TaggedLogCoroutine, and the token is placed in the URL, not the body.
     */
    @Override
    public EquityLogId logId() {
        if (!SessionHolder.Companion.getInstance().isLoggedIn()) {
            Logger.logStart(ByteTextHelper.toText(new byte[0], new byte[0]), TAG);
            return null;
        }
        Logger.logEnd(ByteTextHelper.toText(new byte[0], new byte[0]), TAG);
        String userId = SessionHolder.Companion.getInstance().getUserId();
        // Captured once so both sides agree: a time of 42 is signed as the string "42" and written
        // to the body as the long 42.
        long currentTimeMillis = System.currentTimeMillis();
        String token = SessionHolder.Companion.getInstance().getToken();
        // A null token becomes empty, so the URL is then just prefix.
        if (token == null) {
            token = "";
        }
        Logger.logStart(ByteTextHelper.toText(new byte[0], new byte[0]) + token, TAG);
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to(ByteTextHelper.toText(new byte[0], new byte[0]), userId);
        String time = String.valueOf(currentTimeMillis);
        String timeKey = ByteTextHelper.toText(new byte[0], new byte[0]);
        pairs[1] = TuplesKt.to(timeKey, time);
        SortedMap params = MapsKt.toSortedMap(MapsKt.mutableMapOf(pairs));
        String format = MessageFormatter.INSTANCE.sign(params);
        String url = prefix + token;
        TaggedLogCoroutine writer = new TaggedLogCoroutine(currentTimeMillis, format, userId);
        return ApiClient.requestJson(url, writer, EquityLogMapper.INSTANCE);
    }

    @Override
    public JSONArray toJsonArray() {
        // Sends only the session user id and token, with no signature, to the title URL.
        return ApiClient.requestJson(title, IntRangeCheck.INSTANCE, CountedLogCoroutine.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
