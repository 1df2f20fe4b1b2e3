/*
 * A singleton one-argument Kotlin function that converts a raw response into a page of VipOrder
 * items through ApiCallbacks.INSTANCE.readPage, returning its result unchanged;
 * VipOrderApi.fillPageBody passes INSTANCE to ApiClient.requestJson.
 */
package com.brilaria.lazyprofit.report;

import app.order.service.impl.ApiCallbacks;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageDataMapper extends Lambda<ReturnPageData<VipOrder>> implements Function1<Object, ReturnPageData<VipOrder>> {
    public static final PageDataMapper INSTANCE = new PageDataMapper();

    public PageDataMapper() {
        super(1);
    }

    @Override
    public final ReturnPageData<VipOrder> invoke(Object response) {
        return ApiCallbacks.INSTANCE.readPage(response);
    }
}
