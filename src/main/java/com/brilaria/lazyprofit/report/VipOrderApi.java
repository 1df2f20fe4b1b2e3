/*
 * Builds signed order requests. Each call reads the session id and token from SessionHolder and
 * stamps the current time. It signs a key-sorted map of those values with MessageFormatter. Then
 * it hands ApiClient.requestJson a body filler carrying the same time and signature, together with
 * a response mapper.
 */
package com.brilaria.lazyprofit.report;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.dialog.ByteTextHelper;
import app.browser.chrome.SessionHolder;
import app.codec.zip.util.ApiClient;
import app.data.equity.snapshot.OrderResult;
import app.gson.cache.holder.MessageFormatter;

public final class VipOrderApi {
    public String baseUrl;
    public String apiKey;

    public VipOrderApi(String baseUrl, String apiKey) {
        // Null arguments become empty strings, so both fields are non-null right after
        // construction.
        this.baseUrl = baseUrl != null ? baseUrl : "";
        this.apiKey = apiKey != null ? apiKey : "";
    }

    /**
     * Kotlin default-argument constructor. Bit 1 of mask drops baseUrl and bit 2 drops apiKey,
     * each becoming "". For example, mask 3 empties both fields.
     */
    public VipOrderApi(String baseUrl, String apiKey, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : baseUrl, (mask & 2) != 0 ? null : apiKey);
    }

    public Object fillPageBody(int pageNo, int pageSize, String keyword, Continuation<? super ReturnPageData<VipOrder>> continuation) {
        String sign;
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = SessionHolder.Companion.getInstance().getSessionId();
        String token = SessionHolder.Companion.getInstance().getToken();
        // A missing token becomes "", so the same string goes into both the signed map and the
        // body.
        if (token == null) {
            token = "";
        }
        Pair[] pairs = new Pair[6];
        pairs[0] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        pairs[1] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(currentTimeMillis));
        pairs[2] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sessionId);
        pairs[3] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), token);
        pairs[4] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(pageNo));
        pairs[5] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(pageSize));
        // Sorting by key makes the signing input independent of insertion order.
        sign = MessageFormatter.INSTANCE.sign(MapsKt.toSortedMap(MapsKt.mapOf(pairs)));
        // The same currentTimeMillis and sign are captured for the body so the sent fields match
        // what was signed; apiKey is the first argument here.
        return ApiClient.requestJson(this.apiKey, new FillPageBody(currentTimeMillis, sign, sessionId, token, pageNo, pageSize, keyword), PageDataMapper.INSTANCE);
    }

    public OrderResult fillOrderBody(VipOrder vipOrder, String firstValue, String secondValue, String thirdValue, int type, String lastValue) {
        String sign;
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = SessionHolder.Companion.getInstance().getSessionId();
        String token = SessionHolder.Companion.getInstance().getToken();
        if (token == null) {
            token = "";
        }
        Pair[] pairs = new Pair[3];
        pairs[0] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(currentTimeMillis));
        pairs[1] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sessionId);
        pairs[2] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), token);
        // Only the time, session id and token are signed; the order fields go into the body
        // unsigned.
        sign = MessageFormatter.INSTANCE.sign(MapsKt.toSortedMap(MapsKt.mapOf(pairs)));
        // The first argument is baseUrl with the token appended. For example, "api/" and "abc"
        // give "api/abc", and a null token leaves just baseUrl.
        return ApiClient.requestJson(this.baseUrl + token, new FillOrderBody(currentTimeMillis, sign, sessionId, vipOrder, firstValue, secondValue, thirdValue, type, lastValue), OrderResultMapper.INSTANCE);
    }
}
