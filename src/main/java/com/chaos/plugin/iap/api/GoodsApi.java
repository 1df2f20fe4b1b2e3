/*
 * Base class for coin and goods payment providers. Each of its five business methods throws
 * UnsupportedOperationException by default, so a concrete subclass overrides only the operations
 * it supports, and a caller reaching any other one gets that exception instead of a callback.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;
import app.ui.dialog.ByteTextHelper;

/**
 * @desc 金币类的支付接口
 */
@Keep
public abstract class GoodsApi implements IAPCommonApi {
    /**
     * 免费试玩业务逻辑
     */
    public  void freeTrial(@Nullable JSONObject data, @NonNull IAPCallback callback){
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }

    /**
     * 购买金币业务逻辑
     */
    public  void buyGoods(int desc,String goodsId, @NonNull IAPCallback callback){
        // desc is not read here; only an override gives it a meaning.
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }

    /**
     * 自定义行为时用的方法
     */
    public  void customActions(@Nullable String method,@Nullable JSONObject data, @NonNull IAPCallback callback) throws JSONException {
        // Declares JSONException so an override can use org.json getters without catching; this
        // default never reaches any JSON code.
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }

    /**
     * 获取vip状态业务逻辑
     */
    public  void vipStatus(@Nullable JSONObject data, @NonNull IAPCallback callback){
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }

    /**
     * 获取商品列表方法
     */
    public  void godsList( @Nullable JSONObject data, @NonNull IAPCallback callback){
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{},

                new byte[]{}));
    }
}
