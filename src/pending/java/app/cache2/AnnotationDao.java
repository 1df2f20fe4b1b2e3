/*
 * Sets up analytics tracking once per process. install guards a one-time setup under a class lock,
 * then calls doInstall, which registers a network request listener, sends queued tracker channels
 * and starts a session for the entry class. If doInstall reports failure, one more attempt is
 * scheduled two seconds later on the default executor, and its result is not checked again. The
 * request listener turns each RequestRecord into flat totals for NetStats. The static fields are
 * shared by all callers, and a channel is only sent if it is queued before doInstall runs.
 */
package app.cache2;

import android.app.Application;
import android.os.Bundle;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;

import CoroutineIntrinsics2.TaskCallback;
import CoroutineIntrinsics2.TaskFuture;
import app.analytics.core.EntryPoint;
import app.analytics.core.Trackers;
import app.common.core.events.EventHub;
import app.network.Campaign;
import app.network.RequestListener;
import app.network.RequestRecord;
import host.runtime.HostService;
import host.runtime.TaskExecutors;
import app.ui.dialog.ByteTextHelper;

public class AnnotationDao {

    /**
     * Set inside the class lock after the event listener and entry class check succeed; later
     * install calls return early and leave mainClass unchanged.
     */
    public static boolean initialized;
    public static Class<? extends EntryPoint> mainClass;
    /**
     * Channels waiting to be sent; doInstall sends each through the host service and then empties
     * the list, so channels added later wait for the next doInstall.
     */
    public static List<Trackers.Channel> channels = new ArrayList<>();

    public static void install(final Application application, final Class<? extends EntryPoint> mainClass) {
        synchronized (AnnotationDao.class) {
            if (initialized) {
                return;
            }
            // Forwards each hub event to the tracker for its state string, passing the session id
            // and bundle through.
            EventHub.setListener(new EventHub.Listener() {
                @Override
                public void onEvent(String state, int sessionId, Bundle bundle) {
                    Trackers.get(state).sendSessionEvent(sessionId, bundle);
                }
            });
            if (mainClass != null) {
                try {
                    // Instantiates the entry class reflectively once as a check; any failure, such
                    // as a missing public no-arg constructor, aborts install with a
                    // RuntimeException before initialized is set, so a later call can try again.
                    Class.forName(mainClass.getName()).newInstance();
                } catch (Exception ex) {
                    throw new RuntimeException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
            }
            initialized = true;
        }
        // Stored outside the lock, after the one-time guard, so a call that finds initialized
        // already true never reaches here.
        AnnotationDao.mainClass = mainClass;
        if (!doInstall(application, mainClass)) {
            // Try once more after a short delay.
            TaskFuture.delay(2000L).enqueue(new TaskCallback() {
                @Override
                public Object onCall(TaskFuture call) {
                    return retry(call);
                }

                // The result of tryInstall is dropped here, so a second failure is not retried.
                public Void retry(TaskFuture<Void> call) {
                    AnnotationDao.tryInstall(application, mainClass);
                    return null;
                }
            }, TaskExecutors.DEFAULT);
        }
    }

    public static boolean tryInstall(Application application, Class mainClass) {
        return doInstall(application, mainClass);
    }

    /**
     * Reports true until install has stored a non-null entry class.
     */
    public static boolean isMainClassMissing(String down) {
        return mainClass == null;
    }

    /**
     * Returns false when starting the session throws, including the NullPointerException from a
     * null mainClass; the network listener is registered and the channels are sent before that
     * point either way.
     */
    public static boolean doInstall(final Application application, Class<? extends EntryPoint> mainClass) {
        // Collects per-request network statistics and hands them to NetStats.
        Campaign.getCampaign(new RequestListener() {
            @Override
            public void onEvent(RequestRecord dependency) {
                String sessionId = String.valueOf(dependency.sessionId);
                HttpUrl url = dependency.url;
                String remoteAddr = url == null ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : url.toString();
                HttpUrl fallbackUrl = dependency.fallbackUrl;
                String uri = fallbackUrl == null ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : fallbackUrl.toString();
                String urlParam = "";
                // Drops everything from the first character with code 63 onward, so that part of
                // the remote address is not kept.
                if (remoteAddr.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    remoteAddr = remoteAddr.substring(0, remoteAddr.indexOf(63));
                }
                if (uri.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    String path = uri.substring(0, uri.indexOf(63));
                    // Keeps the text after the separator only when at least one character follows
                    // it: for a 12-character uri whose path is 10 characters, the difference is 2
                    // and urlParam gets the last character; a difference of 1 means the separator
                    // ends the string.
                    urlParam = uri.length() - path.length() > 1 ? uri.substring(uri.indexOf(63) + 1, uri.length())
                            : ByteTextHelper.toText(new byte[]{}, new byte[]{});
                    uri = path;
                }
                boolean secure = dependency.secure;
                byte[] bytes = new byte[1];
                String protocol;
                if (secure) {
                    bytes[0] = -35;
                    protocol = app2.Keys.IntentHelpers.ByteTextHelper.toText(bytes, new byte[]{});
                } else {
                    bytes[0] = 50;
                    protocol = app2.Keys.IntentHelpers.ByteTextHelper.toText(bytes, new byte[]{});
                }
                IOException error = dependency.error;
                String errorReason = error == null ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : error.getMessage();
                int eventCount = dependency.entries.size();
                long totalTime = dependency.totalTime;
                // -100 is kept only when there are no entries; otherwise netType ends as the last
                // entry's value.
                byte netType = -100;
                long waitCall = 0;
                long responseTimes = 0;
                long endTime = 0;
                JSONArray ips = new JSONArray();
                String responseCode = String.valueOf(dependency.code);
                long sent = 0, tcp = 0, ssl = 0, dns = 0, response = 0, failure = 0;
                // Sums timings across all entries and their hosts and targets; for two entries
                // with endTime 10 and 15, endTime becomes 25. Host addresses are added to ips only
                // when resolved to an InetAddress, so unresolved ones are skipped.
                for (RequestRecord.Entry entry : dependency.entries) {
                    netType = entry.netType;
                    endTime += entry.endTime;
                    for (RequestRecord.Host counts : entry.hosts) {
                        waitCall += counts.waitCall;
                        responseTimes += counts.responseTimes;
                        InetSocketAddress address = counts.address;
                        if (address != null && address.getAddress() != null) {
                            ips.put(counts.address.getAddress().getHostAddress());
                        }
                    }
                    for (RequestRecord.Target result : entry.targets) {
                        sent += result.sent;
                        dns += result.dns;
                        response += result.response;
                        failure += result.failure;
                        tcp += result.tcp;
                        ssl += result.ssl;
                    }
                }
                NetStats.saveAll(sessionId, remoteAddr, netType, eventCount, waitCall, responseTimes, endTime, totalTime, protocol, errorReason, dns, response, sent, tcp, ssl, failure, responseCode, urlParam, uri);
            }
        });
        for (Trackers.Channel channel : channels) {
            HostService.lastStopTime().sendActivityBundle(channel);
        }
        // Cleared after sending so that a later doInstall does not send the same channels twice.
        channels.clear();
        boolean success = true;
        try {
            HostService.lastStopTime().resetSession(mainClass.getName());
            Bundle bundle = new Bundle();
            bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 4);
            HostService.lastStopTime().shouldTrack(bundle);
        } catch (Exception ex) {
            success = false;
        }
        if (success) {
            // Runs only after the session was started without error.
            Listener.tryInstall(application);
        }
        return success;
    }
}
