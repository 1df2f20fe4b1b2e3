/*
 * Builds a notification through a fluent builder and wraps the result in a controller that posts
 * it and, when autoDismiss is set, also shows it as a HeadsUpDialog. NotificationBuilder keeps
 * some settings in its own fields (priority, defaults, icon, title, text, heads-up views) next to
 * the platform Notification.Builder, so build() can fill in defaults and attach views after
 * building. build() hands the notification and heads-up views to a new controller, whose
 * showNotification() notifies the system and then posts showDialog() to the main thread. A
 * main-looper Handler runs a five-second dismiss timer that dragging restarts and dismissal
 * cancels.
 */
package app.headsup;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.dialog.HeadsUpDialog;
import app2.Keys;
import app.ui.dialog.ByteTextHelper;

public class HeadsUpController {
    public Context context;
    public Notification notification;
    public RemoteViews contentViews;
    public NotificationManager notificationManager;
    public HeadsUpDialog dialog;
    /**
     * Copied from the builder's useHeadsUp in build(); only when true does showNotification() also
     * open the dialog.
     */
    public boolean autoDismiss = false;
    /**
     * Bound to the main looper, so the dialog is created and the dismiss timer runs on the UI
     * thread whichever thread calls showNotification().
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public void showNotification(int id) {
        // The system notification is posted first under the caller's id; the dialog is shown in
        // addition to it, not instead of it.
        notificationManager.notify(id, notification);
        if (autoDismiss) {
            // Posting defers showDialog() to the main thread's queue instead of running it on the
            // calling thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });

        }
    }

    /**
     * A single shared task instance, because removeCallbacks only cancels a pending post of this
     * same Runnable object.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // The dialog may already have been dismissed and nulled when the delay runs out, in
            // which case this does nothing.
            if (dialog != null) {
                dialog.email();
            }
        }
    };

    public HeadsUpController(Context context, Notification n, RemoteViews contentViews) {
        this.context = context;
        this.notification = n;
        this.contentViews = contentViews;
        // Fetched once and reused by showNotification(); the cast throws ClassCastException if the
        // service returned for the ByteTextHelper name is not a NotificationManager.
        notificationManager = (NotificationManager) context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    public final void showDialog() {
        // Replace any dialog that is still showing
        if (dialog != null) {
            // Clearing the old listener first keeps the old dialog's onDismiss from nulling the
            // field or cancelling the timer once the replacement is in place.
            dialog.setOnDismissListener(null);
            dialog.findEquity();
            dialog = null;
        }
        dialog = new HeadsUpDialog(context, contentViews,notification);
        dialog.setOnDismissListener(new HeadsUpDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cancelling the pending dismissRunnable here stops it firing later against a
                // dialog created afterwards.
                dialog.handleDelayedMessage();
                dialog = null;
                handler.removeCallbacks(dismissRunnable);
            }
        });
        // Dragging restarts the auto-dismiss countdown
        dialog.setStateDraggingListener(new HeadsUpDialog.DraggingListener(){
            @Override
            public void onStateDragging(){
                // Removing before re-posting keeps at most one dismiss pending; for example, a
                // drag 3 s after showing moves the dismiss from 5 s to 8 s.
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable,5000);
            }
        });
		 dialog.NO_CODE();
        // Starts the first countdown; without it the dialog would only be removed by the user or
        // after a drag.
        handler.postDelayed(dismissRunnable,5000);

    }

    public static class NotificationBuilder {
        public Context context;
        public Notification notification;
        public RemoteViews contentViewsCustom,headsUpViews,bigContentViews;
        public HeadsUpController controller;
        /**
         * -1 means never set; build() checks it to decide whether to apply its own high priority
         * and DEFAULT_ALL on API 21 to 25.
         */
        public int defaults = -1;
        public int priority = -1;
        public boolean hasContentView = false;
        public boolean hasBigContentView = false;
        public boolean useHeadsUp = false;
        public int smallIcon;
        public CharSequence contentTitle, contentText;
        public Notification.Builder builder;
        public final NotificationManager notificationManager;
        private String channelId = "";

        /**
         * On API 26+ a builder needs a channel, so the channel is created with high importance if
         * it is missing; a null or empty channelId falls back to a channel whose id and name come
         * from ByteTextHelper. Below 26 the builder has no channel and channelId stays empty.
         */
        public NotificationBuilder(Context context, @Nullable String channelId) {
            // The application context is kept rather than the caller's, so the builder does not
            // hold on to a shorter-lived context.
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    if(notificationManager.getNotificationChannel(ByteTextHelper.toText(new byte[]{},new byte[]{}))==null){
                        createChannel(ByteTextHelper.toText(new byte[]{},new byte[]{}), ByteTextHelper.toText(new byte[]{},new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                    }
                    this.channelId = ByteTextHelper.toText(new byte[]{},new byte[]{});
                    builder = new Notification.Builder(this.context, this.channelId);
                } else {
                    if(notificationManager.getNotificationChannel(channelId)==null){
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    }
                    this.channelId = channelId;
                    builder = new Notification.Builder(this.context, channelId);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }
        }

        @TargetApi(26)
        public final void createChannel(String id, String name, int importance) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(channel);
        }

