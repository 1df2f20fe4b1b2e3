/*
 * Watches activity lifecycles app-wide to send session-start events and per-activity reports.
 * register attaches one instance to the Application. onActivityStarted counts started activities,
 * decides whether a session event is due, and stores a start timestamp per activity.
 * onActivityStopped removes that timestamp and sends a report, with an extra AppMonitor signal
 * when the app goes to the background after more than a minute. The static flags are shared by all
 * instances, and sessionSent stays set until resetSession clears it.
 */
package app.cache2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.session.lifecycle.lifecycle.AppEnv;
import app.cache.session.store.AppClock;
import app.cache.session.store.ReportSwitch;
import app.device.info.ContextProvider;
import core.cache.AppMonitor;
import app.ui.dialog.ByteTextHelper;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Canonical class names of activities that never trigger session events; shouldTrack reads it
     * under the class lock.
     */
    public static HashSet<String> ignoredActivities = new HashSet<String>(10);
    /**
     * Only the first tracked start in the process sees this as true.
     */
    public static boolean firstLaunch = true;
    public static boolean sessionSent = false;

    /**
     * Started but not yet stopped activities; zero means no activity of the app is visible.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Time of the last drop to zero started activities; 0 until the first one happens.
     */
    public long                      lastStopTime;
    /**
     * Start time of each started activity as a decimal string.
     */
    public HashMap<Activity, String> activityTimestamps = new HashMap<Activity, String>(20);


    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static final synchronized boolean shouldTrack(Activity act) {
        return !ignoredActivities.contains(act.getClass().getCanonicalName());
    }

    public static void resetSession() {
        sessionSent = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // AppMonitor is prepared only on the change from zero started activities, before the
        // session checks run.
        if (startedCount.get() == 0) AppMonitor.getInstance().prepare();

        if (shouldTrack(activity)) {
            // Checks in priority order: first start in this process, a new calendar day, then a
            // return after a long gap.
            if (firstLaunch) {
                sendSessionEvent(activity.getClass().getCanonicalName(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                firstLaunch = false;
                sessionSent = true;
            } else if (isNewDay()) {
                sendSessionEvent(activity.getClass().getCanonicalName(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                sessionSent = true;
            } else if (!sessionSent) {
                
                long currentTime = System.currentTimeMillis();
                // A gap over 300000 ms (five minutes), or a negative gap after the clock moved
                // backward, starts a session; a return 200000 ms after the last stop sends
                // nothing.
                if ((currentTime - lastStopTime > 5 * 60 * 1000) || (currentTime - lastStopTime < 0)) {
                    sendSessionEvent(activity.getClass().getCanonicalName(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    sessionSent = true;
                }
            }
        }

        // Still tested before the increment, so it sees the state before this activity started.
        if (startedCount.get() == 0) AppMonitor.getInstance().SUCCESS_CODE(2097152);
        processCount(startedCount.incrementAndGet());

        String timestamp = "" + System.currentTimeMillis();
        activityTimestamps.put(activity, timestamp);
        // The AppEnv gets the same timestamp string stored in the map.
        AppEnv appEnv = StateSaver.getInstance().refreshObservable();
        appEnv.begin();
        appEnv.setStartTimestamp(timestamp);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrement first so the count reflects the app after this activity has left.
        int actCount = startedCount.decrementAndGet();
        // Null when no start was recorded for this activity.
        String startTimestamp = activityTimestamps.remove(activity);

        if (processCount(actCount) == 0) {
            Bundle p = new Bundle();
            p.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 512);
            AppMonitor.getInstance().FAILURE_CODE(p);

            long currentTime = System.currentTimeMillis();
            // A gap of 0 to 60000 ms since the previous drop to zero sends a plain report;
            // otherwise sendStoppedActivity also signals AppMonitor.
            if (currentTime - lastStopTime <= 60000L && currentTime - lastStopTime >= 0) {
                sendActivityInfo(activity, startTimestamp);
            } else {
                sendStoppedActivity(activity, startTimestamp);
            }
            AppMonitor.getInstance().SUCCESS_CODE(2048);

            // Updated only when the count reaches zero, so both gap checks measure from the last
            // time the app was fully hidden.
            lastStopTime = currentTime;
            AppMonitor.getInstance().readSessionId();
        } else {
            sendActivityInfo(activity, startTimestamp);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Passes the local count and this process ID to AppMonitor; callers treat a zero result as no
     * started activities.
     */
    public final int processCount(int activityCount) {
        return AppMonitor.getInstance().getProcessCount(Process.myPid(), activityCount);
    }


    public final void sendActivityInfo(Activity activity, String startTimestamp) {
        sendActivityBundle(activity, startTimestamp);
    }

    public final void sendActivityBundle(Activity activity, String startTimestamp) {
            String actName = activity.getClass().getCanonicalName();
            Bundle bundle = new Bundle();
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), actName);

            StateSaver tracker = StateSaver.getInstance();
            AppEnv appEnv = tracker.refreshObservable();
            appEnv.refreshObservable(startTimestamp);
            if (ReportSwitch.isEnabled()) {

                Bundle reply = appEnv.FAILURE_CODE(bundle);
                long duration = reply.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                // A duration outside 300 to 21600000 inclusive is not reported, so 299 or 21600001
                // returns early.
                if (duration < 300L)
                    return; 
                else if (duration > 21600000L)
                    return; 
                
                appEnv.SUCCESS_CODE(84040821, bundle);
            }
    }

    public final void sendSessionEvent(String activityName, String source) {
        Bundle info = new Bundle();
        info.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ContextProvider.refreshObservable());
        info.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), activityName);
        info.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), source);
        StateSaver.getInstance().UNKNOWN_ERROR_CODE(84019829, info);
    }

    public final boolean isNewDay() {
        boolean newDay = false;
        Calendar cal;
        try {
            // If the time zone lookup throws, the method reports no new day and leaves the stored
            // value untouched.
            cal = Calendar.getInstance(TimeZone.getTimeZone(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            return newDay;
        }

        // Truncate to midnight in that zone so every moment of the same day yields the same value.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long midnight = cal.getTimeInMillis();
        long currentMidnight = AppClock.UNKNOWN_ERROR_CODE(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0L);

        // Storing the new midnight makes later calls on the same day return false.
        if (midnight != currentMidnight) {
            
            AppClock.currentValue(ByteTextHelper.toText(new byte[]{}, new byte[]{}), midnight); 
        }

        newDay = midnight != currentMidnight;
        return newDay;
    }

    /**
     * Same report as sendActivityInfo, followed by one more AppMonitor signal.
     */
    public final void sendStoppedActivity(Activity activity, String startTimestamp) {
        sendActivityBundle(activity, startTimestamp);
        AppMonitor.getInstance().SUCCESS_CODE(1048642);
    }
}
