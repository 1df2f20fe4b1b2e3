/*
 * Keeps one process-wide AnnotationDao that Companion.initialize creates on the main thread from a
 * SearchConfig. The instance owns the ResultRouter and AppContext built in its constructor.
 * initialize also reads DebugConfig and sets up the shared WebViewPool. initialize must run first,
 * because getInstance, getCallback and refreshObservable throw IllegalArgumentException while no
 * instance exists. The instance getters throw the same exception when their public field has been
 * cleared.
 */
package app.browser.chrome;

import android.os.Looper;

import androidx.annotation.MainThread;

import app.ui.dialog.ByteTextHelper;
import app.browser.chrome.client.WebViewPool;
import app.core.log.state.Logger;
import app.device.info.ContextProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AnnotationDao {

    /**
     * Null until the first successful initialize. setInstance can overwrite it, but initialize
     * only fills it while it is null.
     */
    public static AnnotationDao INSTANCE;
    // Tag passed along with the null-field log messages.
    public static final String FAILURE_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final Companion COMPANION = new Companion(null);
    // The Kotlin companion under its own name, as the page and its activity call it
    public static final Companion Companion = COMPANION;
    /**
     * Public and mutable. When it is null, getCallback throws and allowScreenshot returns true.
     */
    public SearchConfig callback;
    public ResultRouter resultRouter;
    public AppContext appContext;

    /**
     * Each instance gets its own new router and AppContext. These are non-null after construction
     * unless later reassigned through the public fields.
     */
    public AnnotationDao(final SearchConfig callbackNew) {
        // 1. Set callback
        this.callback = callbackNew;

        // 2. New ResultRouter
        this.resultRouter = new ResultRouter();

        // 3. New AppContext
        this.appContext = new AppContext();
    }

    // Overload taking a defaults marker; delegates to the main constructor.
    public AnnotationDao(final SearchConfig callbackNew, final DefaultConstructorMarker marker) {
        this(callbackNew);
    }

    /**
     * Returns null instead of throwing, so Companion can test for an instance before reading it.
     */
    public static final AnnotationDao peekInstance() {
        return AnnotationDao.INSTANCE;
    }

    public static final void setInstance(final AnnotationDao annotationDao) {
        AnnotationDao.INSTANCE = annotationDao;
    }

    // The configured entry under the page opener's name (app/init/feature/config/CoroutineIntrinsics): throws unconfigured
    public static final AnnotationDao refreshObservable() {
        return Companion.getInstance();
    }

    public static final SearchConfig callbackOf(final AnnotationDao annotationDao) {
        return annotationDao.callback;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws when there is no instance or the instance has a null callback. Otherwise the two
         * checkNotNull calls re-read the same values and pass.
         */
        public final SearchConfig getCallback() {
            if ((AnnotationDao.peekInstance() != null ? AnnotationDao.callbackOf(AnnotationDao.peekInstance()) : null) == null) {
                IllegalArgumentException IllegalArgument = new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).toString());
                throw IllegalArgument;
            } else {
                AnnotationDao annotationDao = AnnotationDao.peekInstance();
                Intrinsics.checkNotNull(annotationDao);
                SearchConfig searchConfig = AnnotationDao.callbackOf(annotationDao);
                Intrinsics.checkNotNull(searchConfig);
                return searchConfig;
            }
        }

        /**
         * The exception message is Unit's text, not the logged message, so the cause only shows in
         * the log.
         */
        public final AnnotationDao getInstance() {
            if (AnnotationDao.peekInstance() == null) {
                Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Unit voidValue = Unit.INSTANCE;
                IllegalArgumentException IllegalArgument = new IllegalArgumentException(voidValue.toString());
                throw IllegalArgument;
            } else {
                AnnotationDao annotationDao = AnnotationDao.peekInstance();
                Intrinsics.checkNotNull(annotationDao);
                return annotationDao;
            }
        }

        // The configurator's name for initialize (app/init/config/DomainInitializer)
        @MainThread
        public final void setConfig(final SearchConfig searchConfigNew) {
            initialize(searchConfigNew);
        }

        @MainThread
        public final void initialize(final SearchConfig searchConfigNew) {
            try {
                // This check is inside the try. The RuntimeException thrown off the main thread
                // lands in the catch below, so the call logs and returns without creating an
                // instance.
                if (!(Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper()))) {
                    RuntimeException RuntimeException = new RuntimeException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw RuntimeException;
                } else {
                    Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                    // Only the first call with no instance stores its config. A later call with
                    // another SearchConfig keeps the first one but still runs the DebugConfig
                    // reads and the WebView pool setup again.
                    if (AnnotationDao.peekInstance() == null) {
                        Companion companion = AnnotationDao.COMPANION;
                        AnnotationDao.setInstance(new AnnotationDao(searchConfigNew, null));
                    }

                    // Both return values are discarded, so these calls only run for whatever
                    // effect they have before the pool setup.
                    DebugConfig.INSTANCE.getPath();
                    DebugConfig.INSTANCE.getLocale();
                    // The shared WebViewPool is set up with the application context from
                    // ContextProvider.
                    WebViewPool.initializeDefault$default(WebViewPool.Companion.getInstance(), ContextProvider.getContext(), 0, 2, null);

                    Logger.debug(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                    Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ContextProvider.getContext(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    return;
                }
            } catch (final Throwable error) {

                // Every Throwable from the body ends here and the method returns normally. A
                // failed start only shows in the stack trace, the log, or a later throwing
                // getInstance.
                error.printStackTrace();
                Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + error.getMessage(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }

    /**
     * appContext can only be null here if something assigned null to the public field after
     * construction.
     */
    public final AppContext getAppContext() {
        if (appContext == null) {
            Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}), FAILURE_CODE);
            Unit voidValue = Unit.INSTANCE;
            IllegalArgumentException IllegalArgument = new IllegalArgumentException(voidValue.toString());
            throw IllegalArgument;
        } else {
            Intrinsics.checkNotNull(appContext);
            return appContext;
        }
    }

    // Screenshots of the SDK's pages are allowed in the app's debug setting only (its configuration's isDebug)
    public final boolean allowScreenshot() {
        // Example: if callback is null, this returns true. If callback.isDebug() is false, it
        // returns false.
        return callback == null || callback.isDebug();
    }

    // The router and the SDK's app hooks under the page opener's names
    public final ResultRouter router() {
        // This inherits getResultRouter's throwing when the field is null.
        return getResultRouter();
    }

    public final AppContext vipManager() {
        // This inherits getAppContext's throwing when the field is null.
        return getAppContext();
    }

    public final ResultRouter getResultRouter() {
        // This follows the same log-then-throw pattern as getAppContext, with FAILURE_CODE as the
        // log tag.
        if (resultRouter == null) {
            Logger.refreshObservable(ByteTextHelper.toText(new byte[]{}, new byte[]{}), FAILURE_CODE);
            Unit voidValue = Unit.INSTANCE;
            IllegalArgumentException IllegalArgument = new IllegalArgumentException(voidValue.toString());
            throw IllegalArgument;
        } else {
            Intrinsics.checkNotNull(resultRouter);
            return resultRouter;
        }
    }
}
