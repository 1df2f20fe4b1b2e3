package app.iap.bridge.alipay.KeyStrings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import u7645u8c48u900du734du728du7720u6a10u56fbu508a.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2;

import u8494u930cu8b64u8e5du5022u9315u7eef.u68b4u9ed6u84fau6525u8851u9144u6f4eu8223u8e12u69e3u9637.u9da5u6eadu9d47u5f50u84dfu6a08u71e8u5466u74ffu616cu68ebu756a;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u5bfbu94ca;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

import app.core.log.state.Logger;

public final class StringDecoder {

    public static final StringDecoder INSTANCE = new StringDecoder();

    public static final Map pay(String str, Activity activity) {
        Map<String, String> params = null;
        try {
            params = CoroutineIntrinsics.parse(str);
            String content = params.get(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}));
            return new PayTask(activity).payV2(str, u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(content, app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{})));
        } catch (Exception e) {
            return u9da5u6eadu9d47u5f50u84dfu6a08u71e8u5466u74ffu616cu68ebu756a.懚栋咑臃();
        }
    }

    public static final u9513u8852u7a08u6e38u9333_2 handlePayResult(u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super String, u9513u8852u7a08u6e38u9333_2> callback,
                                              u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> catchBlock,
                                              u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> payInit,
                                              u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2 result) {
        if (((Map) result.簰奴果枢()).isEmpty()) {
            if (callback != null) {
                callback.invoke(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
        }
        Continuation continuation = new Continuation((Map) result.簰奴果枢());
        Logger.log$default(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation + app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation.getBaseUrl(), null, 2, null);
        String code = continuation.getMemo();
        // 按状态码分发结果
        if (code != null) {
            if (code.equals(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                if (payInit != null) {
                    payInit.invoke();
                    return u9513u8852u7a08u6e38u9333_2.寻铊;
                } else {
                    return null;
                }
            } else if (code.equals(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                if (catchBlock != null) {
                    catchBlock.invoke();
                    return u9513u8852u7a08u6e38u9333_2.寻铊;
                } else {
                    return null;
                }
            } else if (code.equals(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                if (callback != null) {
                    callback.invoke(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}));
                    return u9513u8852u7a08u6e38u9333_2.寻铊;
                } else {
                    return null;
                }
            }
        }
        if (callback == null) {
            return null;
        } else {
            callback.invoke(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation.getMemo() + app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation.getBaseUrl());
            return u9513u8852u7a08u6e38u9333_2.寻铊;
        }
    }

    public final boolean isAppInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public final void openScheme(Activity activity, String sign, u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> onSuccess, u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super String, u9513u8852u7a08u6e38u9333_2> onError) {
        String dataStr = app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}) + sign;
        try {
            Intent paymentIntent = new Intent(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}));
            Uri paymentUri = Uri.parse(dataStr);
            paymentIntent.setData(paymentUri);
            activity.startActivity(paymentIntent);

            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onError != null) {
                onError.invoke(app.Keys.IntentHelpers.ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
        }
    }

    public final void startPay(Activity activity,
                               String sign,
                               u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> onSuccess,
                               u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super String, u9513u8852u7a08u6e38u9333_2> onError,
                               u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> onComplete) {
        u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.瞫睑(() -> pay(sign, activity))
                .鑗槱砥盙姙雹((result) -> handlePayResult(onError, onComplete, onSuccess, result), u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.硁俀屹謻鹺檦厖咃);
    }
}
