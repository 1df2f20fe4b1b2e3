package app.bridge.reader.notification.service;

import app.util.KotlinResults;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.teltavik.fread.R;

import defPackage.BookshelfActivity;
import defPackage.MusicPlaybackService;
import defPackage.PlaybackReceiver;

import kotlin.Result;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.player.model.BookInfo;
import app.bridge.reader.notification.request.AppEnvKt;
import app.core.feature.player.service.PlayerManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

/**
 * Static helper class providing global access to [MusicPlaybackService]
 * instance and handling notification updates through a background [HandlerThread].
 */
public final class AppEnv {
    public static final AppEnv instance = new AppEnv();

    public static final HandlerThread thread = new HandlerThread(ByteTextHelper.decode(new byte[]{}, new byte[]{}));

    public static NotifyHandler handler;

    public static MusicPlaybackService service;

    /**
     * Accessor used by the coroutine that builds the notification.
     */
    public static final Notification access$createNotification(AppEnv env, MusicPlaybackService service, Bitmap bitmap) {
        return env.createNotification(service, bitmap);
    }

    /**
     * Accessor used by [NotifyHandler].
     */
    public static final void access$launchNotification(AppEnv env, MusicPlaybackService service) {
        env.launchNotification(service);
    }

    public static final class NotifyHandler extends Handler{
        /**
         * 与指定的[Looper]绑定的处理程序。
         *        消息和运行的可执行文件将在此实例上调度。
         */
        public NotifyHandler(Looper looper) {
            super(looper);
        }

        /**
         * Rebuilds the notification when a service is registered.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(getService() != null){
                AppEnv env = instance;
                MusicPlaybackService current = getService();
                Intrinsics.checkNotNull(current);
                access$launchNotification(env, current);
            }
        }
    }

    /**
     * Returns the current [MusicPlaybackService] instance if available.
     */
    public static final MusicPlaybackService getService(){
        return service;
    }
    
    /**
 * Creates a notification for the current playing music with media controls.
 *
 * Builds a notification with playback controls (previous, play/pause, next) and
 * displays book information (title and name). Adjusts PendingIntent flags based on
 * Android version and updates play icon visibility based on current playback status.
 *
 * @param service The music playback service instance managing current playback.
 * @param bitmap The large icon shown in the notification.
 * @return A [Notification] configured with media controls and book details.
 */
@SuppressLint({"RemoteViewLayout", "WrongConstant"})
    public final Notification createNotification(MusicPlaybackService service, Bitmap bitmap) {
        BookInfo musicInfo = null;
        try {
            Result.Companion companion = Result.Companion;
            musicInfo = service.getCurrentMusic();
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
        String str = Intrinsics.stringPlus(service.getPackageName(), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(str, ByteTextHelper.decode(new byte[]{}, new byte[]{}), 3);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            Object systemService = service.getSystemService(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            if (systemService == null) {
                throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder ongoing = new NotificationCompat.Builder(service, str).setSmallIcon(R.mipmap.ic_launcher).setOngoing(true);
        NotificationCompat.Builder sound = ongoing.setAutoCancel(false).setVibrate(null).setSound(null).setLights(0, 0, 0);
        String title;
        if (musicInfo == null) {
            title = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        } else {
            title = musicInfo.getBookName();
            if (title == null) {
                title = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            }
        }
        NotificationCompat.Builder titled = sound.setContentTitle(title);
        String text;
        if (musicInfo == null) {
            text = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        } else {
            String name = musicInfo.getName();
            text = name == null
                    ? ByteTextHelper.decode(new byte[]{}, new byte[]{})
                    : name;
        }
        NotificationCompat.Builder described = titled.setContentText(text).setPriority(0);
        String decode = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        String bookId = musicInfo == null ? null : musicInfo.getBookId();
        if (bookId == null) {
            bookId = "";
        }
        Intent intent = new Intent(service, BookshelfActivity.class);
        intent.setAction(decode);
        intent.setFlags(268435456);
        intent.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), bookId);
        Unit unit = Unit.INSTANCE;
        NotificationCompat.Builder visibility = described.setContentIntent(PendingIntent.getActivity(service, 0, intent, Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728)).setWhen(System.currentTimeMillis()).setLargeIcon(bitmap).setVisibility(1)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2));
        visibility.addAction(R.drawable.l1, "", PendingIntent.getBroadcast(service, AppEnvKt.nextCode(), PlaybackReceiver.Companion.getPreviousAction(), PendingIntentFlags.getFlags()));
        Integer num = (Integer) PlayerManager.INSTANCE.getStateLiveData().getValue();
        visibility.addAction(num == null || num.intValue() != 2 ? R.drawable.kz : R.drawable.l0, "", PendingIntent.getBroadcast(service, AppEnvKt.nextCode(), PlaybackReceiver.Companion.getPlayPauseAction(), PendingIntentFlags.getFlags()));
        visibility.addAction(R.drawable.ky, "", PendingIntent.getBroadcast(service, AppEnvKt.nextCode(), PlaybackReceiver.Companion.getNextAction(), PendingIntentFlags.getFlags()));
        // setForegroundServiceBehavior(FOREGROUND_SERVICE_IMMEDIATE) on Android 12+: androidx.core 1.6.0 lacks it;
        // a MediaStyle notification shows at once there anyway.
        return visibility.build();
    }

    /**
     * Schedules a notification update by sending a delayed message through the handler.
     * Cancels any existing pending updates.
     * 
     * Starts the handler thread if it's not already running.
     *
     * @param service The music playback service instance to associate with the update.
     */
    public final void scheduleUpdate(MusicPlaybackService service){
        AppEnv.service = service;
        try{
            Result.Companion companion = Result.Companion;
            if(!thread.isAlive()){
                thread.start();
            }
            NotifyHandler notifyHandler = handler;
            if(notifyHandler == null){
                handler = new NotifyHandler(thread.getLooper());
            }
            NotifyHandler notifyHandler2 = handler;
            Intrinsics.checkNotNull(notifyHandler2);
            if(notifyHandler2.hasMessages(1000) == true){
                NotifyHandler notifyHandler3 = handler;
                Intrinsics.checkNotNull(notifyHandler3);
                notifyHandler3.removeMessages(1000);
            }
            NotifyHandler notifyHandler4 = handler;
            Intrinsics.checkNotNull(notifyHandler4);
            KotlinResults.constructor_impl(Boolean.valueOf(notifyHandler4.sendEmptyMessageDelayed(1000, 300)));
        } catch (Throwable e){
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
    }

    /**
     * Launches a coroutine that builds the notification on the IO dispatcher
     * and then puts the service in the foreground with it. Failures are logged
     * in debug builds.
     *
     * @param service The music playback service instance to use for notification creation.
     */
    public final void launchNotification(MusicPlaybackService service) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = KotlinResults.constructor_impl(AppUtils.launchMain(new AppEnv$1(service, null)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable exceptionOrNull = KotlinResults.exceptionOrNull_impl(result);
        if (exceptionOrNull != null && LogConfig.isDebug()) {
            String decode = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            String format = Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), exceptionOrNull.getMessage());
            Log.i(decode, format);
        }
    }
}