        public NotificationBuilder setSmallIcon(int icon) {
            smallIcon = icon;
            builder.setSmallIcon(icon);

            return this;
        }

        public NotificationBuilder setContentText(CharSequence text) {
            this.contentText = text;
            builder.setContentText(text);
            return this;
        }

        public NotificationBuilder setContentTitle(CharSequence title) {
            this.contentTitle = title;
            builder.setContentTitle(title);
            return this;
        }

        public NotificationBuilder setSubText(CharSequence summary) {
            // Sub text exists from API 24; older versions put the summary in the content info slot
            // instead.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setSubText(summary);
            } else builder.setContentInfo(summary);
            return this;
        }

        public NotificationBuilder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }


        public NotificationBuilder setVibrate(long[] pattern) {
            // On 26+ with a channel id, the pattern goes onto the existing channel, which is
            // re-registered, and the builder is left alone; if the channel is not found, the call
            // has no effect.
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel currentChannel = notificationManager.getNotificationChannel(getChannelId());
                if (currentChannel != null) {
                    currentChannel.setVibrationPattern(pattern);
                    notificationManager.createNotificationChannel(currentChannel);
                }
                return this;
            }
            builder.setVibrate(pattern);
            return this;
        }
        public NotificationBuilder setSound(Uri sound) {
            // Same routing as setVibrate: the sound goes onto the channel with default audio
            // attributes on 26+, otherwise onto the builder.
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel currentChannel = notificationManager.getNotificationChannel(getChannelId());
                if (currentChannel != null) {
                    currentChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    notificationManager.createNotificationChannel(currentChannel);
                }
                return this;
            }
            builder.setSound(sound);
            return this;
        }
        @Deprecated
        public NotificationBuilder setPriority(int pri) {
            // Recording the value stops build() from replacing it with PRIORITY_HIGH.
            priority = pri;
            builder.setPriority(pri);
            return this;
        }

        public NotificationBuilder setDefaults(int defaults) {
            // Recording the value keeps build() from applying DEFAULT_ALL; for example,
            // setDefaults(0) keeps alerts off because 0 is not -1.
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        public NotificationBuilder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 the timestamp is hidden unless setShowWhen(true) is called.
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= 14) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public NotificationBuilder setHeadsUpContentView(RemoteViews views) {
            this.headsUpViews = views;
            // The views are stored on every version; on API 21+ build() also assigns them straight
            // to the notification.
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setCustomHeadsUpContentView(views);
            }
            return this;
        }

        public NotificationBuilder setGroup(String groupID) {
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setGroup(groupID);
            }
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public HeadsUpController build() {
            // Only between API 21 and 25 are unset priority and defaults raised to PRIORITY_HIGH
            // and DEFAULT_ALL; on 26+ the channel's importance, set high in the constructor,
            // applies instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }
            notification = builder.build();
            // On 21+ headsUpViews is assigned as is, even if null; below 21, useHeadsUp builds a
            // default layout after the notification already exists.
            if (Build.VERSION.SDK_INT >= 21) {
                notification.headsUpContentView = headsUpViews;
            } else if (useHeadsUp) {
                createHeadsUpViews();
            }
            // Custom views are assigned on the built object, replacing the layout that build()
            // produced.
            if (hasContentView) {
                notification.contentView = contentViewsCustom;
            }
            if (hasBigContentView && Build.VERSION.SDK_INT >= 16) {
                notification.bigContentView = bigContentViews;
            }
            // The controller gets headsUpViews, not the custom content views, so the dialog shows
            // the heads-up layout; it is null if none was set or created.
            controller = new HeadsUpController(context, notification,headsUpViews);
            controller.autoDismiss = useHeadsUp;
            return controller;
        }

        // Default heads-up layout built from icon, title and text when none was set
        public final void createHeadsUpViews() {
            // Needs a small icon and never overwrites views that are already set.
            if (headsUpViews == null && smallIcon != 0) {
                headsUpViews = new RemoteViews(context.getPackageName(),
                        Layouts.notification_default_head_up);
                headsUpViews.setImageViewResource(Ids.img_icon_hide, smallIcon);
                headsUpViews.setTextViewText(Ids.tv_title_normal, contentTitle);
                headsUpViews.setTextViewText(Ids.tv_content_normal, contentText);
                // Going through the setter stores the field and, on 26+, passes the views to the
                // builder, which affects only later builds.
                setHeadsUpContentView(headsUpViews);
            }
        }

        public Notification getNotification() {
            return notification;
        }

        /**
         * Before build() this returns the constructor's channel id (empty below 26); after build()
         * on 26+ it reads the id from the built notification.
         */
        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= 26) {
                if (notification != null) {
                    return notification.getChannelId();
                }
            }
            return channelId;
        }

    }

}
