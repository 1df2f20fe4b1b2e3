/*
 * Holds a trace entry's name, an int level kept in baseUrl, and two flags, and forwards each trace
 * call to ThrottledDispatcher.scheduleCheck with those fields and the current time. Nothing is
 * dispatched while ContextProvider.vipChapters() returns null; such calls are dropped without
 * notice.
 */
package app.cache.session.store.inner;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.settings.store.prefs.ThrottledDispatcher;
import app.device.info.ContextProvider;

@SuppressLint("LongLogTag")
public class EventTrace {
    public String
            name;

    public int
            baseUrl;

    public boolean
            successCode,
            refreshObservable;

    /**
     * The names cross over: level goes to baseUrl, showContent to refreshObservable and showSP to
     * successCode.
     */
    public EventTrace(String name, int level, boolean showContent, boolean showSP) {
        this.name = name;
        this.baseUrl = level;
        this.refreshObservable = showContent;
        this.successCode = showSP;
    }

    /**
     * 存在上下文时，复制参数并附带当前时间交给分发器
     */
    public final void trace(int keyWidth,
                            Bundle params,
                            int valueWidth,
                            String tag,
                            String key) {
        if (ContextProvider.vipChapters() != null) {
            Bundle paramsClone = params;
            if (params != null) {
                // The dispatcher gets its own shallow copy, so later puts or removes on the
                // caller's Bundle do not reach it.
                paramsClone = (Bundle) params.clone();
            }
            long time = System.currentTimeMillis();
            ThrottledDispatcher.scheduleCheck(this.name, keyWidth, valueWidth, tag, key, paramsClone, time, refreshObservable, successCode, baseUrl);
        }
    }


}
