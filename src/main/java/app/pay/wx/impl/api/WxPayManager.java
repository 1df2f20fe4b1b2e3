/*
 * Starts an in-app payment through the WeChat OpenSDK. pay stores the callback, registers the
 * record's app id and checks that the app is installed. It then builds a signed PayReq with
 * buildPayReq and sends it. A missing app or any exception is reported to the AppEnv listener
 * instead. The PayCallback sits in a static field so other code can fetch it through getCallback.
 */
package app.pay.wx.impl.api;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.TreeMap;

import app.pay.wx.dao.AnnotationDao;
import app.gson.cache.holder.SignUtil;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

public final class WxPayManager {

    public static final WxPayManager INSTANCE = new WxPayManager();

    /**
     * Static, so each call to pay replaces the callback that getCallback returns.
     */
    public static PayCallback callback;


    public PayReq buildPayReq(AnnotationDao record){
        PayReq req = new PayReq();
        // Unix time in whole seconds as text, e.g. 1700000000123 ms becomes "1700000000".
        String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
        String nonceStr = SignUtil.randomNonce();
        String prepayId = record.getPrepayId();
        // sorted parameters that make up the request signature
        TreeMap<String,String> map = new TreeMap<>();
        String appId = record.getAppId();
        // Keys must differ; a repeated key would overwrite the earlier entry and drop a field from
        // what is signed.
        map.put(ByteTextHelper.toText(new byte[]{},new byte[]{}),appId);
        map.put(ByteTextHelper.toText(new byte[]{},new byte[]{}),prepayId);
        String partnerId = record.getPartnerId();
        map.put(ByteTextHelper.toText(new byte[]{},new byte[]{}),partnerId);
        map.put(ByteTextHelper.toText(new byte[]{},new byte[]{}), ByteTextHelper.toText(new byte[]{},new byte[]{}));
        map.put(ByteTextHelper.toText(new byte[]{},new byte[]{}),timeStamp);
        map.put(ByteTextHelper.toText(new byte[]{},new byte[]{}),nonceStr);


        PayConfig.INSTANCE.setPartnerId(prepayId);

        // These fields reuse the values placed in the map, so the signature covers exactly the
        // data that is sent.
        req.appId = record.getAppId();
        req.nonceStr = nonceStr;
        req.packageValue = ByteTextHelper.toText(new byte[]{},new byte[]{});
        req.partnerId = record.getPartnerId();
        req.prepayId = prepayId;
        // Computed only after all six entries are in the map, which TreeMap hands over ordered by
        // key.
        req.sign = SignUtil.buildSign(map);
        req.timeStamp = timeStamp;
        return req;
    }


    public void pay(Context context, AnnotationDao record, AppEnv listener, PayCallback callback){
        Logger.log(ByteTextHelper.toText(new byte[]{},new byte[]{})+record,ByteTextHelper.toText(new byte[]{},new byte[]{}));
        // Set before the install check, so the stored callback changes even when no request goes
        // out.
        this.callback = callback;
        PayConfig.INSTANCE.setAppId(record.getAppId());
        PayConfig.INSTANCE.setPrepayId(record.getMerchantKey());
        IWXAPI api = WXAPIFactory.createWXAPI(context, record.getAppId(), false);
        // Registration has to happen before sendReq so the SDK sends under this app id.
        api.registerApp(record.getAppId());
        // The install check, the request build and the send all run here, so an exception from any
        // of them becomes listener.onError.
        try {
            if (api.isWXAppInstalled()) {

                PayReq req = buildPayReq(record);

                Logger.log(ByteTextHelper.toText(new byte[]{},new byte[]{}) + req.appId + ByteTextHelper.toText(new byte[]{},new byte[]{}) + req.partnerId + ByteTextHelper.toText(new byte[]{},new byte[]{})
                        + req.prepayId
                        + ByteTextHelper.toText(new byte[]{},new byte[]{}) + req.sign
                        + ByteTextHelper.toText(new byte[]{},new byte[]{}) + req.packageValue
                        + ByteTextHelper.toText(new byte[]{},new byte[]{}) + req.timeStamp
                        + ByteTextHelper.toText(new byte[]{},new byte[]{}) + req.nonceStr, ByteTextHelper.toText(new byte[]{},new byte[]{}));

                // This only hands the request to the app; no payment result comes back from this
                // call.
                api.sendReq(req);
            } else {
                // With a null listener, a missing app is ignored silently.
                if (listener != null) listener.onNotInstalled();
            }
        } catch (Exception e) {
            if (listener != null) listener.onError();
        }
    }

    /**
     * Returns the callback from the latest pay call, or null if pay was never called.
     */
    public PayCallback getCallback() {
        return callback;
    }
}
