/*
 * Runs one load for a logged-in user through BaseLoader's hooks: load wraps a PageTask and a
 * DownloadLauncher in an AppContext and starts it with a callback. A result with code 0 and
 * non-negative data is passed to ResultDispatcher and followed by onLoadSucceeded. Any other
 * result, or an exception, is reported to LoadReporter with the elapsed time and dispatched as -1.
 * The logged-out exit and each callback path clear the inherited running flag, reached from the
 * anonymous callback through the static helpers.
 */
package app.broadcast.loader.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.broadcast.loader.LoadReporter;
import app.broadcast.loader.UrlProvider;
import app.broadcast.loader.base.AppEnv;
import app.broadcast.loader.base.BaseLoader;
import app.device.ApiResult;
import app.device.AppContext;
import app.broadcast2.LoadCallback;
import app.platform.env.BuildEnv;
import app.ui.dialog.ByteTextHelper;
import app.broadcast2.ConfigHolder;
import core.DownloadLauncher;
import app.broadcast2.PageTask;
import core.ResultDispatcher;
import core.SettingsStore;
import app.broadcast2.TimeoutScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultLoader extends BaseLoader {
    /**
     * Companion has no members; it is built through the byte constructor, which ignores its
     * argument.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Set once from ByteTextHelper.size and returned unchanged by refreshObservable.
     */
    public final String SUCCESS_CODE = ByteTextHelper.size(new byte[]{}, new byte[]{});

    public DefaultLoader(Context context) {
        super(context);
        ByteTextHelper.size(new byte[]{}, new byte[]{});
    }

    /**
     * Hands LoadReporter the fixed values 0 and false together with the failing result code and
     * the elapsed time that onFailure measured.
     */
    public static final void reportFailure(DefaultLoader loader, BaseLoader.LoginInfo info, int code, long elapsed) {
        LoadReporter.report(loader.getContext(), info, 0, false, code, elapsed);
    }

    /**
     * Clears the inherited running flag so the loader counts as stopped.
     */
    public static final void markStopped(DefaultLoader loader) {
        loader.running = false;
    }

    public static final void notifySuccess(DefaultLoader loader) {
        loader.onLoadSucceeded();
    }

    @Override // app.broadcast.loader.base.BaseLoader
    public final long getTimeout() {
        TimeoutScheduler scheduler = TimeoutScheduler.INSTANCE;
        // The value that TimeoutScheduler.schedule returns for the ByteTextHelper key and 600000L
        // becomes this loader's timeout.
        return TimeoutScheduler.schedule(getContext(), ByteTextHelper.size(new byte[]{}, new byte[]{}), 600000L);
    }

    @Override // app.broadcast.loader.base.BaseLoader
    public final String refreshObservable() {
        return SUCCESS_CODE;
    }

    // Order: provider's URL, stored setting, provider's fallback, then the build default.
    @Override // app.broadcast.loader.base.BaseLoader
    public final String resolveBaseUrl() {
        String baseUrl;
        AppEnv appEnv = AppEnv.INSTANCE;
        UrlProvider companion = AppEnv.getCompanion();
        // The provider's URL is used only when the provider exists and the URL is non-null and
        // non-empty; the assignment inside the condition keeps it for the return.
        if (companion != null && (baseUrl = companion.resolveBaseUrl()) != null && !TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // With a null default, a missing setting is treated as empty by TextUtils.isEmpty, so the
        // lookup moves on to the fallback.
        String stored = SettingsStore.getString(ByteTextHelper.size(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        if (companion != null) {
            String fallbackUrl = companion.getFallbackBaseUrl();
            if (!TextUtils.isEmpty(fallbackUrl)) {
                return fallbackUrl;
            }
        }
        // Debug builds take a separate default URL from ConfigHolder.Defaults.
        if (BuildEnv.isDebugMode()) {
            ConfigHolder.Defaults defaults = ConfigHolder.Defaults.INSTANCE;
            return ConfigHolder.Defaults.getDebugBaseUrl();
        }
        ConfigHolder.Defaults defaults = ConfigHolder.Defaults.INSTANCE;
        return ConfigHolder.Defaults.getBaseUrl();
    }

    @Override // app.broadcast.loader.base.BaseLoader
    public final boolean isEnabled() {
        // Enabled exactly when AppEnv reports a login, the same check that load repeats.
        AppEnv appEnv = AppEnv.INSTANCE;
        return AppEnv.isLoggedIn();
    }

    @Override // app.broadcast.loader.base.BaseLoader
    public final void load(BaseLoader.LoginInfo info) {
        AppEnv appEnv = AppEnv.INSTANCE;
        // A logged-out call marks the loader stopped and starts no work.
        if (!AppEnv.isLoggedIn()) {
            this.running = false;
            return;
        }
        Context context = getContext();
        AppContext appContext = new AppContext<>(context, new PageTask(context, this, info), new DownloadLauncher(context, info));
        // Taken before kickOff so onFailure can report the full duration: a start at 1000 and a
        // failure at 4500 report 3500.
        long startTime = SystemClock.elapsedRealtime();
        appContext.kickOff(new LoadCallback<Integer>() {
            @Override
            public final void onResult(ApiResult<Integer> result) {
                // Success needs both code 0 and non-negative data; code 0 with data -2 still goes
                // to onFailure.
                if (result.code == 0
                        && Intrinsics.compare(((Number) result.data).intValue(), 0) >= 0) {
                    ResultDispatcher dispatcher = ResultDispatcher.INSTANCE;
                    ResultDispatcher.dispatch(info, ((Number) result.data).intValue());
                    DefaultLoader.notifySuccess(DefaultLoader.this);
                } else {
                    onFailure(result);
                }
                // Placed after both branches so running is cleared on success and on failure
                // alike.
                DefaultLoader.markStopped(DefaultLoader.this);
            }

            // Not an override; onResult and onError call it, so every failure is both reported and
            // dispatched as -1.
            public final void onFailure(ApiResult<Integer> result) {
                DefaultLoader.reportFailure(DefaultLoader.this, info, result.code,
                        SystemClock.elapsedRealtime() - startTime);
                ResultDispatcher dispatcher = ResultDispatcher.INSTANCE;
                ResultDispatcher.dispatch(info, -1);
            }

            @Override
            public final void onError(Exception e) {
                // An exception becomes a result with code -1 and then takes the same
                // report-and-dispatch path.
                onFailure(new ApiResult<>(-1));
                DefaultLoader.markStopped(DefaultLoader.this);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
