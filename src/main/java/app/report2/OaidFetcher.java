/*
 * Obtains the device's OAID from MdidSdkHelper and, on brands that DeviceStore matches, from the
 * Huawei AdvertisingIdClient, and caches it in the static oaidCache. fetch answers from the cache
 * when it holds a value. Otherwise it claims fetchInProgress and starts one fetcher, whose
 * startSdk launches the SDK, the Huawei thread and a two-second timeout on the main thread. All of
 * these paths end in deliver, where the finished flag lets only the first result through. The
 * internal callback then clears fetchInProgress, stores the identifier or an empty string, and
 * forwards the raw result; getOaid wraps this as a short blocking call.
 */
package app.report2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import app.device.info.ContextProvider;
import app.device.info2.DeviceStore;

import app.ui.dialog.ByteTextHelper;
public class OaidFetcher implements IIdentifierListener {

    public static final String LOG_TAG = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String FALLBACK_OAID = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static String oaidCache = "";
    public static int retryCount = 0;
    /**
     * Written only under the OaidFetcher.class lock; it stops a second fetch from starting while
     * one is running.
     */
    public static boolean fetchInProgress = false;
    public Handler handler;
    public long startTime;
    /**
     * Guarded by this and set once, by deliver.
     */
    public boolean finished = false;
    public Callback2 callback;

    public OaidFetcher(Callback2 callback2) {
        this.callback = callback2;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static String cacheOaid(String str) {
        oaidCache = str;
        return str;
    }

    public static String getOaid() {
        if (Build.VERSION.SDK_INT < 26) {
            return "";
        }
        if (!isBlank(oaidCache)) {
            return oaidCache;
        }
        // retryCount is never reset, so on API 26 and above getOaid starts at most two fetches per
        // process; a third call after two failures returns the empty cache without fetching.
        if (retryCount < 2) {
            retryCount++;
            fetch(null);
            if (isBlank(oaidCache)) {
                // Give the asynchronous fetch a short moment to fill the cache
                synchronized (OaidFetcher.class) {
                    try {
                        // Waits up to 200 ms, then returns the cache whether or not the fetch has
                        // filled it.
                        OaidFetcher.class.wait(200L);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
        return oaidCache;
    }

    public static boolean isBlank(String str) {
        return str == null || str.length() == 0;
    }

    public static void notifyResult(final OaidFetcher fetcher, boolean success, String oaid) {
        fetcher.deliver(success, oaid);
    }

    // Hands the first result to the callback and ignores later ones
    public final void deliver(boolean success, String oaid) {
        // Check-and-set under the lock, so that of the timeout, OnSupport, the Huawei thread and
        // startSdk's failure path only the first reaches the callback, which runs outside the lock
        // on whichever thread won.
        synchronized (this) {
            if (this.finished) {
                return;
            }
            this.finished = true;
        }
        this.callback.onResult(success, oaid);
    }


    public interface Callback2 {
        void onResult(boolean success, String oaid);
    }

    @Override
    public void OnSupport(boolean isSuccess, IdSupplier idSupplier) {
        // Cancels only this fetcher's pending timeout, since each instance owns its own Handler.
        this.handler.removeCallbacksAndMessages(null);
        boolean hasOaid = false;
        String text;
        if (!isSuccess) {
            text = FALLBACK_OAID;
        } else if (idSupplier != null) {
            try {
                text = idSupplier.getOAID();
                hasOaid = true;
            } catch (Exception unused) {
                text = "";
            }
        } else {
            text = "";
        }
        // Elapsed time is measured from startTime, which startSdk sets after InitSdk returns.
        EventReporter.reportWithExtras(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(isSuccess), String.valueOf(SystemClock.elapsedRealtime() - this.startTime));
        deliver(hasOaid, text);
    }

    public final void startSdk() {
        // Fail after two seconds if no identifier arrived
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OaidFetcher.notifyResult(OaidFetcher.this, false, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }, 2000L);
        // Kept when InitSdk throws; it is one of the failing codes checked below, so the fallback
        // is delivered at once, and fetchHuaweiId, in the same try, is skipped.
        int i = 1008610;
        try {
            i = MdidSdkHelper.InitSdk(ContextProvider.getContext(), false, this);
            fetchHuaweiId();
        } catch (Throwable unused) {
        }
        // These init results mean no identifier will be delivered
        boolean isSuccess = i != 1008610 && i != 1008612 && i != 1008611 && i != 1008613;
        if (i == 1008615) {
            Log.e(LOG_TAG, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            isSuccess = false;
        }
        this.startTime = SystemClock.elapsedRealtime();
        EventReporter.report(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(i));
        // Delivering here also makes deliver ignore any later result from the Huawei thread.
        if (!isSuccess) {
            this.handler.removeCallbacksAndMessages(null);
            deliver(false, FALLBACK_OAID);
        }
    }

    public final void fetchHuaweiId() {
        if (DeviceStore.hasBrandMatch()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs off the main thread; a non-null info wins with success true even if
                        // its id is empty, while null or an exception leaves the SDK or the
                        // timeout to finish.
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ContextProvider.getContext());
                        if (info != null) {
                            OaidFetcher.getHandler(OaidFetcher.this).removeCallbacksAndMessages(null);
                            OaidFetcher.notifyResult(OaidFetcher.this, true, info.getId());
                        }
                    } catch (Exception unused) {
                    }
                }
            }).start();
        }
    }

    public static Handler getHandler(OaidFetcher oaidFetcher) {
        return oaidFetcher.handler;
    }

    public static void fetch(final Callback2 callback) {
        if (!isBlank(oaidCache)) {
            if (callback != null) {
                callback.onResult(true, oaidCache);
            }
            return;
        }
        synchronized (OaidFetcher.class) {
            // The caller gets false right away instead of waiting for the running fetch.
            if (fetchInProgress) {
                if (callback != null) {
                    callback.onResult(false, oaidCache);
                }
                return;
            }
            fetchInProgress = true;
        }
        new OaidFetcher(new Callback2() {
            @Override
            public void onResult(boolean success, String oaid) {
                synchronized (OaidFetcher.class) {
                    fetchInProgress = false;
                }
                boolean okOaid = false;
                if (success) {
                    try {
                        if (!TextUtils.isEmpty(oaid)) {
                            okOaid = true;
                        }
                    } catch (Throwable unused) {
                    }
                }
                // A failed or empty result resets the cache to empty so a later fetch tries again,
                // yet the listener still gets the raw pair, for example (true, "") when success
                // came with no id.
                if (okOaid) {
                    OaidFetcher.cacheOaid(oaid);
                } else {
                    OaidFetcher.cacheOaid("");
                }
                Callback2 listener = callback;
                if (listener != null) {
                    listener.onResult(success, oaid);
                }
            }
        }).startSdk();
    }

}
