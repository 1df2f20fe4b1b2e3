/*
 * Fills a caller-supplied JSONObject with app and device details (app id, session id, app version
 * and code, OS version, device model, locale tag, package name, raw time-zone offset, install id),
 * then logs the filled object. Each key comes from ByteTextHelper.toText, and the locale text
 * comes from localeTag, which builds on currentLocale.
 */
package app.codec.zip.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.zip.CacheDirectory;
import app.codec.zip.identity.InstallIdProvider;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import app2.Keys.IntentHelpers.AppInfo;

public final class AnnotationDao {
  public static final AnnotationDao INSTANCE = new AnnotationDao();

  static {
    ByteTextHelper.toText(new byte[]{}, new byte[]{});
  }

  public final void fill(JSONObject object) throws JSONException {
    String pkg = AppInfo.getContext().getPackageName();

    // A null app id is stored as "" because JSONObject.put with a null value removes the key
    // instead of writing it.
    object.put(
        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
        AppInfo.getAppId() != null ? AppInfo.getAppId() : "");

    String sessionId =
        CacheDirectory.SessionHolder.getSessionFactory().sessionId();
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sessionId);

    object.put(
        ByteTextHelper.toText(new byte[]{}, new byte[]{}),
        AppInfo.getAppVersion() != null ? AppInfo.getAppVersion() : "");

    int versionCode = AppInfo.getVersionCode();
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), versionCode);

    String osVersion = AppInfo.getOsVersion();
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), osVersion);

    String model = Build.MODEL;
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), model);

    String localeTag = localeTag();
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), localeTag);

    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), pkg);

    // Milliseconds from UTC, excluding any daylight-saving shift.
    int rawOffset = TimeZone.getDefault().getRawOffset();
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), rawOffset);

    String installId = InstallIdProvider.INSTANCE.resolveId();
    object.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), installId);

    Logger.record(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + object,
        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
  }

  public final String localeTag() {
    Locale locale = currentLocale();
    String lang = locale.getLanguage();
    String country = locale.getCountry();
    // For example, language "en" with country "US" gives "en_US"; an empty country gives just
    // "en".
    return !TextUtils.isEmpty(country)
        ? lang + "_" + country
        : lang;
  }

  public final Locale currentLocale() {
    // Locale.Category lookups need API 24, so older devices fall back to the single default
    // locale.
    return Build.VERSION.SDK_INT >= 24
        ? Locale.getDefault(Locale.Category.DISPLAY)
        : Locale.getDefault();
  }
}
