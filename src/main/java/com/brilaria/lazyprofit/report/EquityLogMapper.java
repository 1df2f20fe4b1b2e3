/*
 * A one-argument Kotlin function object that turns a raw response into an EquityLogId through
 * ApiCallbacks.parseEquityLog; EquityLogReporter.logId passes the shared INSTANCE to
 * ApiClient.requestJson as its response parser.
 */
package com.brilaria.lazyprofit.report;

import com.brilaria.lazyprofit.bean.EquityLogId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.order.service.impl.ApiCallbacks;

/**
 * Parses a response into an equity log id.
 */
public final class EquityLogMapper extends Lambda<EquityLogId> implements Function1<Object, EquityLogId> {
    public static final EquityLogMapper INSTANCE = new EquityLogMapper();

    public EquityLogMapper() {
        super(1);
    }

    @Override
    public final EquityLogId invoke(Object object) {
        return ApiCallbacks.INSTANCE.parseEquityLog(object);
    }
}
