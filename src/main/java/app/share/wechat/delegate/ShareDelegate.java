/*
 * Sends ShareParams to WeChat through the open SDK. shareWithCallback registers an API handle,
 * checks that WeChat is installed, maps the share type to a scene, and asks buildMessage to turn
 * the Bundle into a media message. buildMessage picks one fill method by the stored content type,
 * and that method sets the media object, thumbnail and transaction id on the request. A null
 * message stops the send, and one shared instance is reached through InstanceHolder.getInstance.
 */
package app.share.wechat.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.share.wechat.ShareParams;
import app.share.wechat.ShareUtils;

public final class ShareDelegate {
    public static final InstanceHolder holder = new InstanceHolder(null);
    /**
     * ShareDelegate$1 creates the object on the first getValue, and later calls return that same
     * object.
     */
    public static final Lazy<ShareDelegate> instanceLazy = LazyKt.lazy(ShareDelegate$1.INSTANCE);

    public ShareDelegate() {
    }

    public ShareDelegate(DefaultConstructorMarker defaultsMarker) {
        this();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final class InstanceHolder {
        public InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final ShareDelegate getInstance() {
            return (ShareDelegate) ShareDelegate.getInstanceLazy().getValue();
        }
    }

    public void share(Context context, ShareParams shareParams) {

        // With no callback, the install check cannot end the method early, so building and sending
        // go ahead.
        shareWithCallback(context, shareParams, null);
    }

    public boolean shareWithCallback(Context context, ShareParams shareParams, Function0<Unit> onWxpaySus) {
        boolean z;

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // When WeChat is absent the callback runs and false is returned; without a callback
        // execution falls through to the send.
        if (!iwxapi.isWXAppInstalled()) {
            if (onWxpaySus != null) {
                onWxpaySus.invoke();
            }
            if (onWxpaySus != null) {
                return false;
            }
        }
        if (shareParams.getShareType() == 1) {
            z = true;
        } else {
            z = false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildMessage returns null for an unknown content type or for a webpage share with no
        // bitmap; returning false then means nothing was sent.
        WXMediaMessage message = buildMessage(req, shareParams.getBundle());
        if (message == null) {
            return false;
        }
        req.message = message;
        req.scene = z ? 1 : 0;
        iwxapi.sendReq(req);
        // True only means the request was handed to the SDK; the result of sendReq is not checked.
        return true;
    }

    public final WXMediaMessage buildMessage(SendMessageToWX.Req req, Bundle bundle) {
        boolean z;
        WXMediaMessage message = new WXMediaMessage();
        // 2 = text, 3 = image, 6 = webpage; other types are not supported
        switch (bundle.getInt("key_wx_share_type")) {
            case 2:
                z = fillTextMessage(req, message, bundle);
                break;
            case 3:
                z = fillImageMessage(req, message, bundle);
                break;
            case 6:
                z = fillWebpageMessage(req, message, bundle);
                break;
            default:
                z = false;
                break;
        }
        if (!z) {
            return null;
        }
        return message;
    }

    public final boolean fillImageMessage(SendMessageToWX.Req req, WXMediaMessage message, Bundle bundle) {
        Bitmap bitmap = (Bitmap) bundle.getParcelable("key_wx_bitmap");
        String bitmapPath = bundle.getString("key_wx_bitmap_path");
        // An in-memory bitmap takes priority over a path. Its thumbnail is the same image run
        // through compressBitmap with a 128-byte limit.
        if (bitmap != null) {
            message.mediaObject = new WXImageObject(bitmap);
            message.thumbData = ShareUtils.instance.compressBitmap(bitmap, 128);
        } else if (bitmapPath != null && bitmapPath.length() > 0) {
            WXImageObject imageObj = new WXImageObject();
            imageObj.imagePath = bitmapPath;
            message.mediaObject = imageObj;
        }
        req.transaction = ShareUtils.instance.newUniqueId("img");
        // True is returned in every case, so when neither source is present the message carries no
        // media object.
        return true;
    }

    public final boolean fillWebpageMessage(SendMessageToWX.Req req, WXMediaMessage message, Bundle bundle) {
        Bitmap bitmap = (Bitmap) bundle.getParcelable("key_wx_bitmap");
        // Webpage shares require a thumbnail; without one buildMessage returns null and nothing is
        // sent.
        if (bitmap == null) {
            return false;
        }
        String webUrl = bundle.getString("key_wx_web_url");
        String title = bundle.getString("key_wx_title");
        String summary = bundle.getString("key_wx_summary");
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        message.title = title;
        message.description = summary;
        message.thumbData = ShareUtils.instance.compressBitmap(bitmap, 128);
        message.mediaObject = webpageObject;
        req.transaction = ShareUtils.instance.newUniqueId("webpage");
        return true;
    }

    public final boolean fillTextMessage(SendMessageToWX.Req req, WXMediaMessage message, Bundle bundle) {
        // The text serves as both the shared body and the message description, and a missing key
        // leaves both null.
        String text = bundle.getString("key_wx_text");
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        message.mediaObject = textObject;
        message.description = text;
        req.transaction = ShareUtils.instance.newUniqueId("text");

        return true;
    }


    /**
     * Sets up the API the same way as shareWithCallback but only reports whether WeChat is
     * installed.
     */
    public final boolean isWeChatInstalled(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            return false;
        }
        return true;
    }
}
