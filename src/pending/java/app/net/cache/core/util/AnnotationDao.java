/*
 * Adds device and app properties to a caller's JSON object: device id, app version, version code,
 * manufacturer, model, locale tag, package name and the default time zone's raw offset. Keys come
 * from ByteTextHelper, and put replaces any earlier value under the same key. The locale tag is
 * derived from the display locale on newer Android versions.
 */
package app.net.cache.core.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.info.ContextProvider;
import app.net.cache.cache.bundle.AppClock;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationDao {

    /**
     * Shared instance through which callers reach fill and the locale helpers.
     */
    public static final AnnotationDao INSTANCE = new AnnotationDao();

    public final void fill(JSONObject data) throws JSONException {
        Intrinsics.checkNotNullParameter(data, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Context context = ContextProvider.getContext();
        String packageName = context.getPackageName();
        String deviceId = AppClock.getDeviceId(context);
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), deviceId);
        String appVersion = AppClock.getAppVersion(context);
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), appVersion);
        int versionCode = ContextProvider.getVersionCode();
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), versionCode);
        String manufacturer = ContextProvider.getManufacturer();
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), manufacturer);
        String str = Build.MODEL;
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str);
        String localeTag = getLocaleTag();
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), localeTag);
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), packageName);
        // Raw offset is in milliseconds and excludes daylight saving adjustments.
        int rawOffset = TimeZone.getDefault().getRawOffset();
        data.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), rawOffset);
    }

    public final String getLocaleTag() {

        Locale locale = getLocale();
        Intrinsics.checkNotNull(locale);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // An empty country leaves the bare language after a non-null check; otherwise language
        // "en" and country "US" give "en_US".
        if (TextUtils.isEmpty(country)) {
            Intrinsics.checkNotNullExpressionValue(language, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            language = language + '_' + country;
        }
        return language;
    }

    public final Locale getLocale() {
        // From API level 24 the display-category default is used; older versions fall back to the
        // single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }

}
