package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.chaos.plugin.iap.model.IAPResult;

/**
 * @desc The IAP plugin's common API: each payment API (goods, WeChat, Alipay) implements it and answers
 * the page through its callback.
 */
@Keep
public interface IAPCommonApi {

    /**
     * Hands an operation's result back to the page.
     */
    @Keep
    interface IAPCallback {
        void onResult(@NonNull IAPResult result);
    }
}
