/*
 * Keeps a process-wide record of the Activity most recently started or resumed, held weakly, and a
 * counter of resumed Activities that decides foreground status. register installs one set of
 * lifecycle callbacks on the Application. Resumes and pauses move the counter, and starts and
 * resumes replace the weak reference. A destroy clears the reference only if it still points at
 * the destroyed Activity, and starts and stops are passed on to the EventListeners added through
 * addListener. Nothing is tracked until register has been called.
 */
package app.core.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks the current Activity and whether the app is in the foreground.
 *
 * Registers an ActivityLifecycleCallbacks once via register(Application) and
 * forwards started/stopped events to the added EventListeners.
 */
@SuppressLint("LongLogTag")
public class ActivityTracker {

    // ---- Tracking state ----

    private static WeakReference<Activity> currentActivityRef = new WeakReference<>(null);
    /**
     * Counts resumes minus pauses, floored at zero by onActivityPaused; isForeground treats any
     * value above zero as foreground.
     */
    private static AtomicInteger resumedCount = new AtomicInteger(0);
    private static boolean initialized = false;

    /**
     * Shared by the callbacks, which iterate over snapshots, and by addListener and
     * removeListener; duplicates are allowed, so a listener added twice is notified twice and one
     * remove drops only one entry.
     */
    private static List<EventListener> listeners = new ArrayList<>();

    public static boolean isForeground() {
        return resumedCount.get() > 0;
    }

    public static Activity getCurrentActivity() {
        return currentActivityRef.get();
    }

    /**
     * Returns the fully qualified class name only while in the foreground and while the Activity
     * is still referenced; otherwise it returns an empty string.
     */
    public static String getCurrentActivityName() {
        if (isForeground()) {
            Activity activity = getCurrentActivity();
            return activity != null ? activity.getClass().getName() : "";
        }
        return "";
    }

    /** Register an Application-scoped ActivityLifecycleCallbacks exactly once. */
    public static synchronized void register(Application application) {
        // The synchronized flag check makes repeated calls, even with a different Application,
        // return without adding a second set of callbacks.
        if (initialized) return;
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume refreshes the reference just as start does, so the Activity last brought
                // to the front wins.
                currentActivityRef = new WeakReference<>(activity);
                resumedCount.incrementAndGet();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The guard keeps the count from going negative when a pause has no counted
                // resume, e.g. for an Activity resumed before register ran.
                if (resumedCount.get() > 0) resumedCount.decrementAndGet();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                clearCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivityRef = new WeakReference<>(activity);
                // Iterate over a copy so listeners may add or remove themselves during the callback
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onStarted(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Iterate over a copy so listeners may add or remove themselves during the callback
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /**
     * Identity comparison means destroying an older Activity leaves a newer current one untouched.
     */
    private static void clearCurrentActivity(Activity activity) {
        Activity current = currentActivityRef.get();
        if (current != null && current == activity) {
            currentActivityRef.clear();
        }
    }

    public interface EventListener {
        void onStarted(Activity activity);
        void onStopped(Activity activity);
    }

    public static void addListener(EventListener listener) {
        // A null listener is ignored rather than stored, so the callback loops never receive one
        // from here.
        if (listener == null) return;
        listeners.add(listener);
    }

    public static void removeListener(EventListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }
}
