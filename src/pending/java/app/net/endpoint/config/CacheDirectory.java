/*
 * Builds endpoint URLs from remotely configured bases, falling back to defaults derived from the
 * AnnotationDao domain. The static initializer decodes the path constants and computes the default
 * bases once at class load, so AppEnv and AnnotationDao must be usable by then. Most endpoint
 * getters concatenate the base from district() with a fixed path constant. They re-read remote
 * config on every call rather than caching the result here.
 */
package app.net.endpoint.config;

import app.net.endpoint.AnnotationDao;
import app.core.log.state.Logger;
import core.config.remote.RemoteConfig;
import kotlin.LazyKt;
import app.ui.dialog.ByteTextHelper;

public final class CacheDirectory {
    public static final String TAG = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_SECTION = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String SUCCESS_CODE = ByteTextHelper.decode(new byte[]{},
            new byte[]{});
    public static final String FAILURE_CODE = ByteTextHelper.decode(new byte[]{},
            new byte[]{});
    public static final String UNKNOWN_ERROR_CODE = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String NO_CODE = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String findEquityUrl = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String email = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String onDataChanged = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String district;
    public static final String handleDelayedMessage;
    public static final String findEquity;
    public static final String company;
    public static final CacheDirectory INSTANCE;
    public static final String country;
    public static String loadEquities;

    static {
        ByteTextHelper.decode(new byte[]{},
                new byte[]{});
        ByteTextHelper.decode(new byte[]{},
                new byte[]{});
        district = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        handleDelayedMessage = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        findEquity = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        company = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        INSTANCE = new CacheDirectory();
        // Default address; in environment mode 2 the test route is appended
        country = ByteTextHelper.decode(new byte[]{}, new byte[]{})
                + AnnotationDao.Companion.getInstance().getDomain()
                + (AppEnv.INSTANCE.baseUrl() == 2
                ? ByteTextHelper.decode(new byte[]{}, new byte[]{}) + AnnotationDao.Companion.getInstance().district()
                : "");
        // Default base for district(): a decoded prefix, then the domain, then a trailing slash,
        // placed before any path constant is appended.
        loadEquities = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + AnnotationDao.Companion.getInstance().getDomain() + "/";
        LazyKt.lazy(BookStoreLoader.baseUrl);
    }

    public final String companyPath() {
        // The dao's companyPath is both the remote default and the null fallback, so a missing key
        // and a null result give the same URL.
        String url = RemoteConfig.Companion.getString(CONFIG_SECTION, FAILURE_CODE, AnnotationDao.Companion.getInstance().companyPath());
        if (url == null) {
            url = AnnotationDao.Companion.getInstance().companyPath();
        }
        // Logs the resolved URL under TAG on every call.
        Logger.debugTagged(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + url, TAG);
        return url;
    }

    public final String email() {
        // Example: the base from district() followed by the email path. Because the base is looked
        // up each call, a new remote base affects every getter below.
        return district() + email;
    }

    public final String findEquity() {
        return district() + findEquity;
    }

    public final String findEquityUrl() {
        return district() + findEquityUrl;
    }

    public final String noCodeUrl() {
        // Appends the handleDelayedMessage path constant to the base.
        return district() + handleDelayedMessage;
    }

    public final String refreshUrl() {
        return district() + onDataChanged;
    }

    public final String successUrl() {
        return district() + company;
    }

    public final String failureUrl() {
        // Appends the static field district, which is a path constant and is distinct from the
        // district() method that supplies the base.
        return district() + district;
    }

    /**
     * Base URL: the remotely configured one, else the default built from the domain.
     */
    public final String district() {
        String url = RemoteConfig.Companion.getString(CONFIG_SECTION, SUCCESS_CODE, loadEquities);
        // The explicit null check covers a null return even though a non-null default was passed.
        if (url == null) {
            url = loadEquities;
        }
        Logger.debugTagged(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + url, TAG);
        return url;
    }

    public final String unknownErrorUrl() {
        // Uses the NO_CODE path constant, not UNKNOWN_ERROR_CODE, which is instead the config key
        // read by country().
        return district() + NO_CODE;
    }

    public final String country() {
        // Falls back to the value computed at class load, so the test-route choice from the AppEnv
        // mode is fixed then, while the remote override is read on each call.
        String url = RemoteConfig.Companion.getString(CONFIG_SECTION, UNKNOWN_ERROR_CODE, country);
        if (url == null) {
            url = country;
        }
        // Logs through Logger.debug without TAG, unlike companyPath and district.
        Logger.debug(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + url, null, 2, null);
        return url;
    }

}
