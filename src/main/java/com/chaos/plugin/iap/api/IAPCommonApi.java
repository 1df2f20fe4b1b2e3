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
     * Whether the app this API pays through is installed (else the page hears {@link IAPResult#notInstall}).
     */
    boolean isInstalled();

    /**
     * Whether this API can pay on this device (else the page hears {@link IAPResult#notSupport}).
     */
    boolean isSupport();

    /**
     * Hands an operation's result back to the page.
     */
    @Keep
    interface IAPCallback {
        void onResult(@NonNull IAPResult result);
    }
}
