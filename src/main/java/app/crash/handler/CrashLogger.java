/*
 * Keeps a fixed-size ring of recent activity lifecycle events and, on a crash, writes them oldest
 * first into the crash context's memory store. It also tracks the most recently created activity
 * so the crash path can finish it. The constructor registers the instance for lifecycle callbacks,
 * so events are recorded only from then on. Each callback formats a line through
 * recordInternalEvent, and handleCrash hands off to writeCrashLog. Both sides lock on logLock, so
 * a dump never sees a half-advanced ring.
 */
package app.crash.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import core.report.api.CrashContext;
import app.ui.dialog.ByteTextHelper;
public class CrashLogger  extends CrashHandlerBase implements Application.ActivityLifecycleCallbacks {

    public Application application;

    /**
     * Key under which writeCrashLog stores the dump in the memory store.
     */
    public static final String logFileName = ByteTextHelper. toText(new byte[]{}, new byte[]{});
    public static final Object logLock = new Object();
    // Ring buffer of the most recent activity lifecycle events
    public static int logCapacity = 50;
    public static String[] logStack = new String[50];
    /**
     * Next slot to write. After the fiftieth write it stays at 50 and wraps to 0 only on the
     * following record, so a full ring still reads back in order.
     */
    public static int logStackTop = 0;
	
    /**
     * Builds the line outside the lock, then writes it at logStackTop under logLock, wrapping
     * before the write. After 52 events, slots 0 and 1 hold events 51 and 52, slots 2 to 49 hold
     * events 3 to 50, and logStackTop is 2, so the oldest entries are overwritten first.
     */
    public static void recordInternalEvent(String className, String eventType) {
        String line = className + ByteTextHelper. toText(new byte[]{}, new byte[]{}) + eventType;
        synchronized (logLock) {
            if (logStackTop >= logCapacity) {
                logStackTop = 0;
            }
            logStack[logStackTop] = line;
            logStackTop++;
        }
    }
	
    public CrashLogger(Application app) {
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
    }
	
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        recordInternalEvent(
            activity.getClass().getSimpleName(), 
            ByteTextHelper. toText(new byte[]{}, new byte[]{})
        );
        // Only creation updates the tracked activity; a later resume of an older activity does not
        // switch it back.
        mCurrentActivity = new WeakReference <>(activity);
    }
	
    @Override
    public void onActivityDestroyed(Activity activity) {
        recordInternalEvent(
            activity.getClass().getSimpleName(), 
            ByteTextHelper. toText(new byte[]{}, new byte[]{}));
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity leaves the current reference in place.
        if (mCurrentActivity != null && activity == mCurrentActivity.get()) {
            mCurrentActivity.clear();
            mCurrentActivity = null;
        }
    }
	
    @Override
    public void onActivityPaused(Activity activity) {
        recordInternalEvent(
            activity.getClass().getSimpleName(), 
            ByteTextHelper. toText(new byte[]{}, new byte[]{}));
        }
	
    @Override
    public void onActivityResumed(Activity activity) {
        recordInternalEvent(
            activity.getClass().getSimpleName(), 
            ByteTextHelper. toText(new byte[]{}, new byte[]{}));
    }
	
    @Override
    public void onActivityStarted(Activity activity) {
        recordInternalEvent(
            activity.getClass().getSimpleName(), 
            ByteTextHelper. toText(new byte[]{}, new byte[]{}));
    }
	
    @Override
    public void onActivityStopped(Activity activity) {
        recordInternalEvent(
            activity.getClass().getSimpleName(), 
            ByteTextHelper. toText(new byte[]{}, new byte[]{}));
    }
	
    /**
     * Saving state is not recorded in the ring.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
	
    @Override
    public void handleCrash(CrashContext ctx, Thread t, Throwable e) {
        // Nothing about the thread or throwable is saved; only the lifecycle ring is written.
        writeCrashLog(ctx);
    }

    // Writes the buffered events, oldest first, to the crash storage
    public final void writeCrashLog(CrashContext ctx) {
        // Holding logLock keeps callbacks on other threads from moving logStackTop while the two
        // passes read it.
        synchronized (logLock) {
            StringBuilder buffer = new StringBuilder();

            try {
                int lineNum = 0;

                for (int i = logStackTop; i < logCapacity; i ++) {
                    if (logStack[i] != null) {
                        buffer.append(lineNum);
                        buffer.append(ByteTextHelper. toText(new byte[]{}, new byte[]{}));
                        buffer.append(logStack[i]);
                        buffer.append(ByteTextHelper. toText(new byte[]{}, new byte[]{}));
                        lineNum ++;
                    }
                }

                // The second pass covers the newer entries at the start, and lineNum carries on
                // from the first pass, so numbering runs upward from 0 across both.
                for (int i = 0; i < logStackTop; i ++) {
                    if (logStack[i] != null) {
                        buffer.append(lineNum);
                        buffer.append(ByteTextHelper. toText(new byte[]{}, new byte[]{}));
                        buffer.append(logStack[i]);
                        buffer.append(ByteTextHelper. toText(new byte[]{}, new byte[]{}));
                        lineNum ++;
                    }
                }

            } catch (Throwable ex) {

            }

            // The store write sits outside the try, so whatever was appended before a failure is
            // still saved, possibly an empty string.
            ctx.getMemoryStore().putString(logFileName, buffer.toString());
        }
    }

    /**
     * Static, so the tracked activity is shared by every CrashLogger instance.
     */
    public static WeakReference <Activity> mCurrentActivity;

    @Override
    public void finishActivity() {
        // Finishes the tracked activity only if it is still reachable, then drops the reference so
        // a second call does nothing.
        if (mCurrentActivity != null) {
            Activity activity = mCurrentActivity.get();
            if (activity != null) {
                activity.finish();
                mCurrentActivity = null;
            }
        }
    }
}
