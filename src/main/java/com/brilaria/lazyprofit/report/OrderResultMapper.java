/*
 * A singleton one-argument Kotlin function that turns a raw response into an OrderResult through
 * ApiCallbacks.INSTANCE.apiCall; VipOrderApi.fillOrderBody passes INSTANCE to
 * ApiClient.requestJson.
 */
package com.brilaria.lazyprofit.report;

import app.order.service.impl.ApiCallbacks;
import app.data.equity.snapshot.OrderResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderResultMapper extends Lambda<OrderResult> implements Function1<Object, OrderResult> {
    public static final OrderResultMapper INSTANCE = new OrderResultMapper();

    public OrderResultMapper() {
        super(1);
    }

    @Override
    public final OrderResult invoke(Object response) {
        return ApiCallbacks.INSTANCE.apiCall(response);
    }
}
