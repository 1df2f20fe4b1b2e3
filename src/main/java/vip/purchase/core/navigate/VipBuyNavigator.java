/*
 * Builds and launches the Intent for VipBuyActivity. newIntent copies each purchase argument into
 * an extra. It splits a ResultCode into three separate Integer extras and adds a new-task flag
 * when the context is not an Activity. start() is a thin wrapper that builds the same Intent and
 * passes an optional options Bundle to startActivity.
 */
package vip.purchase.core.navigate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.brilaria.lazyprofit.activity.VipBuyActivity;

import java.util.HashMap;

import app.browser.chrome.ResultCode;

import app.ui.dialog.ByteTextHelper;
public final class VipBuyNavigator {

    /**
     * Create a common Intent for VipBuyActivity
     */
    public static final Intent newIntent(
            Context context,
            String goodsId,
            String bindGoodsId,
            String orderNo,
            int payState,
            String payUrl,
            @DrawableRes Integer backgroundRes,
            ResultCode urlHelper,
            Float screenHeight,
            @StyleRes Integer animStyle,
            HashMap<String, String> customParams,
            String payCallback
    ) {
        Intent intent = new Intent(context, VipBuyActivity.class);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), goodsId);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), bindGoodsId);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), orderNo);
        // payState is a primitive int, so this extra is always present.
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), payState);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), payUrl);
        // Boxed Float and Integer arguments resolve to the Serializable overload of putExtra, so
        // null values are passed through rather than unboxed.
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), screenHeight);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), animStyle);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), backgroundRes);
        // The code, count and index of urlHelper go into three separate extras, and each of them
        // is null when urlHelper is null.
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), urlHelper != null ? Integer.valueOf(urlHelper.getCode()) : null);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), urlHelper != null ? Integer.valueOf(urlHelper.getCount()) : null);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), urlHelper != null ? Integer.valueOf(urlHelper.getIndex()) : null);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), payCallback);
        // Unlike the other nullable arguments, customParams is added only when it is non-null.
        if (customParams != null) {
            intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), customParams);
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as an Application or Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Start VipBuyActivity
     */
    public static final void start(Context context, String goodsId, String bindGoodsId, String orderNo, int payState, String payUrl, @DrawableRes Integer backgroundRes, ResultCode urlHelper, Float screenHeight, @StyleRes Integer animStyle, HashMap<String, String> customParams, String payCallback, Bundle options) {
        // Build Intent
        Intent intent = newIntent(
                context,
                goodsId,
                bindGoodsId,
                orderNo,
                payState,
                payUrl,
                backgroundRes,
                urlHelper,
                screenHeight,
                animStyle,
                customParams,
                payCallback
        );

        // Launch Activity
        context.startActivity(intent, options);
    }
}
