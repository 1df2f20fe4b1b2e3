package app.init.config.reader;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

import app.account.store.AuthResult;
import app.ui.dialog.sheet.AnnotationDao;
import remote.core.HostManager;
import sdk.net.cache.core.store.CacheStore;

/**
 * The app's values that it hands the VIP SDK's configuration (app/init/config/DomainInitializer): its names and
 * version from the app's resource provider, the host of its API address, the signed-in user's token, the device's
 * language, country and user agent. The app keeps no public key, page path, query, keyword or signature for the
 * SDK: those answer none.
 */
public final class ConfigReader {
    public static final ConfigReader service = new ConfigReader();

    public String domainOf(Context context) {
        String host = HostManager.getInstance().getHost();
        return host == null ? null : Uri.parse(host).getHost();
    }

    public String publicKeyOf(Context context) {
        return null;
    }

    public String titleOf(Context context) {
        return AnnotationDao.INSTANCE.getTitle(context);
    }

    public String labelOf(Context context) {
        return AnnotationDao.INSTANCE.getLabel(context);
    }

    public String pathOf(Context context) {
        return null;
    }

    public String queryOf(Context context) {
        return null;
    }

    public String localeOf(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public String regionOf(Context context) {
        return Locale.getDefault().getCountry();
    }

    public String keywordOf(Context context) {
        return null;
    }

    public String signatureOf(Context context) {
        return null;
    }

    public String tokenOf(Context context) {
        AuthResult account = CacheStore.getCachedData(context);
        return account == null ? null : account.token;
    }

    public String userAgentOf(Context context) {
        return System.getProperty("http.agent");
    }

    public String versionOf(Context context) {
        return AnnotationDao.INSTANCE.getVersionName(context);
    }
}
