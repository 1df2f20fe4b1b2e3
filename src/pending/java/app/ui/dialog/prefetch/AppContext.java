/*
 * Coordinates background cache refreshes for the key supplied by AppEnv, preventing duplicate work
 * and storing failures in the database. prefetchAll claims a key/status pair through markPending,
 * launches AppContextRetry and attaches AppContextSuccess and AppContextFailure, which release the
 * pair and notify the callback. refreshCache launches AppContextFetch unless SUCCESS_CODE is set.
 * The pending list and the database writes here are guarded by this instance's monitor, and static
 * forwarders expose these methods to the coroutine classes.
 */
package app.ui.dialog.prefetch;

import android.util.Log;

import androidx.annotation.WorkerThread;

import com.teltavik.fread.R;

import java.util.ArrayList;

import app.ui.core.util.CacheLoader;
import app.bridge.core.util.LogConfig;
import app.ui.core.util.task.coroutine.Coroutine;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.config.AppEnv;
import app.cache.holder.DatabaseHolder;
import app.ui.dialog.db.entity.CacheEntry;
import app.ui.dialog.net.error.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    /**
     * 記錄刷新列表，刷新完成自動清除
     */
    public static final ArrayList<String> refreshObservable = new ArrayList<>();
    /**
     * 更新狀態
     */
    public static volatile boolean SUCCESS_CODE = false;

    /**
     * 刷新失敗重試次數
     */
    public static final int FAILURE_CODE = 3;

    /**
     * 日誌標籤
     */
    public static final String baseUrl = ByteTextHelper.toText(new byte[] {}, new byte[] {});

    /**
     * Hands the pair to the DAO under this instance's lock; AppContextFetch calls it after a fetch
     * returns true.
     */
    public final void persist(String key, String status2) {
        synchronized (this) {
            DatabaseHolder.getInstance()
                    .getDao()
                    .release(key, status2);
        }
    }

    /**
     * Rebuilds the marker exactly as markPending does, so a later claim on the same pair can
     * succeed; removing an absent marker does nothing.
     */
    public final void release(String key, String status) {
        synchronized (this) {
            String bundle = key + "_" + status;
            refreshObservable.remove(bundle);
        }
    }

    /**
     * Only an HttpException with code 6001, 43316, 6011 or 6012 is not retryable; every other
     * throwable is.
     */
    public final boolean retryable(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).getCode();
            return code != 6001 && code != 43316 && code != 6011 && code != 6012;
        }
        return true;
    }

    /**
     * Joins the two values with an underscore, so "u1" and "a" give "u1_a". True means the pair
     * was free and is now claimed; false means it is already in progress.
     */
    public final boolean markPending(String key, String status) {
        synchronized (this) {
            String bundle = key + "_" + status;
            if (!refreshObservable.contains(bundle)) {
                refreshObservable.add(bundle);
                return true;
            } else {

                return false;
            }
        }
    }

    /**
     * An empty key is ignored. A negative insert result is taken as a clash with an existing row,
     * which is looked up and gets only its retryable flag, message and update time overwritten; if
     * no row is found, the failure is dropped. As a synchronized method it shares the lock with
     * persist, release and markPending.
     */
    @WorkerThread
    public final synchronized  void handleError(Throwable e, String key, String status) {
        if(key.isEmpty()){
            return;
        }
        CacheEntry entry = new CacheEntry(key, status, retryable(e), describe(e), System.currentTimeMillis(), System.currentTimeMillis());
        long key2 = DatabaseHolder.getInstance()
                .getDao()
                .insert(entry);
        // 插入失敗時更新已有記錄
        if (key2 < 0) {
            CacheEntry found = DatabaseHolder.getInstance()
                    .getDao()
                    .findByKey(key, status);
            if (found != null) {
                found.setRetryable(AppContext.INSTANCE.retryable(e));
                found.setMessage(AppContext.INSTANCE.describe(e));
                found.setUpdatedAt(System.currentTimeMillis());
                DatabaseHolder.getInstance()
                        .getDao()
                        .update(found);
            }
        }
    }


    /**
     * Returns early when AppEnv gives null or an empty key. While SUCCESS_CODE is true it only
     * logs; otherwise it starts AppContextFetch, which clears the flag when it ends.
     */
    public final void refreshCache() {
        String key = AppEnv.instance.refreshObservable();
        if (key == null) {
            key = "";
        }
        if (key.length() == 0) {
            return;
        }
        if (SUCCESS_CODE) {

            if (LogConfig.isDebug()) {
                Log.i(baseUrl, ByteTextHelper.toText(new byte[] {}, new byte[] {}) + key + ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            }
        } else {
            if (LogConfig.isDebug()) {
                Log.i(baseUrl, ByteTextHelper.toText(new byte[] {}, new byte[] {}) + key + ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            }
            Coroutine.Companion.async$default(Coroutine.Companion, null, null, new AppContextFetch(key, null), 3, null);
        }
    }

    /**
     * Every non-HTTP error maps to the fixed resource text rather than its own message; a null
     * HTTP message becomes empty.
     */
    public final String describe(Throwable e) {
        String msg;
        if (e instanceof HttpException) {
            msg = ((HttpException) e).getMessage();
            if (msg == null) {
                msg = "";
            }
        } else {

            msg = CacheLoader.getFormattedString(R.string.mx);
        }
        return msg;
    }

    /**
     * key is the status half of the claimed pair, and the AppEnv value is the key half. If the
     * AppEnv value is empty or the pair is already claimed, it returns without calling callback.
     * isSync2 decides whether AppContextRetry retries failed fetches.
     */
    public final void prefetchAll(final String key, boolean isSync2, Function2<? super Boolean, ? super String, Unit> callback) {
        String key2 = AppEnv.instance.refreshObservable();
        if (key2 == null) {
            key2 = "";
        }
        if (key2.length() == 0) {
            return;
        }
        if (!markPending(key2, key)) {
            if (LogConfig.isDebug()) {
                Log.i(baseUrl, ByteTextHelper.toText(new byte[] {}, new byte[] {}) + key2 + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + key + ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Coroutine coroutine = Coroutine.Companion.async$default(Coroutine.Companion, null, null, new AppContextRetry(isSync2, key2, key, null), 3, null);
        Coroutine.onSuccess$default(coroutine, null, new AppContextSuccess(key2, key, callback, null), 1, null);
        Coroutine.onError$default(coroutine, null, new AppContextFailure(key2, key, callback, null), 1, null);
    }


    public static final boolean doMarkPending(AppContext $this,String key,String bundle){
        return $this.markPending(key,bundle);
    }

    public static final void setSuccessCode(boolean b){
        SUCCESS_CODE = b;
    }

    public static final int getFailureCode(){
        return FAILURE_CODE;
    }
    public static final String messageOf(AppContext $this,Throwable e){
        return $this.describe(e);
    }

    public static final void reportError(AppContext $this,Throwable e,String key,String bundle){
        $this.handleError(e,key,bundle);
    }

    public static final void doRelease(AppContext $this,String key,String bundle){
        $this.release(key,bundle);
    }

    public static final void doPersist(AppContext $this,String key,String bundle){
        $this.persist(key,bundle);
    }
}
