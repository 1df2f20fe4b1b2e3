/*
 * Runs a payment through the Alipay SDK's PayTask and routes the outcome to caller callbacks, and
 * can instead hand a payment link to another app through an intent. startPay calls pay on a
 * background thread, then handlePayResult on the UI thread wraps the result map in Continuation,
 * logs it and picks a callback by its memo field. isAppInstalled checks whether a package with a
 * decoded name is present.
 */
package app.iap.bridge.alipay.KeyStrings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import bolts.Task;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

public final class StringDecoder {

    public static final StringDecoder INSTANCE = new StringDecoder();

    /**
     * Reads one field from the parsed string and passes the result of comparing it with a decoded
     * value as payV2's boolean argument. Any exception gives an empty map. This includes empty
     * input, where parse returns null and the get call throws.
     */
    public static final Map pay(String str, Activity activity) {
        Map<String, String> params = null;
        try {
            params = CoroutineIntrinsics.parse(str);
            String content = params.get(ByteTextHelper.toText(new byte[]{},new byte[]{}));
            return new PayTask(activity).payV2(str, Intrinsics.areEqual(content, ByteTextHelper.toText(new byte[]{},new byte[]{})));
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * startPay passes onError as callback, onComplete as catchBlock and onSuccess as payInit.
     */
    public static final Unit handlePayResult(kotlin.jvm.functions.Function1<? super String, Unit> callback,
                                              Function0<Unit> catchBlock,
                                              Function0<Unit> payInit,
                                              Task result) {
        // An empty map, which pay returns when it fails, reports a decoded message through
        // callback.
        if (((Map) result.getResult()).isEmpty()) {
            if (callback != null) {
                callback.invoke(ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
        }
        Continuation continuation = new Continuation((Map) result.getResult());
        Logger.log$default(ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation + ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation.getBaseUrl(), null, 2, null);
        String code = continuation.getMemo();
        // 按状态码分发结果
        if (code != null) {
            if (code.equals(ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                if (payInit != null) {
                    payInit.invoke();
                    return Unit.INSTANCE;
                } else {
                    return null;
                }
            } else if (code.equals(ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                if (catchBlock != null) {
                    catchBlock.invoke();
                    return Unit.INSTANCE;
                } else {
                    return null;
                }
            } else if (code.equals(ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                if (callback != null) {
                    callback.invoke(ByteTextHelper.toText(new byte[]{},new byte[]{}));
                    return Unit.INSTANCE;
                } else {
                    return null;
                }
            }
        }
        // Reports any other outcome through callback as decoded labels joined with memo and
        // baseUrl.
        if (callback == null) {
            return null;
        } else {
            callback.invoke(ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation.getMemo() + ByteTextHelper.toText(new byte[]{},new byte[]{}) + continuation.getBaseUrl());
            return Unit.INSTANCE;
        }
    }

    public final boolean isAppInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching the return means it is present.
            packageManager.getPackageInfo(ByteTextHelper.toText(new byte[]{},new byte[]{}), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public final void openScheme(Activity activity, String sign, Function0<Unit> onSuccess, kotlin.jvm.functions.Function1<? super String, Unit> onError) {
        // The URI is a decoded prefix followed by sign.
        String dataStr = ByteTextHelper.toText(new byte[]{},new byte[]{}) + sign;
        try {
            Intent paymentIntent = new Intent(ByteTextHelper.toText(new byte[]{},new byte[]{}));
            Uri paymentUri = Uri.parse(dataStr);
            paymentIntent.setData(paymentUri);
            activity.startActivity(paymentIntent);

            // onSuccess means only that startActivity returned without an exception, not that a
            // payment completed.
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onError != null) {
                onError.invoke(ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
        }
    }

    public final void startPay(Activity activity,
                               String sign,
                               Function0<Unit> onSuccess,
                               kotlin.jvm.functions.Function1<? super String, Unit> onError,
                               Function0<Unit> onComplete) {
        // pay runs on a bolts background thread. continueWith then runs handlePayResult on the UI
        // thread, so all callbacks are invoked there.
        Task.callInBackground(() -> pay(sign, activity))
                .continueWith((result) -> handlePayResult(onError, onComplete, onSuccess, result), Task.UI_THREAD_EXECUTOR);
    }
}
