/*
 * Resolves an attribution status, stores it, and hands it to queued callbacks. A caller passes a
 * callback to refreshObservable(context, callback), which queues it in one static, lazily built
 * list. The status comes from the stored value, or else from the attribution check and debug
 * settings. Once it matches one of the two known AttributionInfo constants, every queued callback
 * receives it and is removed. While nothing can be derived, a main-looper Handler reruns the check
 * every 500 ms. A store flag limits the delay report to the first resolution, measured from the
 * timestamp in findEquity.
 */
package sdk.init.lifecycle.boot.env;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.corelab.fornax.Fornax;

import app.lifecycle.work.DebugOption;

import sdk.init.lifecycle.CoroutineIntrinsics;
import sdk.init.lifecycle.CoroutineIntrinsics.AnnotationDao;
import sdk.init.lifecycle.boot.report.DelayReportBuilder;
import sdk.init.lifecycle.boot.report.StatusReportBuilder;

import app2.work.lifecycle.modules.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AppEnv implements CoroutineIntrinsics {
    public static final String SUCCESS_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String FAILURE_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String UNKNOWN_ERROR_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Elapsed-realtime timestamp of the first status request, set only while the store flag is
     * unset and still null; recordDelay throws if it is null.
     */
    public static Long findEquity = null;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public static final AppEnv refreshObservable = new AppEnv();
    /**
     * Guards each store access in this class; the callback list uses its own monitor instead.
     */
    public static final ReentrantLock NO_CODE = new ReentrantLock();
    /**
     * Bound to the main looper, so the delayed retry posted by refreshObservable runs on the main
     * thread.
     */
    public static final Handler email = new Handler(Looper.getMainLooper(), AppEnv::handleMessage);
    /**
     * Queue of pending callbacks, built empty by ListFactory on first access and shared by every
     * call because the field is static.
     */
    public static final Lazy company = LazyKt.lazy(ListFactory.baseUrl);

    // Message 100 repeats the status check that could not be resolved yet
    public static final boolean handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (message.what == 100) {
            AppEnv appEnv = refreshObservable;
            Application FAILURE_CODE = DebugConfig.findEquity();
            Intrinsics.checkNotNullExpressionValue(FAILURE_CODE, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // The retry passes no callback, so it only tries to serve callbacks that are already
            // queued.
            appEnv.refreshObservable(FAILURE_CODE, null);
        }
        // Returns true for every message, so the Handler counts each as handled, including
        // messages other than 100.
        return true;
    }

    /**
     * Decides whether email(context) may derive a status when the attribution check fails.
     */
    public final boolean isDebugMode() {
        return app.device.info.ContextProvider.UNKNOWN_ERROR_CODE();
    }

    /**
     * Reads the store flag under key FAILURE_CODE, passing false as the second argument;
     * UNKNOWN_ERROR_CODE() writes true under the same key.
     */
    public final boolean checkInitialized() {
        NO_CODE.lock();
        try {
            return app2.work.lifecycle.modules.AttributionInfo.baseUrl(SUCCESS_CODE).put(FAILURE_CODE, false);
        } finally {
            NO_CODE.unlock();
        }
    }

    @Override
    public sdk.lifecycle.modules.AttributionInfo createService(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        NO_CODE.lock();
        try {
            // Reads back the int stored by baseUrl(context, status), with -1 as the default, and
            // maps it to the constant that has that code; any other value yields null.
            int i = app2.work.lifecycle.modules.AttributionInfo.baseUrl(SUCCESS_CODE).getVersionAt(UNKNOWN_ERROR_CODE, -1);
            if (i == sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE.baseUrl()) {
                return sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE;
            }
            if (i == sdk.lifecycle.modules.AttributionInfo.refreshObservable.baseUrl()) {
                return sdk.lifecycle.modules.AttributionInfo.refreshObservable;
            }
            return null;
        } finally {
            NO_CODE.unlock();
        }
    }

    public final List<Function1<sdk.lifecycle.modules.AttributionInfo, Unit>> NO_CODE() {
        return (List) company.getValue();
    }

    public int email(Context context) {
        Intrinsics.checkNotNullParameter(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        sdk.lifecycle.modules.AttributionInfo company = company(context);
        Integer FAILURE_CODE = company == null ? null : company.baseUrl();
        // With no attribution match, debug mode keeps refreshObservable's code if the store
        // already holds that status; otherwise any debug status code other than
        // refreshObservable's becomes SUCCESS_CODE's code. Outside debug mode the result is -1,
        // which refreshObservable treats as unresolved.
        if (FAILURE_CODE == null) {
            if (isDebugMode()) {
                if (this.findEquity() == sdk.lifecycle.modules.AttributionInfo.refreshObservable) {
                    FAILURE_CODE = sdk.lifecycle.modules.AttributionInfo.refreshObservable.baseUrl();
                } else {
                    FAILURE_CODE = DebugOption.readStatusCode();
                    if (FAILURE_CODE != sdk.lifecycle.modules.AttributionInfo.refreshObservable.baseUrl()) {
                        FAILURE_CODE = sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE.baseUrl();
                    }
                }
            } else {
                FAILURE_CODE = -1;
            }
        }
        return FAILURE_CODE;
    }

    @Override
    public void refreshObservable(Context context, Function1<? super sdk.lifecycle.modules.AttributionInfo, Unit> callback2) {
        Intrinsics.checkNotNullParameter(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The start time is kept only before the first resolution and only once, so repeated
        // requests and retries are all measured from the earliest call.
        if (!checkInitialized()) {
            if (findEquity == null) {
                findEquity = refreshObservable.nowMillis();
            }
        }
        synchronized (NO_CODE()) {
            if (callback2 != null) {
                refreshObservable.NO_CODE().add((Function1) callback2);
            }
        }

        // A stored status wins; the status is derived only when no stored value maps to a
        // constant.
        sdk.lifecycle.modules.AttributionInfo createService = this.createService(context);
        Integer FAILURE_CODE = createService == null ? null : createService.baseUrl();
        if (FAILURE_CODE == null) {
            FAILURE_CODE = email(context);
        }
        // Example: a code equal to refreshObservable.baseUrl() sets the flag and reports the delay
        // on the first resolution, then delivers to the queue in insertion order.
        if (FAILURE_CODE == sdk.lifecycle.modules.AttributionInfo.refreshObservable.baseUrl()) {
            if (!checkInitialized()) {
                // The flag is written before the report, so later resolutions skip it.
                UNKNOWN_ERROR_CODE();
                this.recordDelay(sdk.lifecycle.modules.AttributionInfo.refreshObservable);
            }
            synchronized (NO_CODE()) {
                // Each callback is removed through the iterator right after it runs, which avoids
                // a ConcurrentModificationException; if a callback throws, it and the ones after
                // it stay queued.
                Iterator iterator = refreshObservable.NO_CODE().iterator();
                while (iterator.hasNext()) {
                    ((Function1) iterator.next()).invoke(sdk.lifecycle.modules.AttributionInfo.refreshObservable);
                    iterator.remove();
                }
            }
        } else if (FAILURE_CODE == sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE.baseUrl()) {
            if (!checkInitialized()) {
                UNKNOWN_ERROR_CODE();
                this.recordDelay(sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE);
            }
            synchronized (NO_CODE()) {
                Iterator iterator = refreshObservable.NO_CODE().iterator();
                while (iterator.hasNext()) {
                    ((Function1) iterator.next()).invoke(sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE);
                    iterator.remove();
                }
            }
        } else {
                // Unresolved case, for example -1 outside debug mode with a failing attribution
                // check: message 100 runs the check again after 500 ms, and queued callbacks wait
                // for a later pass.
                email.sendEmptyMessageDelayed(100, 500L);
        }
    }

    @Override
    public void SUCCESS_CODE(Function1<? super sdk.lifecycle.modules.AttributionInfo, Unit> callback2) {
        Intrinsics.checkNotNullParameter(callback2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        synchronized (NO_CODE()) {
            // Removing a callback that is not queued leaves the list unchanged.
            refreshObservable.NO_CODE().remove(callback2);
        }
    }

    public final long nowMillis() {
        // Elapsed realtime keeps counting in deep sleep and ignores wall-clock changes, so the
        // measured delay is not thrown off by clock adjustments.
        return SystemClock.elapsedRealtime();
    }

    public final sdk.lifecycle.modules.AttributionInfo findEquity() {
        // May return null; email(context) and the status report both handle that case.
        return AnnotationDao.INSTANCE.getStore().getStatus();
    }

    @Override
    public void FAILURE_CODE(Context context, sdk.lifecycle.modules.AttributionInfo email) {
        Intrinsics.checkNotNullParameter(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(email, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Gathers the requested code, the stored code, the Fornax value, the attribution check,
        // debug mode and the debug status code into one report and sends it at once.
        StatusReportBuilder builder = new StatusReportBuilder();
        builder.findEquity(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        builder.company(String.valueOf(email.baseUrl()));
        sdk.lifecycle.modules.AttributionInfo company = this.findEquity();
        // A missing stored status is sent as null rather than as a string.
        builder.FAILURE_CODE(company == null ? null : String.valueOf(company.baseUrl()));
        builder.email(String.valueOf(Fornax.INSTANCE.baseUrl()));
        builder.NO_CODE(String.valueOf(sdk.init.lifecycle.boot.attribution.Attribution.baseUrl.NO_CODE(context)));
        builder.district(String.valueOf(this.isDebugMode()));
        builder.UNKNOWN_ERROR_CODE(String.valueOf(DebugOption.readStatusCode()));
        builder.build().send();
    }

    /**
     * Sets the flag read by checkInitialized() to true, which ends delay reporting.
     */
    public final void UNKNOWN_ERROR_CODE() {
        NO_CODE.lock();
        try {
            app2.work.lifecycle.modules.AttributionInfo.baseUrl(SUCCESS_CODE).company(FAILURE_CODE, true);
        } finally {
            NO_CODE.unlock();
        }
    }

    // Reports the time since the first status request together with the resolved status
    @SuppressLint({"RestrictedApi"})
    public final void recordDelay(sdk.lifecycle.modules.AttributionInfo email) {
        long l = refreshObservable.nowMillis();
        if (findEquity == null) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).toString());
        }
        // Example: a start of 1000 ms and a current time of 1350 ms give 350, which is sent as an
        // int.
        long v1 = l - findEquity.longValue();
        DelayReportBuilder builder = new DelayReportBuilder();
        builder.email(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        builder.NO_CODE((int) v1);
        builder.UNKNOWN_ERROR_CODE(String.valueOf(email.baseUrl()));
        builder.build().send();
    }

    public final sdk.lifecycle.modules.AttributionInfo company(Context context) {
        // Only a passing attribution check maps to a status; a failing one returns null, so
        // email(context) falls back to the debug settings.
        return sdk.init.lifecycle.boot.attribution.Attribution.baseUrl.NO_CODE(context) ? sdk.lifecycle.modules.AttributionInfo.SUCCESS_CODE : null;
    }

    @Override
    public void baseUrl(Context context, sdk.lifecycle.modules.AttributionInfo email) {
        Intrinsics.checkNotNullParameter(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(email, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        NO_CODE.lock();
        try {
            // Stores the status code under key UNKNOWN_ERROR_CODE, which createService reads back
            // on later requests.
            app2.work.lifecycle.modules.AttributionInfo.baseUrl(SUCCESS_CODE).email(UNKNOWN_ERROR_CODE, email.baseUrl());
        } finally {
            NO_CODE.unlock();
        }
    }
}
