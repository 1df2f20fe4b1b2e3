/*
 * WeChat payment base for IAPCommonApi implementations; pay takes the order as a JSONObject and
 * throws UnsupportedOperationException until a subclass overrides it.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONObject;
import app.ui.dialog.ByteTextHelper;

/**
 * @desc 微信支付接口
 */
@Keep
public abstract class WechatApi implements IAPCommonApi {


    public void pay(@NonNull JSONObject order, @NonNull IAPCallback callback){
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }



}
