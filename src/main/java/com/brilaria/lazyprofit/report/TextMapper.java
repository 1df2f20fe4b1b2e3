/*
 * Response parser for EquityLogReporter.resolve: invoke passes the raw response to
 * ApiCallbacks.parseText and returns the resulting string.
 */
package com.brilaria.lazyprofit.report;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.order.service.impl.ApiCallbacks;

/**
 * Parses a response into text.
 */
public final class TextMapper extends Lambda<String> implements Function1<Object, String> {
    public static final TextMapper INSTANCE = new TextMapper();

    public TextMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object object) {
        return ApiCallbacks.INSTANCE.parseText(object);
    }
}
