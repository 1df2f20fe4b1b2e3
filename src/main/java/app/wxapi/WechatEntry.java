/*
 * Handles the payment SDK's callbacks for an Activity. onCreate must run first. It creates the
 * IWXAPI for the session's app id and passes it the launch intent, and onNewIntent reuses that
 * instance for later intents. The SDK then calls onResp, which logs the response, reports pay
 * results to the callback held by WxPayManager and finishes the activity.
 */
package app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.wx.impl.api.WxPayManager;
import app.pay.wx.impl.api.PayCallback;
import app.browser.chrome.SessionHolder;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

public final class WechatEntry {
    /**
     * Stays null until onCreate runs, and onNewIntent skips handling while it is null.
     */
    public IWXAPI api;

    /**
     * Requests from the SDK are ignored.
     */
    public final void onReq(Activity activity, BaseReq baseReq, IWXAPIEventHandler iwxapiEventHandler) {
    }

    public final void onResp(Activity activity, BaseResp resp, IWXAPIEventHandler iwxapiEventHandler) {

        // Built from errCode, the response type and errStr, but only failures other than -2 pass
        // it on to the callback.
        String errorMsg = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + resp.errCode + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + resp.getType() + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + resp.errStr;
        Logger.log(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + resp.errCode + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + resp.getType() + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + resp.errStr, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // Only responses of type 5 reach the callback, and others are just logged.
        if (resp.getType() == 5) {
            // For errCode -2 the callback gets only the code as text, "-2". Any other nonzero code
            // gets the full errorMsg, and 0 calls onComplete.
            if (resp.errCode == -2) {
                PayCallback payCallback = WxPayManager.INSTANCE.getCallback();
                if (payCallback != null) {
                    payCallback.onResult(String.valueOf(resp.errCode));
                }
            } else if (resp.errCode != 0) {
                PayCallback payCallback1 = WxPayManager.INSTANCE.getCallback();
                if (payCallback1 != null) {
                    payCallback1.onResult(errorMsg);
                }
            } else {
                PayCallback payCallback2 = WxPayManager.INSTANCE.getCallback();
                if (payCallback2 != null) {
                    payCallback2.onComplete();
                }
            }
        }
        // Reached for every response type and outcome, so the activity closes once the response is
        // handled.
        activity.finish();
    }

    public final void onNewIntent(Activity activity, Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        try {
            // setIntent makes getIntent return the newest intent, and exceptions from handling are
            // ignored.
            activity.setIntent(intent);
            IWXAPI iwxapi = api;
            if (iwxapi != null) {
                iwxapi.handleIntent(intent, iwxapiEventHandler);
            }
        } catch (Exception exp) {

        }
    }

    public final void onCreate(Activity activity, Bundle savedInstanceState, IWXAPIEventHandler handler) {
        api = WXAPIFactory.createWXAPI(activity, SessionHolder.Companion.getSession().getAppId(), false);
        if (api != null) {
            try {
                api.handleIntent(activity.getIntent(), handler);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

}
