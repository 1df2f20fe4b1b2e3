/*
 * Collects WeChat share data in a Bundle keyed by fixed "key_wx_*" strings, paired with an int
 * share type that the sending code turns into the target scene. The static helpers write each
 * entry only when its key, and for strings and bitmaps its value, is present, so anything skipped
 * is later read back as null or a default. createWebpageShare builds a link share: it marks the
 * Bundle as content type 6 and adds the URL, title, summary and thumbnail.
 */
package app.share.wechat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

public class ShareParams {
    public final Bundle bundle;
    /**
     * The sender maps this to the request scene: 1 selects scene 1, and any other value selects
     * scene 0.
     */
    public final int shareType;

    public int getShareType() {
        return this.shareType;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public ShareParams(int shareType) {
        this.shareType = shareType;
        this.bundle = new Bundle();
    }

    public static void putWxContent(Bundle bundle, String title, String summary, Bitmap bitmap) {
        putStringIfNotEmpty(bundle, "key_wx_title", title);
        putStringIfNotEmpty(bundle, "key_wx_summary", summary);
        putBitmapIfNotNull(bundle, "key_wx_bitmap", bitmap);
    }

    public static ShareParams createWebpageShare(boolean sceneWechat, String webUrl, Bitmap bitmap, String title, String summary) {
        // True gives share type 1 and false gives 0.
        ShareParams params = new ShareParams(sceneWechat ? 1 : 0);
        putIntIfNotEmpty(params.bundle, "key_wx_share_type", 6);
        putStringIfNotEmpty(params.bundle, "key_wx_web_url", webUrl);
        putWxContent(params.bundle, title, summary, bitmap);
        return params;
    }

    public static void putStringIfNotEmpty(Bundle bundle, String key, String value) {
        if (bundle != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /**
     * Unlike the other helpers the value is never checked, so 0 is stored as well.
     */
    public static void putIntIfNotEmpty(Bundle bundle, String key, int value) {
        if (bundle != null && !TextUtils.isEmpty(key)) {
            bundle.putInt(key, value);
        }
    }

    public static void putBitmapIfNotNull(Bundle bundle, String key, Bitmap bitmap) {
        if (bundle != null && !TextUtils.isEmpty(key) && bitmap != null) {
            bundle.putParcelable(key, bitmap);
        }
    }
}
