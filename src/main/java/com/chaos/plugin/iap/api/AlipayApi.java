/*
 * Default Alipay payment entry for IAPCommonApi implementations: pay throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import app.ui.dialog.ByteTextHelper;

/**
 * @desc 支付宝支付接口
 */
@Keep
public abstract class AlipayApi implements IAPCommonApi {

    public void pay(@NonNull String orderType, @NonNull IAPCallback callback){
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }
}
