/*
 * Runs a bound Android service that owns a playlist of MusicInfo entries and one AudioPlayer, and
 * serves playback and playlist calls from remote clients through the binder that onBind returns.
 * playChapter is the hub: it picks an entry's audio URL by matching voice names against title, or
 * first fetches the chapter's audio on an IO coroutine. Player events come back through
 * onPrepared, onPlaybackCompleted, onBuffering, onSeekComplete and onError, which start playback,
 * advance according to repeatMode, or notify the three callback lists. onCreate must run first,
 * because it creates the player and the focus request and starts the worker thread behind the
 * handler.
 */
package defPackage;

import app.util.KotlinResults;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.util.Log;
import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.network.client.api.repository.NovelRepository;
import app.player.media.service.receiver.PauseReceiver;
import app.player.service.RepeatMode;
import app.player.service.playback.engine.Player;
import app.player.service.playback.engine.media.AudioPlayer;
import app.player.service.playback.handler.AppEnv;
import app.player.service.playback.handler.CoroutineIntrinsics;
import app.remote.binder.IPlayerControl;
import app.remote.binder.ISeekService;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.annotation.core.CountdownTimer;
import app.core.player.service.access.AccessGuard;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class MusicPlaybackService extends Service implements AppEnv<MusicInfo>, app.player.service.playback.engine.StringDecoder, app.player.service.playback.engine.Continuation, app.player.service.playback.engine.CoroutineIntrinsics, app.player.service.playback.engine.AppEnv, app.player.service.playback.engine.AnnotationDao {
    /**
     * Built on the first getHandler call with the worker thread's looper. HandlerThread.getLooper
     * returns null for a thread that is not yet started, so the first read should come after
     * workerThread.start() in onCreate.
     */
    public final Lazy handlerLazy;

    /**
     * Built on the first getWifiLock call. The lock is acquired in onCreate and start, and
     * released in pause, releaseAndStop and onDestroy, each time guarded by isHeld so acquire and
     * release stay paired.
     */
    public final Lazy wifiLockLazy;

    /**
     * Clients added by addListener. notifyListeners reaches them on pause, seekTo, setSpeed and
     * track completion.
     */
    public final RemoteCallbackList<app.remote.binder.AppEnv> listeners;

    /**
     * Progress clients. broadcastProgress sends each one the same position and duration pair, and
     * their count decides whether start and onBuffering send progress messages and whether
     * unregisterCallback cancels them.
     */
    public final RemoteCallbackList<ISeekService> progressCallbacks;

    /**
     * State clients added by registerCallback(IPlayerControl). runOnPlayer reaches them on start,
     * preparation, seek completion, errors and track changes.
     */
    public final RemoteCallbackList<IPlayerControl> stateCallbacks;

    /**
     * Registered at the end of onCreate and unregistered in onDestroy. It is given this service
     * when it is built.
     */
    public final PlaybackReceiver<MusicInfo> playbackReceiver;

    /**
     * Created in the constructor but started only in onCreate and quit in onDestroy. Its looper is
     * handed to the object behind getHandler.
     */
    public final HandlerThread workerThread;

    /**
     * A second receiver with the same register and unregister lifecycle as playbackReceiver.
     */
    public final PauseReceiver<MusicInfo> playerProvider;

    /**
     * Built on the first getAudioManager call, so no system service is looked up while the service
     * is being constructed.
     */
    public final Lazy audioManager;

    /**
     * Play order of the tracks, with currentIndex pointing into it. moveMediaItem and removeSong
     * re-find the playing entry by equals, so that currentIndex keeps following it after an edit.
     */
    public final ArrayList<MusicInfo> playlist;

    /**
     * Null until onCreate runs. onError replaces it with a new instance, and most accessors raise
     * an uninitialized-property exception while it is null.
     */
    public AudioPlayer mediaPlayer;

    /**
     * Reset to 0 whenever playChapter selects an entry.
     */
    public int currentIndex2;

    /**
     * Index of the selected entry. It is volatile because it is written from player callbacks and
     * binder calls and read back through getPlayState for remote clients. It becomes valid only
     * after a successful playChapter.
     */
    public volatile int currentIndex;

    /**
     * Built in onCreate only on API 26 and later, and null below that. The focus calls in start,
     * stop and onDestroy therefore branch on the same SDK check.
     */
    public AudioFocusRequest audioFocusRequest;

    public boolean started;

    /**
     * Used both inside the API 26 request and directly on older releases, so focus changes arrive
     * here either way.
     */
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;

    /**
     * Holds the selected voice name. playChapter compares it with each ChapterAudio voice name to
     * choose a URL, and setSourceUri and getSourceUri write and read it.
     */
    public String title = "";

    /**
     * Starts as cacheDir. next, previous, onPlaybackCompleted and removeSong branch on it, and
     * repeatOne also turns on player looping.
     */
    public RepeatMode repeatMode;

    /**
     * Starts true. onPrepared calls start only while it is true, and playAt clears it when nothing
     * is playing.
     */
    public boolean paused;

    /**
     * Stored before it is handed to the player, so start can apply it again every time playback
     * begins. It starts at 1.0.
     */
    public float playbackSpeed;

    /**
     * Sets up only lazies, receivers, lists and defaults. System services, the handler and the
     * Wi-Fi lock are created on first use, and the worker thread is started later in onCreate.
     */
    public MusicPlaybackService() {
        // Gets WifiManager from the application context and throws NullPointerException if that
        // service is unavailable.
        class WifiLockProvider extends Lambda<WifiManager.WifiLock> implements Function0<WifiManager.WifiLock> {
            WifiLockProvider() {
                super(0);
            }

            @Override
            public WifiManager.WifiLock invoke() {
                Context context = MusicPlaybackService.this.getApplicationContext();
                byte[] bytes = new byte[0];
                byte[] bytes222 = new byte[0];
                Object systemService = context.getSystemService(ByteTextHelper.decode(bytes, bytes222));
                if (systemService == null) {
                    byte[] bytes2 = new byte[0];
                    byte[] bytes22 = new byte[0];
                    throw new NullPointerException(ByteTextHelper.decode(bytes2, bytes22));
                }
                // WIFI_MODE_FULL keeps the Wi-Fi radio active while the lock is held, so that
                // streamed audio can keep loading with the screen off.
                return ((WifiManager) systemService).createWifiLock(WifiManager.WIFI_MODE_FULL, ByteTextHelper.decode(new byte[0], new byte[0]));
            }
        }
        this.wifiLockLazy = LazyKt.lazy(new WifiLockProvider());
        this.playbackReceiver = new PlaybackReceiver<>(this);
        this.playerProvider = new PauseReceiver<>(this);
        byte[] bytes = new byte[0];
        byte[] bytes22 = new byte[0];
        // The thread is not started here. start() in onCreate has to run before anything reads its
        // looper.
        this.workerThread = new HandlerThread(ByteTextHelper.decode(bytes, bytes22));
        // Supplies the handler object, bound to this service and the worker looper.
        // focusChangeListener, start, onBuffering and the register calls all reach it through
        // getHandler.
        class HandlerProvider extends Lambda<CoroutineIntrinsics> implements Function0<CoroutineIntrinsics> {
            HandlerProvider() {
                super(0);
            }

            @Override
            public CoroutineIntrinsics invoke() {
                return new CoroutineIntrinsics(MusicPlaybackService.this, MusicPlaybackService.this.workerThread.getLooper());
            }
        }
        this.handlerLazy = LazyKt.lazy(new HandlerProvider());
        this.listeners = new RemoteCallbackList<>();
        this.progressCallbacks = new RemoteCallbackList<>();
        this.stateCallbacks = new RemoteCallbackList<>();
        class AudioManagerProvider extends Lambda<AudioManager> implements Function0<AudioManager> {
            AudioManagerProvider() {
                super(0);
            }

            @Override
            public AudioManager invoke() {
                // Same pattern as the Wi-Fi provider: if the service lookup returns null, it
                // throws NullPointerException instead of returning null.
                Object systemService = MusicPlaybackService.this.getSystemService(ByteTextHelper.decode(new byte[0], new byte[0]));
                if (systemService == null) {
                    byte[] bytes = new byte[0];
                    byte[] bytes22 = new byte[0];
                    throw new NullPointerException(ByteTextHelper.decode(bytes, bytes22));
                }
                return (AudioManager) systemService;
            }
        }
        this.audioManager = LazyKt.lazy(new AudioManagerProvider());
        this.playlist = new ArrayList<>();
        this.playbackSpeed = 1.0f;
        this.paused = true;
        // Audio focus changes are handed on to the player handler.
        this.focusChangeListener = focusChange -> {
            // Runs on whatever thread the system delivers focus changes on. Only getHandler and
            // sendFocusChange are called here, so the rest of the handling happens wherever the
            // handler runs.
            CoroutineIntrinsics.companion.sendFocusChange(MusicPlaybackService.this.getHandler(), focusChange);
        };
        // With cacheDir, next stops at the last entry and does not wrap to the first.
        this.repeatMode = RepeatMode.cacheDir;
    }

    /**
     * Bit 0 of the mask means the caller left out the argument, so num becomes null. For example,
     * createPlayer$default(this, null, 1, null) ends up as createPlayer(null), and onCreate uses
     * it that way.
     */
    public static AudioPlayer createPlayer$default(MusicPlaybackService musicPlaybackService, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        return musicPlaybackService.createPlayer(num);
    }

    @Override
    public long getCurrentPosition() {
        // Read together with getDuration by broadcastProgress and by seekTo.
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public RepeatMode getRepeatMode() {
        return this.repeatMode;
    }

    /**
     * Returns currentIndex, not a state code. PlayingStateUpdate and onPlaybackCompleted pass it
     * to clients as the mode or play state.
     */
    public static int getPlayState(MusicPlaybackService service) {
        return service.currentIndex;
    }

    public static String getName(MusicPlaybackService service) {
        return service.title;
    }

    /**
     * Static accessors such as this one give the local classes below access to the service's
     * fields.
     */
    public static AudioPlayer getMediaPlayer(MusicPlaybackService service) {
        return service.mediaPlayer;
    }

    public static ArrayList<MusicInfo> getPlaylist(MusicPlaybackService service) {
        return service.playlist;
    }

    public static void runOnPlayer(MusicPlaybackService service, Function1<? super IPlayerControl, Unit> action) {
        service.runOnPlayer(action);
    }

    // Hands an action to every registered state callback (IPlayerControl), as notifyListeners does for listeners.
    public final void runOnPlayer(Function1<? super IPlayerControl, Unit> action) {
        // A Result is built here and then dropped. A callback that throws therefore ends the loop
        // early, skipping the remaining clients, and the error never reaches the caller.
        try {
            // beginBroadcast returns the number of live clients and has to be matched by
            // finishBroadcast. The finally block makes sure it is matched even when an action
            // throws.
            int count = this.stateCallbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    action.invoke(this.stateCallbacks.getBroadcastItem(i));
                }
            } finally {
                this.stateCallbacks.finishBroadcast();
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            KotlinResults.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    // ---- from MusicPlaybackService.2
    // 音频焦点请求

    @Override
    public float getSpeed() {
        AudioPlayer player = mediaPlayer;
        // Reads the field once into a local, so the null check and the call use the same player
        // instance even if onError swaps it.
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Returns the player's own speed, which can differ from playbackSpeed until start applies
        // that value again.
        return player.getSpeed();
    }

    @Override
    public boolean isPlaying() {
        AudioPlayer player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // pause, setSpeed, addToQueue and playAt call this check before they act.
        return player.isPlaying();
    }

    @Override
    public boolean moveMediaItem(int fromIndex, int toIndex) {
        // Example: with [A,B,C,D] and B playing at index 1, moving 0 to 3 removes A to give
        // [B,C,D], then inserts it at 3 to give [B,C,D,A], and currentIndex becomes 0. toIndex is
        // applied after the removal, which is always in range because toIndex is at most size
        // minus 1.
        if (isValidIndex(fromIndex) && isValidIndex(toIndex) && fromIndex != toIndex) {
            // 记住当前播放的歌曲
            MusicInfo currentSong = getCurrentMusic();
            // 移动歌曲
            ArrayList list = playlist;
            list.add(toIndex, list.remove(fromIndex));
            if (currentSong != null) {
                // 重新定位当前播放的歌曲
                currentIndex = playlist.indexOf(currentSong);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean next() {
        // Example: with three entries and cacheDir mode, index 2 gives 3 < 3, which is false, so
        // next returns false and nothing changes. In rawResId mode the pick covers 0 to size minus
        // 1, so it may land on the current entry again and throws on an empty playlist.
        RepeatMode mode = repeatMode;
        switch (mode) {
            case cacheDir:
                // 正常循环：下一首，已到末尾时不切换
                if (currentIndex + 1 < playlist.size()) {
                    // Mask 2 marks the boolean argument as left out, so the default from the
                    // AppEnv interface applies to it. The same call shape is used everywhere a
                    // track is chosen.
                    return AppEnv.DefaultImpls.playChapter(this,
                            currentIndex + 1, false, 2, null);
                }
                return false;
            case rawResId:
                // 随机播放：随机选取一首
                return AppEnv.DefaultImpls.playChapter(this,
                        RangesKt.random(RangesKt.until(0, playlist.size()), Random.Default),
                        false, 2, null);
            default:
                // 循环一首：重播当前歌曲
                return AppEnv.DefaultImpls.playChapter(this,
                        currentIndex, false, 2, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder object that wraps this service, so every client call ends up
        // in these methods.
        return new app.player.service.proxy.Continuation(this);
    }

    @Override
    public void onCreate() {
        // Order matters here: the focus request copies the player's audio attributes, so the
        // player has to exist before the request is built.
        super.onCreate();
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                            this));
        }
        // Calls the same scheduleUpdate that pause, start, onPrepared and playChapter later launch
        // on the main thread.
        app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(this);
        AudioFocusRequest request = null;
        // 初始化 MediaPlayer
        mediaPlayer = createPlayer$default(this, null, 1, null);
        // 初始化音频焦点请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
            AudioPlayer player = mediaPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            // Attaches focusChangeListener to the request, so focus changes reach the handler on
            // API 26 and later as well.
            request = builder.setAudioAttributes(player.getAudioAttributes())
                    .setOnAudioFocusChangeListener(focusChangeListener).build();
        }
        audioFocusRequest = request;
        // Started before the receivers are registered and before any client can bind, so the
        // handler's looper is available by the time it is needed.
        workerThread.start();
        // 注册Wifi锁
        if (!getWifiLock().isHeld()) {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            getWifiLock().acquire();
        }
        // 注册广播接收器
        registerReceiver(playbackReceiver, PlaybackReceiver.Companion.createIntentFilter());
        registerReceiver(playerProvider,
                PauseReceiver.FACTORY.getIntentFilter());
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: abandon focus, release the player, unregister both
        // receivers, quit the worker thread, release the Wi-Fi lock, kill two callback lists, and
        // stop foreground. Any Throwable along the way is swallowed, and the steps after it are
        // skipped.
        super.onDestroy();
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        try {
            // 释放音频焦点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioManager manager = getAudioManager();
                AudioFocusRequest request = audioFocusRequest;
                // This is non-null only when onCreate ran on API 26 or later, the same condition
                // as this branch, and it throws NullPointerException otherwise.
                Intrinsics.checkNotNull(request);
                manager.abandonAudioFocusRequest(request);
            } else {
                getAudioManager().abandonAudioFocus(focusChangeListener);
            }
            AudioPlayer player = mediaPlayer;
            if (player != null) {
                // 释放 MediaPlayer
                player.release();
                unregisterReceiver(playbackReceiver);
                unregisterReceiver(playerProvider);
                // 退出线程
                workerThread.quit();
                // 释放WifiLock
                if (getWifiLock().isHeld()) {
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                                ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    getWifiLock().release();
                }
                // 清除池
                listeners.kill();
                progressCallbacks.kill();
                // 停止前台服务
                stopForeground(true);
                return;
            }
            // Reached only when mediaPlayer is null. The exception raised here is caught just
            // below, so in that case only focus has been abandoned when onDestroy returns.
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            // 销毁过程中的异常被忽略
            return;
        }
        throw null;
    }


    // ---- from MusicPlaybackService.3

    @Override
    public boolean pause() {
        // Returns false when nothing is playing. In that case listeners are not told, the Wi-Fi
        // lock is kept and no update is scheduled.
        if (!isPlaying()) {
            return false;
        }
        AudioPlayer player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        boolean result = player.pause();
        // Listeners hear onPause even when player.pause returns false. The player's result is
        // returned only after all side effects have run.
        notifyListeners(callback -> {
            callback.onPause();
            return Unit.INSTANCE;
        });
        // Suspend lambda launched once playback has been paused.
        final class PauseUpdateTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * label 0 means the body has not run yet. The body never suspends, so any other value
             * means the instance was resumed twice, and invokeSuspend throws.
             */
            public int label;

            @Override
            public final Object invokeSuspend(Object o) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                // Rethrows a failure value passed in as the resume result before any work is done.
                ResultKt.throwOnFailure(o);
                app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(MusicPlaybackService.this);
                return Unit.INSTANCE;
            }

            public PauseUpdateTask(Continuation<? super PauseUpdateTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PauseUpdateTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                // invoke builds a new instance through create each time, so a single launch always
                // starts from label 0.
                return ((PauseUpdateTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Schedules the update on the main thread without waiting, so pause returns before it
        // runs.
        AppUtils.launchMain(new PauseUpdateTask(null));
        try {
            Result.Companion companion = Result.Companion;
            // Releasing the lock while paused lets Wi-Fi sleep. start acquires it again, and any
            // error here is caught and ignored.
            if (getWifiLock().isHeld()) {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                getWifiLock().release();
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        return result;
    }

    @Override
    public boolean seekTo(int index) {
        AudioPlayer player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        // The argument is a playback position passed straight to the player, despite its name.
        boolean result = player.seekTo(index);
        // mode holds the last value given to onBuffering. Example: a duration of 200000 and a
        // target of 150000 give 75, so with mode at 40 listeners hear onBufferingStart. A zero
        // duration gives NaN for target 0, where the test is false, and Infinity otherwise, where
        // it is true.
        if (result && (float) index / getDuration() * 100 > mode) {
            notifyListeners(callback -> {
            callback.onBufferingStart();
            return Unit.INSTANCE;
        });
        }
        return result;
    }

    @Override
    public boolean setSpeed(float speed) {
        // An unchanged speed returns true without touching the player, so listeners get no
        // onResume for it.
        if (playbackSpeed == speed) {
            return true;
        }
        // The value is stored before the player accepts it, so a rejected speed is still tried
        // again on the next start.
        playbackSpeed = speed;
        boolean isPlaying = isPlaying();
        AudioPlayer player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        boolean result = player.setSpeed(speed);
        // onResume goes out only when the player was not already playing, the change succeeded and
        // the speed is positive. For example, setSpeed(1.5f) while paused notifies listeners, but
        // setSpeed(0f) does not.
        if (result && !isPlaying && speed > 0.0f) {
            notifyListeners(callback -> {
            callback.onResume();
            return Unit.INSTANCE;
        });
        }
        return result;
    }


    // ---- from MusicPlaybackService.4
    public boolean playRequested;

    @Override
    public boolean start() {
        // Registers the service once playback has started.
        final class PlaybackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Same single-step pattern as PauseUpdateTask. It throws if resumed past label 0 and
             * otherwise just schedules the update.
             */
            public int label;

            public PlaybackCoroutine(Continuation<? super PlaybackCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PlaybackCoroutine((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PlaybackCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(obj);
                app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(MusicPlaybackService.this);
                return Unit.INSTANCE;
            }
        }
        // Marks the playback state as started.
        final class PlayingStateUpdate extends Lambda implements Function1 {
            public PlayingStateUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((IPlayerControl) obj);
                return Unit.INSTANCE;
            }

            /**
             * Sends state 2 with currentIndex as the mode. ModeThreeSetter is used on the failure
             * path instead.
             */
            public final void update(IPlayerControl state) {
                state.setState(2);
                state.setMode(MusicPlaybackService.getPlayState(MusicPlaybackService.this));
            }
        }
        boolean playbackStarted;
        int audioRequest;
        // Steps run in order: request focus, start only if focus is granted, then apply lock,
        // speed, looping and progress, and notify. The player does not start when focus is
        // refused.
        this.playRequested = true;
        // On API 26 and later this uses the request built in onCreate. On older releases it uses
        // the listener with stream 3, music, and gain type 1, full focus.
        if (Build.VERSION.SDK_INT >= 26) {
            audioRequest = getAudioManager().requestAudioFocus(this.audioFocusRequest);
        } else {
            audioRequest = getAudioManager().requestAudioFocus(this.focusChangeListener, 3, 1);
        }
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Integer.valueOf(audioRequest)));
        }
        // 1 is AudioManager.AUDIOFOCUS_REQUEST_GRANTED. A delayed or failed request leaves
        // playbackStarted false.
        if (audioRequest == 1) {
            playbackStarted = this.mediaPlayer.start();
        } else {
            playbackStarted = false;
        }
        if (playbackStarted) {
            // The lock is taken only after the player actually started, and an exception from it
            // is caught so the steps after it still run.
            try {
                Result.Companion companion = Result.Companion;
                if (!getWifiLock().isHeld()) {
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    getWifiLock().acquire();
                }
                Unit unit = Unit.INSTANCE;
                KotlinResults.constructor_impl(unit);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(th));
            }
            // Applying speed and looping again after every start keeps playbackSpeed and
            // repeatMode in force even on a player that onError has just recreated.
            this.mediaPlayer.setSpeed(this.playbackSpeed);
            this.mediaPlayer.setLooping(this.repeatMode == RepeatMode.repeatOne);
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Float.valueOf(this.mediaPlayer.getSpeed())));
            }
            // Progress messages are sent only while a progress client exists. unregisterCallback
            // cancels them when the last client leaves.
            if (this.progressCallbacks.getRegisteredCallbackCount() > 0) {
                CoroutineIntrinsics.companion.sendProgress(getHandler());
            }
            runOnPlayer(new PlayingStateUpdate());
            AppUtils.launchMain(new PlaybackCoroutine(null));
        } else {
            // Reached when focus is refused or the player does not start. State clients get
            // ModeThreeSetter instead of the started state.
            runOnPlayer(ModeThreeSetter.INSTANCE);
        }
        return playbackStarted;
    }

    @Override
    public boolean stop() {
        // Abandons focus with the same request or listener that start used, then stops the player.
        // The Wi-Fi lock and the listeners are left alone.
        if (Build.VERSION.SDK_INT >= 26) {
            getAudioManager().abandonAudioFocusRequest(this.audioFocusRequest);
        } else {
            getAudioManager().abandonAudioFocus(this.focusChangeListener);
        }
        return this.mediaPlayer.stop();
    }


    // ---- from MusicPlaybackService.5

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public MusicInfo getCurrentMusic() {
        // Returns null when currentIndex is out of range, for example on an empty playlist or
        // after clearPlaylist.
        return getMusicInfo(currentIndex);
    }

    @Override
    public boolean addAllMusic(List musicInfos) {
        // Only appends. Unlike addToQueue, it never starts playback.
        playlist.addAll(musicInfos);
        return true;
    }

    public boolean addToQueue(MusicInfo... musicInfos) {
        // Playback starts at entry 0 only when the list was empty before the call and nothing is
        // playing. Example: an empty list plus [A,B] plays A, while a list of [A] plus B only
        // appends B.
        boolean wasEmpty = playlist.isEmpty();
        CollectionsKt.addAll(playlist, musicInfos);
        if (wasEmpty && !isPlaying()) {
            AppEnv.DefaultImpls.playChapter(this, 0, false, 2, null);
        }
        return true;
    }

    @Override
    public boolean registerCallback(ISeekService callback) {
        // Sends progress right away, so a new client gets the current position without waiting for
        // the next playback event.
        boolean registered = progressCallbacks.register(callback);
        CoroutineIntrinsics.companion.sendProgress(getHandler());
        return registered;
    }

    @Override
    public boolean unregisterCallback(IPlayerControl callback) {
        return stateCallbacks.unregister(callback);
    }

    @Override
    public boolean play() {
        AudioPlayer host = mediaPlayer;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Reports only whether the player is prepared. It starts nothing, and it throws while
        // mediaPlayer is null.
        return host.isPrepared();
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) audioManager.getValue();
    }

    public final void broadcastProgress() {
        // Position and duration are read once before the loop, so every client gets the same pair
        // in one broadcast. Errors from the player or a client are swallowed.
        try {
            Result.Companion companion = Result.Companion;
            long position = getCurrentPosition();
            long duration = getDuration();
            int count = progressCallbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; ++i) {
                    progressCallbacks.getBroadcastItem(i).setBounds(position, duration);
                }
            } finally {
                progressCallbacks.finishBroadcast();
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onPlaybackCompleted(Player player) {
        // Runs in this order: notify listeners, honor a pending countdown pause, stop for an entry
        // with access 0, then advance according to repeatMode. Any Throwable becomes a failed
        // Result, which is logged only in debug builds.
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            final class ProgressCallback extends Lambda
                    implements Function1 {
                @Override
                public Object invoke(Object p1) {
                    onProgressUpdate((app.remote.binder.AppEnv) p1);
                    return Unit.INSTANCE;
                }

                public final void onProgressUpdate(app.remote.binder.AppEnv listener) {
                    listener.onPlayStateChanged(MusicPlaybackService.getPlayState(MusicPlaybackService.this));
                }

                public ProgressCallback() {
                    super(1);
                }
            }
            // Listeners get currentIndex through onPlayStateChanged before the code decides
            // whether to advance.
            notifyListeners(new ProgressCallback());
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}) + currentIndex
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + getWifiLockHolder());
            }
            // getValue may return null before the timer has posted anything. Null skips this
            // branch.
            Long value = (Long) CountdownTimer.Companion.getInstance().getLiveData().getValue();
            // -2 asks for a pause once the current track has ended; the timer is then reset
            if (value != null && value.longValue() == -2L) {
                pause();
                // postValue delivers the 0 on the main thread later, and setRestartCount(0) clears
                // the timer's count right away.
                CountdownTimer.Companion.getInstance().getLiveData().postValue(0L);
                CountdownTimer.Companion.getInstance().setRestartCount(0);
                return;
            }
            // Throws IndexOutOfBoundsException when currentIndex is out of range, for example on
            // an empty list. The catch turns that into the failed Result.
            if (playlist.get(currentIndex).getHasAccess() == 0) {
                final class AccessDeniedTask extends SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    /**
                     * Launched on the main thread when the finished entry has access 0. It hands
                     * the service to AccessGuard.onAccessDenied, and no next track is chosen.
                     */
                    public int label;

                    @Override
                    public final Object invokeSuspend(Object o) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(o);
                        AccessGuard.INSTANCE.onAccessDenied(MusicPlaybackService.this);
                        return Unit.INSTANCE;
                    }

                    public AccessDeniedTask(Continuation<? super AccessDeniedTask> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new AccessDeniedTask((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((AccessDeniedTask) (Object) create(scope, completion))
                                .invokeSuspend(Unit.INSTANCE);
                    }
                }
                AppUtils.launchMain(new AccessDeniedTask(null));
                return;
            }
            // With cacheDir, this advances only when a next entry exists. Because currentIndex + 1
            // is below the size, the modulo leaves it unchanged, for example index 0 with size 3
            // gives 1. rawResId picks at random, and every other case yields Unit and chooses
            // nothing; repeatOne already loops in the player.
            result = KotlinResults.constructor_impl(repeatMode == RepeatMode.cacheDir && currentIndex + 1 < playlist.size()
                    ? Boolean.valueOf(AppEnv.DefaultImpls.playChapter(this, (currentIndex + 1) % playlist.size(), false, 2, null))
                    : repeatMode == RepeatMode.rawResId
                    ? Boolean.valueOf(AppEnv.DefaultImpls.playChapter(this,
                    RangesKt.random(RangesKt.until(0, playlist.size()), Random.Default),
                    false, 2, null))
                    : Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
        if (KotlinResults.exceptionOrNull_impl(result) != null && LogConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ---- from MusicPlaybackService.6

    public int mode;


    /**
     * Overwritten by playChapter: false when the chosen entry has access 1, true otherwise. It is
     * read through getWifiLockHolder for debug logging.
     */
    public boolean focusHeld;



    @Override
    public boolean releaseAndStop() {
        // Releases the lock now. stopSelf then lets the system destroy the service once no clients
        // stay bound, and onDestroy does the rest of the teardown.
        if (getWifiLock().isHeld()) {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            getWifiLock().release();
        }
        stopSelf();
        return true;
    }

    @Override
    public void onBuffering(Player player, int what) {
        // Stores the value before progress is pushed, so seekTo and getMode see it at once.
        this.mode = what;
        if (progressCallbacks.getRegisteredCallbackCount() > 0) {
            CoroutineIntrinsics.companion.sendProgress(getHandler());
        }
    }

    @Override
    public long getMode() {
        return this.mode;
    }

    @Override
    public boolean removeSong(int index) {
        // An invalid index returns false and leaves the playlist and currentIndex unchanged.
        if (!isValidIndex(index)) {
            return false;
        }
        // Captured before the removal so the playing entry can be found again by equals
        // afterwards.
        MusicInfo currentInfo = playlist.get(currentIndex);
        playlist.remove(index);
        // Example: with [A,B,C] and B at 1, removing 0 gives [B,C] and currentIndex 0. Removing 1
        // gives [A,C]; B is gone and 1 is below 2, so C at 1 plays. With C at 2, removing 2 gives
        // [A,B], and 2 is not below 2, so 0 plays, or a random entry in rawResId mode.
        int newIndex = playlist.indexOf(currentInfo);
        // 当前曲目已被移除
        if (newIndex == -1) {
            if (currentIndex >= playlist.size()) {
                if (repeatMode == RepeatMode.rawResId) {
                    AppEnv.DefaultImpls.playChapter(this, RangesKt.random(RangesKt.until(0, playlist.size()), Random.Default), false, 2, null);
                } else {
                    // If the list is now empty, playChapter(0) fails its index check and returns
                    // false, so nothing plays.
                    AppEnv.DefaultImpls.playChapter(this, 0, false, 2, null);
                }
            } else {
                AppEnv.DefaultImpls.playChapter(this, currentIndex, false, 2, null);
            }
        } else {
            currentIndex = newIndex;
        }
        return true;
    }

    @Override
    public void onPrepared(Player player) {
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Starts playback right away only while paused is true. Otherwise state clients are told
        // through MusicPlaybackService$13 and the player stays prepared but idle.
        if (this.paused) {
            start();
            final class UpdateSessionTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                /**
                 * Same single-step main-thread update as PauseUpdateTask, launched after start()
                 * has returned.
                 */
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (this.label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(MusicPlaybackService.this);
                    return Unit.INSTANCE;
                }

                public UpdateSessionTask(Continuation<? super UpdateSessionTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new UpdateSessionTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((UpdateSessionTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            AppUtils.launchMain(new UpdateSessionTask(null));
        } else {
            runOnPlayer(MusicPlaybackService$13.INSTANCE);
        }
    }

    @Override
    public boolean playAt(int position) {
        // Clears paused only when nothing is playing. onPrepared reads that flag when deciding
        // whether to call start.
        if (!isPlaying()) {
            this.paused = false;
        }
        return AppEnv.DefaultImpls.playChapter(this, position, false, 2, null);
    }

    public final CoroutineIntrinsics getHandler() {
        // The first call creates the handler object, so it should come after onCreate has started
        // workerThread.
        return (CoroutineIntrinsics) this.handlerLazy.getValue();
    }

    public final boolean getWifiLockHolder() {
        // Returns focusHeld, the value playChapter sets from the entry's access value.
        return this.focusHeld;
    }

    @Override
    public boolean onError(Player player, int what, int extra) {
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + what + "      " + extra);
        }
        // 重建播放器并沿用原音频会话
        if (what == 100) {
            int sessionId = mediaPlayer.getAudioSessionId();
            AudioPlayer oldPlayer = mediaPlayer;
            oldPlayer.release();
            mediaPlayer = createPlayer(sessionId);
            return true;
        }
        // Any other error code goes to state clients with what and extra. Returning false leaves
        // the outcome to the player.
        runOnPlayer(new MusicPlaybackService$14(what, extra));
        return false;
    }

    @Override
    public boolean registerCallback(IPlayerControl callback) {
        // Registration through RemoteCallbackList is ignored for a callback that is already
        // registered, and a client whose process dies is dropped automatically.
        return stateCallbacks.register(callback);
    }

    /**
     * 获取当前播放列表
     */
    @Override
    public List<MusicInfo> getPlaylist() {
        // Returns the live list, not a copy, so callers see later edits and can change the queue
        // directly.
        return this.playlist;
    }

    @Override
    public boolean addListener(app.remote.binder.AppEnv listener) {
        return listeners.register(listener);
    }


    // ---- from MusicPlaybackService.7
    public float volume;

    // Picks the track to go back to according to the current play mode.
    @Override
    public boolean previous() {
        // Example: with cacheDir and currentIndex 0 this returns false without playing anything.
        // The default branch replays the current entry, and rawResId picks at random just as next
        // does.
        RepeatMode mode = this.repeatMode;
        switch (mode) {
            case cacheDir:
                if (this.currentIndex != 0) {
                    return AppEnv.DefaultImpls.playChapter(this, this.currentIndex - 1, false, 2, null);
                }
                return false;
            case rawResId:
                return AppEnv.DefaultImpls.playChapter(this,
                        RangesKt.random(RangesKt.until(0, this.playlist.size()), Random.Default), false, 2, null);
            default:
                return AppEnv.DefaultImpls.playChapter(this, this.currentIndex, false, 2, null);
        }
    }

    @Override
    public boolean unregisterCallback(ISeekService callback) {
        boolean unregistered = this.progressCallbacks.unregister(callback);
        // When the last progress client leaves, the pending progress messages on the handler are
        // cancelled.
        if (this.progressCallbacks.getRegisteredCallbackCount() == 0) {
            CoroutineIntrinsics.companion.cancelProgress(getHandler());
        }
        return unregistered;
    }

    public final boolean isValidIndex(int index) {
        // Valid indexes run from 0 to size minus 1, so every index is rejected when the list is
        // empty.
        return index >= 0 && index < this.playlist.size();
    }

    @Override
    public boolean setSourceUri(String uri) {
        // Always returns true. The value takes effect on the next playChapter call, not on the
        // track that is already playing.
        this.title = uri;
        return true;
    }


    @Override
    public MusicInfo getMusicInfo(int index) {
        // Returns null instead of throwing, so getCurrentMusic is safe to call on an empty list.
        if (this.isValidIndex(index)) {
            return this.playlist.get(index);
        }
        return null;
    }

    @Override
    public boolean clearPlaylist() {
        // Resets the player before clearing the list. currentIndex is not changed, so
        // getCurrentMusic returns null until playChapter runs again.
        AudioPlayer player = this.mediaPlayer;
        if (player != null) {
            player.reset();
            this.playlist.clear();
            return true;
        }
        // The player is initialized lazily; using it before that is an error.
        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[0], new byte[0]));
        throw null;
    }

    public final void notifyListeners(Function1<? super app.remote.binder.AppEnv, Unit> action) {
        try {
            Result.Companion companion = Result.Companion;
            // Same broadcast pattern as runOnPlayer, but over listeners. A failing callback ends
            // the loop, and its exception is swallowed.
            int count = this.listeners.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    action.invoke(this.listeners.getBroadcastItem(i));
                }
            } finally {
                this.listeners.finishBroadcast();
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    @Override
    public String getSourceUri() {
        return this.title;
    }

    public final AudioPlayer createPlayer(Integer type) {
        // type is the audio session to reuse: null from onCreate, and the old player's session id
        // from onError.
        AudioPlayer player = new AudioPlayer(this.getApplicationContext(), type);
        // This service is registered as each of the player's listeners, so every player event
        // arrives at the Player-typed callbacks here, whichever instance is current.
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnBufferingUpdateListener(this);
        return player;
    }

    @Override
    public boolean setPlayState(RepeatMode mode) {
        // Returns false and does nothing when the mode is unchanged. Otherwise looping is switched
        // on only for repeatOne, before the new mode is stored.
        if (this.repeatMode != mode) {
            AudioPlayer player = this.mediaPlayer;
            if (player != null) {
                player.setLooping(mode == RepeatMode.repeatOne);
                this.repeatMode = mode;
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[0], new byte[0]));
            throw null;
        }
        return false;
    }

    public boolean replacePlaylist(MusicInfo ... infos) {
        // An empty argument keeps the current playlist and returns false. Otherwise the list is
        // replaced without touching currentIndex or the player.
        boolean empty = infos.length == 0;
        if (empty) {
            return false;
        }
        this.playlist.clear();
        CollectionsKt.addAll(this.playlist, infos);
        return true;
    }

    public final WifiManager.WifiLock getWifiLock() {
        return (WifiManager.WifiLock) this.wifiLockLazy.getValue();
    }


    // ---- from MusicPlaybackService.8

    @Override
    public boolean playChapter(int index, boolean focus) {
        // An invalid index returns false before any state changes. For a valid one the entry's
        // access value chooses the path: 1 uses the chapter audio list, or fetches it when it is
        // empty, and any other value uses the no-access list.
        if (!isValidIndex(index)) {
            return false;
        }
        this.focusHeld = focus;
        // The URL is kept in a shared holder, so that the fetch task and MusicPlaybackService$15$1
        // see the same value that playChapter set.
        final Ref.ObjectRef<String> audioUrl = new Ref.ObjectRef<>();
        audioUrl.element = "";
        if (this.playlist.get(index).getHasAccess() == 1) {
            // Access 1 sets focusHeld to false whatever the focus argument was, and the other path
            // sets it to true. The argument itself therefore never survives.
            this.focusHeld = false;
            final ArrayList<ChapterAudio> chapterAudioList = this.playlist.get(index).getChapterAudioList();
            // Only a non-null, non-empty list is searched right away. Otherwise the code falls
            // through to the fetch path further down.
            if ((chapterAudioList == null || chapterAudioList.isEmpty()) == false) {
                // Prefer the audio of the selected voice, else fall back to the first one.
                Iterator<ChapterAudio> it = chapterAudioList.iterator();
                ChapterAudio next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    // The loop breaks at the first match. Example: voices [x,y,x] with title x
                    // pick entry 0 here, whereas the no-access loop further down would pick entry
                    // 2.
                    if (Intrinsics.areEqual(next.getVoiceName(), this.title)) {
                        break;
                    }
                }
                if (next != null) {
                    audioUrl.element = next.getAudioUrl();
                } else {
                    audioUrl.element = chapterAudioList.get(0).getAudioUrl();
                }
                // Whether the player accepted the source decides the outcome. currentIndex and the
                // clients change only on success, and the result is returned as is.
                boolean prepared = this.mediaPlayer.setDataSource(audioUrl.element);
                this.currentIndex2 = 0;
                if (prepared) {
                    this.currentIndex = index;
                    runOnPlayer(MusicPlaybackService$1.INSTANCE);
                    final class NotifyAfterPlayTask extends SuspendLambda
                            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                        public int label;

                        @Override
                        public final Object invokeSuspend(Object result) {
                            IntrinsicsKt.getCOROUTINE_SUSPENDED();
                            if (label != 0) {
                                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                            }
                            ResultKt.throwOnFailure(result);
                            app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(MusicPlaybackService.this);
                            return Unit.INSTANCE;
                        }

                        public NotifyAfterPlayTask(Continuation<? super NotifyAfterPlayTask> completion) {
                            super(2, (Continuation) completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new NotifyAfterPlayTask((Continuation) completion);
                        }

                        @Override
                        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                            return ((NotifyAfterPlayTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                        }
                    }
                    AppUtils.launchMain(new NotifyAfterPlayTask(null));
                }
                return prepared;
            }
            this.currentIndex2 = 0;
            // With no chapter audio yet, the entry is marked current and clients are told before
            // any URL exists. playChapter returns true before the fetch has even started.
            this.currentIndex = index;
            runOnPlayer(MusicPlaybackService$10.INSTANCE);
            final class NotifyAfterOpenTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(MusicPlaybackService.this);
                    return Unit.INSTANCE;
                }

                public NotifyAfterOpenTask(Continuation<? super NotifyAfterOpenTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new NotifyAfterOpenTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((NotifyAfterOpenTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            AppUtils.launchMain(new NotifyAfterOpenTask(null));
            // Loads the chapter's audio list, then continues with the loaded chapter.
            final class FetchChapterAudioTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                /**
                 * savedInfo and savedIndex keep the entry and its chapter id across the
                 * suspension. savedIndex holds the chapter id, not a playlist position.
                 */
                public Object savedInfo;
                public int label;
                public int savedIndex;

                @Override
                public final Object invokeSuspend(Object result) {
                    // A two-state machine. Label 0 builds the request and calls fetchChapterAudio,
                    // and label 1 resumes with its result. A return equal to the suspend marker
                    // means the call is still pending and this frame exits until it is resumed.
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int state = label;
                    int chapterId;
                    MusicInfo info;
                    done: {
                        Throwable error;
                        failed: {
                            if (state != 0) {
                                if (state != 1) {
                                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                                }
                                chapterId = savedIndex;
                                info = (MusicInfo) savedInfo;
                                try {
                                    ResultKt.throwOnFailure(result);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                String bookId = ((MusicInfo) MusicPlaybackService.getPlaylist(MusicPlaybackService.this)
                                        .get(index)).getBookId();
                                // A null book id is sent as an empty string so the request map
                                // always holds a value for that key.
                                String bookIdValue = bookId == null ? "" : bookId;
                                chapterId = ((MusicInfo) MusicPlaybackService.getPlaylist(MusicPlaybackService.this)
                                        .get(index)).getChapterId();
                                info = (MusicInfo) MusicPlaybackService.getPlaylist(MusicPlaybackService.this)
                                        .get(index);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), bookIdValue);
                                map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxInt(chapterId));
                                try {
                                    Result.Companion companion = Result.Companion;
                                    NovelRepository client = NovelRepository.INSTANCE;
                                    // State is saved and label set to 1 before the call, so a
                                    // resumed invocation restores the entry and the chapter id
                                    // instead of reading the playlist again.
                                    savedInfo = info;
                                    savedIndex = chapterId;
                                    label = 1;
                                    result = client.fetchChapterAudio(map, this);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                Collection collection = (List) result;
                                // An empty result leaves the entry's existing audio list as it is.
                                // A non-empty one replaces it with a new ArrayList copy.
                                if (!collection.isEmpty()) {
                                    info.setChapterAudioList(new ArrayList<>(collection));
                                }
                                KotlinResults.constructor_impl(Unit.INSTANCE);
                                break done;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Failures from the call or from the result cast end up here as a dropped
                        // Result, so the continuation below still runs.
                        Result.Companion companion = Result.Companion;
                        KotlinResults.constructor_impl(ResultKt.createFailure(error));
                    }
                    // After a successful or failed fetch, the main-thread continuation gets the
                    // entry, the playlist index, this service, the shared URL holder and the
                    // chapter id to finish playback.
                    AppUtils.launchMain(new MusicPlaybackService$15$1(info, index, MusicPlaybackService.this,
                            audioUrl, chapterId, null));
                    return Unit.INSTANCE;
                }

                public FetchChapterAudioTask(Continuation<? super FetchChapterAudioTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new FetchChapterAudioTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((FetchChapterAudioTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // The fetch runs on an IO dispatcher, and the main-thread update launched just before
            // it may run before or after the fetch.
            AppUtils.launchIo(new FetchChapterAudioTask(null));
            return true;
        }
        this.focusHeld = true;
        final ArrayList<ChapterAudio> noAccessAudioList = this.playlist.get(index).getNoAccessAudioList();
        if ((noAccessAudioList == null || noAccessAudioList.isEmpty()) == false) {
            int position = 0;
            // This loop does not break, so when several voices match title the last one wins. If
            // none match, the URL stays empty until the fallback just below.
            for (final Object item : noAccessAudioList) {
                final int nextPosition = position + 1;
                // Guards the counter against integer overflow, which can only happen in a list
                // with more entries than Int.MAX_VALUE.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final ChapterAudio chapterAudio = (ChapterAudio) item;
                if (Intrinsics.areEqual(chapterAudio.getVoiceName(), this.title)) {
                    audioUrl.element = chapterAudio.getAudioUrl();
                }
                position = nextPosition;
            }
            // No audio of the selected voice: fall back to the first one.
            if (audioUrl.element.length() == 0) {
                audioUrl.element = noAccessAudioList.get(0).getAudioUrl();
            }
        }
        // When the no-access list is null or empty, no URL is chosen and the player still gets the
        // unchanged initial value.
        boolean prepared = this.mediaPlayer.setDataSource(audioUrl.element);
        this.currentIndex2 = 0;
        if (prepared) {
            this.currentIndex = index;
            // On success the state clients are told through MusicPlaybackService$12, a different
            // notifier from the one on the access 1 path.
            runOnPlayer(MusicPlaybackService$12.INSTANCE);
            final class NotifyAfterPreviewTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    app.bridge.reader.notification.service.AppEnv.instance.scheduleUpdate(MusicPlaybackService.this);
                    return Unit.INSTANCE;
                }

                public NotifyAfterPreviewTask(Continuation<? super NotifyAfterPreviewTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new NotifyAfterPreviewTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((NotifyAfterPreviewTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            AppUtils.launchMain(new NotifyAfterPreviewTask(null));
        }
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    + this.currentIndex
                    + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + getWifiLockHolder());
        }
        return prepared;
    }


    // ---- from MusicPlaybackService.9
    @Override
    public boolean playList(final List arrayList) {
        // toArray with a MusicInfo array throws ArrayStoreException if any element is of another
        // type. An empty list reaches replacePlaylist, which returns false and leaves the playlist
        // unchanged.
        Object[] array = arrayList.toArray(new MusicInfo[0]);
        MusicInfo[] array2 = (MusicInfo[]) array;
        return this.replacePlaylist(Arrays.copyOf(array2, array2.length));
    }


    @Override
    public boolean removeListener(final app.remote.binder.AppEnv iPlayerControl) {
        // Unregistering a listener that was never added simply returns false.
        return this.listeners.unregister(iPlayerControl);
    }

    @Override
    public void onSeekComplete(final Player player) {
        // Each finished seek is reported to state clients through ModeTwoAltSetter, while
        // listeners are notified only inside seekTo.
        runOnPlayer(ModeTwoAltSetter.INSTANCE);
    }

    @Override
    public boolean setVolume(final float leftVolume, final float rightVolume) {
        final Player mediaPlayer = this.mediaPlayer;
        // Passes both channel volumes straight to the player and returns its result.
        return mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void release() {
    }

    @Override
    public boolean seekToPosition(final long l) {
        return true;
    }
}
