package app.browser.chrome;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.dialog.ByteTextHelper;

public interface SearchConfig {
  boolean isEnabled();
  boolean isValid();
  boolean useHttps();
  boolean isLoading();

  boolean isCached();
  boolean isPaged();
  boolean isDebug();

  String getVersion();
  String getUserAgent();
  String getToken();
  String getQuery();
  String getKeyword();
  String getSecret();
  String getPublicKey();
  String getEndpoint();
  String getDomain();
  String getPath();
  String getSignature();
  String getLocale();
  String getRegion();
  String getTitle();
  String getLabel();

  @ColorRes Integer getColor();

  @DrawableRes Integer getIconRes();

  ResultCode getResultCode();

  void fetchData(
      Context context,
  String title,
      Function0<Unit> callback);

  public final class Defaults {

    public static boolean isSecure(SearchConfig config) {
      return true;
    }

    /** Default: enabled */
    public static boolean isEnabled(SearchConfig config) {
      return true;
    }

    /** Default: no fixed color */
    public static @ColorRes Integer getColor(SearchConfig config) {
      return null;
    }

    /** Default: cache allowed */
    public static boolean isCached(SearchConfig config) {
      return true;
    }

    /** Default: buying needs no sign-in of the SDK's own before the app's */
    public static boolean needLogin(SearchConfig config) {
      return false;
    }

    /** Default: the VIP page's own load-failure view */
    public static app.web.util.ErrorLayoutConfig getErrorLayoutConfig(SearchConfig config) {
      return null;
    }

    /** Default: no result code */
    public static ResultCode getDefaultResultCode(SearchConfig config) {
      return null;
    }

    /**
     * Default overload for fetchData:
     *  - allows calling fetchData(context, title)
     *  - injects callback=null
     */
    public static void fetchData(
        SearchConfig config,
        Context context,
        String title,
        Function0 callback,
        int mask,
        Object nothing) {

      if (nothing != null) {
        throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }

      // mask/defaults logic:
      //   mask bit 4 = callback omitted -> callback = null
      if ((mask & (1 << 2)) != 0) {
        callback = null;
      }

      // call the main implementation:
      config.fetchData(context, title, callback);
    }

  }
}
