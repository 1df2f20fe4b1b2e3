/*
 * A one-argument Kotlin function object that turns a raw response into a JSONArray through
 * ApiCallbacks.parseJsonArray; EquityLogReporter.toJsonArray passes the shared INSTANCE to
 * ApiClient.requestJson as its response parser.
 */
package com.brilaria.lazyprofit.report;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

import app.order.service.impl.ApiCallbacks;

/**
 * Parses a response into a JSON array.
 */
public final class CountedLogCoroutine extends Lambda<JSONArray> implements Function1<Object, JSONArray> {
    public static final CountedLogCoroutine INSTANCE = new CountedLogCoroutine();

    public CountedLogCoroutine() {
        super(1);
    }

    @Override
    public final JSONArray invoke(Object object) {
        return ApiCallbacks.INSTANCE.parseJsonArray(object);
    }
}
