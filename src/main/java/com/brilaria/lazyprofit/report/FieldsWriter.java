/*
 * Body writer for EquityLogReporter.resolve. invoke receives the request JSONObject, writes the
 * captured values under decoded keys, and then copies each signed parameter entry into the same
 * object. The fields do not match their names: $appVersion holds the user id, $channel the token,
 * $code the password and $data the environment.
 */
package com.brilaria.lazyprofit.report;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;
import app.data.equity.snapshot.AppEnv;

/**
 * Writes the report fields into the request body.
 */
public final class FieldsWriter extends Lambda implements Function1 {
    public final String $appVersion;
    public final String $sign;
    public final String $channel;
    public final String $code;
    public final AppEnv $data;
    public final Integer $count;
    public final int $position;
    public final JSONObject $obj;
    public final Map<String, String> $sorted;

    public FieldsWriter(String $receiver, String $sign, String $channel, String $code, AppEnv $appVersion, Integer count, int position, JSONObject jsonObject, Map<String, String> map) {
        super(1);
        this.$appVersion = $receiver;
        this.$sign = $sign;
        this.$channel = $channel;
        this.$code = $code;
        this.$data = $appVersion;
        this.$count = count;
        this.$position = position;
        this.$obj = jsonObject;
        this.$sorted = map;
    }

    @Override
    public Object invoke(Object object) {
        // A non-JSONObject argument fails here with ClassCastException.
        JSONObject jsonObject = (JSONObject) object;
        try {
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$appVersion);
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$sign);
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$channel);
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$code);
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$data.getBaseUrl());
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$count);
            int position = this.$position;
            // -1 marks a missing position and leaves the key out; any other value, 0 included, is
            // written.
            if (position != -1) {
                jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), position);
            }
            // Read at write time, separately from the time already held in the signed parameters.
            long currentTime = System.currentTimeMillis();
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), currentTime);
            jsonObject.put(ByteTextHelper.toText(new byte[0], new byte[0]), this.$obj);
            // Runs last, so a parameter key equal to a key written above overwrites that earlier
            // value.
            for (Map.Entry<String, String> entry : this.$sorted.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
