/*
 * Builds the app's SearchConfig, hands it to AnnotationDao at startup, and then registers the
 * AppEnv listeners. The config is an anonymous implementation whose getters work out their values
 * on each call. Most read from ConfigReader.service using the Application captured when init runs.
 * A few flags come instead from CacheStore, the attribution state holder or the
 * SearchConfig.Defaults helpers.
 */
package app.init.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;

import com.teltavik.fread.R;

import defPackage.LoginActivity;

import app.browser.chrome.AnnotationDao;
import app.browser.chrome.ResultCode;
import app.browser.chrome.SearchConfig;
import app.ui.dialog.ByteTextHelper;
import app.init.config.reader.ConfigReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import platform.device.BundleRouter;
import platform.net.cache.core.CacheStore;
import sdk.attribution.internal.dispatch.SortKeyExtractor;
import sdk.attribution.internal.state.AttributionInfoHolder;
import app.lifecycle.modules.AttributionCallback;
import app.init.config.bridge.AppEnv;

public final class DomainInitializer {
    public static final DomainInitializer INSTANCE = new DomainInitializer();

    /**
     * Each call builds a new config object and passes it to setConfig, then registers listeners
     * again, so repeated calls are not merged.
     */
    public final void init() {
        // The Application is read once here and kept by the anonymous config, so every later
        // getter uses this same reference even if the provider changes.
        final Application application = BundleRouter.ContextProvider.getApplication();
        AnnotationDao.Companion.setConfig(new SearchConfig() {
            @Override
            public String getDomain() {
                // Nothing is cached: each call goes back to ConfigReader.service, so a changed
                // source value shows up on the next read.
                return ConfigReader.service.domainOf(application);
            }

            @Override
            public boolean isEnabled() {
                return SearchConfig.Defaults.isEnabled(this);
            }

            @Override
            public @ColorRes Integer getColor() {
                return SearchConfig.Defaults.getColor(this);
            }

            @Override
            public String getPublicKey() {
                return ConfigReader.service.publicKeyOf(application);
            }

            @Override
            public String getEndpoint() {
                // The endpoint is resolved through SortKeyExtractor.LifecycleDispatcher rather
                // than ConfigReader.
                return SortKeyExtractor.LifecycleDispatcher.resolve(application);
            }

            @Override
            public boolean useHttps() {
                // Because of the short-circuit, the cache store is fetched by Context and checked
                // for emptiness only when isPaged found an instance for the Application; with no
                // instance the result is false without that second lookup.
                return isPaged() && !CacheStore.Companion.getInstance(BundleRouter.ContextProvider.getContext()).isEmpty();
            }

            @Override
            public String getSecret() {
                // The text is produced by ByteTextHelper from the two byte arrays each time it is
                // requested.
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }

            @Override
            public Integer getIconRes() {
                return R.drawable.nd;
            }

            @Override
            public String getTitle() {
                return ConfigReader.service.titleOf(application);
            }

            @Override
            public String getLabel() {
                return ConfigReader.service.labelOf(application);
            }

            @Override
            public String getPath() {
                return ConfigReader.service.pathOf(application);
            }

            @Override
            public String getQuery() {
                return ConfigReader.service.queryOf(application);
            }

            @Override
            public boolean isCached() {
                // True only when the attribution status equals STATE_READY; any other status gives
                // false.
                return AttributionInfoHolder.Companion.get().getStatus(application) == AttributionCallback.STATE_READY;
            }

            @Override
            public boolean isPaged() {
                // This checks only that CacheStore returns an instance, not whether that instance
                // holds entries.
                return CacheStore.Companion.getInstance(application) != null;
            }

            @Override
            public ResultCode getResultCode() {
                return SearchConfig.Defaults.getDefaultResultCode(this);
            }

            @Override
            public String getLocale() {
                return ConfigReader.service.localeOf(application);
            }

            @Override
            public boolean isLoading() {
                // Constant true, whatever the actual state.
                return true;
            }

            @Override
            public void fetchData(Context context, String item, Function0<Unit> onSuccess) {
                // The callback does not wait for any result from this screen; it runs as soon as
                // start returns.
                LoginActivity.Companion.start(context);
                // A null callback is allowed and is simply skipped.
                if (onSuccess != null)
                    onSuccess.invoke();
            }

            @Override
            public String getRegion() {
                return ConfigReader.service.regionOf(application);
            }

            @Override
            public boolean isValid() {
                return SearchConfig.Defaults.isSecure(this);
            }

            @Override
            public boolean isDebug() {
                return SearchConfig.Defaults.isCached(this);
            }

            @Override
            public String getKeyword() {
                return ConfigReader.service.keywordOf(application);
            }

            @Override
            public String getSignature() {
                return ConfigReader.service.signatureOf(application);
            }

            @Override
            public String getToken() {
                return ConfigReader.service.tokenOf(application);
            }

            @Override
            public String getUserAgent() {
                return ConfigReader.service.userAgentOf(application);
            }

            @Override
            public String getVersion() {
                return ConfigReader.service.versionOf(application);
            }
        });

        // Runs only after setConfig has been called, so the config is already installed by the
        // time the listeners are registered.
        AppEnv.INSTANCE.registerListeners();
    }
}
