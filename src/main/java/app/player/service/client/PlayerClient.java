/*
 * Forwards playback control, playlist edits, queries and listener registration to whichever
 * IMusicPlayer is held in the static refreshObservable field, and binds or unbinds the playback
 * service. Most methods build a small function object and pass it to runOrDefault, which runs it
 * against the player or returns a fixed fallback when no player is set or the call throws;
 * runForResult is the Boolean form with false as the fallback. bindService starts and binds
 * MusicPlaybackService and records each successful connection in SUCCESS_CODE, and releaseAndStop
 * later unbinds all of them and clears the player. The player field is set only through
 * setRefreshObservable or cleared by releaseAndStop, so calls made before a player is set return
 * their fallbacks.
 */
package app.player.service.client;

import app.util.KotlinResults;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.player.facade.service.*;
import app.player.media.service.CancelPayAction;
import app.player.media.service.ShowDialogAction;
import app.player.media.service.StartAction;
import app.player.service.*;
import app.player.service.client.api.AnnotationDao;
import app.player.service.client.api.MediaPlayerApi;
import app.player.service.RepeatMode;
import app.remote.binder.IPlayerControl;
import app.remote.binder.ISeekService;
import app.player.model.BookInfo;

import com.teltavik.reader.player.bean.MusicInfo;

import defPackage.MusicPlaybackService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

/**
 * 播放器代理
 *
 * 将播放控制和查询转发给已绑定服务提供的播放器；未连接或调用抛出异常时返回默认值.
 */
public final class PlayerClient implements MediaPlayerApi {

    /**
     * Shared instance; all state it works on is static, so every instance sees the same player and
     * connections.
     */
    public static final PlayerClient baseUrl = new PlayerClient();
    /**
     * Maps each wrapped binding context to the connection it was bound with, so releaseAndStop can
     * unbind it; being a WeakHashMap, an entry is also dropped once its wrapper key is no longer
     * reachable elsewhere.
     */
    public static final WeakHashMap<Context, ServiceConnection> SUCCESS_CODE = new WeakHashMap<>();

    /**
     * Current player; null means calls fall back to defaults.
     */
    public static IMusicPlayer refreshObservable;

    public static final IMusicPlayer getRefreshObservable() { return refreshObservable; }
    public static final void setRefreshObservable(IMusicPlayer refreshObservable) { PlayerClient.refreshObservable = refreshObservable; }

    // ==================== 播放控制 ====================
    @Override
    public boolean start() {
        // Returns false both when the player reports failure and when there is no player or the
        // call throws, so callers cannot tell these apart.
        return runForResult(StartAction.INSTANCE);
    }
    @Override
    public boolean pause() {
        return runForResult(PauseAction.INSTANCE);
    }

    @Override
    public boolean stop() {
        return runForResult(StopCallback.baseUrl);
    }
    @Override
    public boolean isPlaying() {
        // Reads the player directly instead of using runOrDefault; a thrown error is wrapped in a
        // failure result and discarded, giving false.
        try {
            Result.Companion companion = Result.Companion;
            IMusicPlayer player = refreshObservable;
            return player != null ? player.isPlaying() : false;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
            return false;
        }
    }
    @Override
    public boolean seekTo(int position) {
        return runForResult(new SeekToAction(position));
    }
    @Override
    public boolean next() {
        return runForResult(NextAction.INSTANCE);
    }
    @Override
    public boolean setPlayState(RepeatMode mode) {
        return runForResult(new SetRepeatModeAction(mode));
    }

    // ==================== 播放信息 ====================
    @Override
    public long getCurrentPosition() {
        // -1 is the fallback, so a caller can separate "no position available" from position 0.
        return ((Number) runOrDefault(-1L, PositionQuery.INSTANCE)).longValue();
    }

    @Override
    public long getDuration() {
        // Unlike getCurrentPosition, the fallback here is 0, which looks the same as a zero-length
        // track.
        try {
            Result.Companion companion = Result.Companion;
            IMusicPlayer player = refreshObservable;
            return player != null ? player.getDuration() : 0L;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
            return 0L;
        }
    }

    @Override
    public RepeatMode getRepeatMode() {
        // Falls back to the RepeatMode.cacheDir constant when no player is set or the call fails.
        return (RepeatMode) runOrDefault(RepeatMode.cacheDir, RepeatModeGetter.baseUrl);
    }

    // ==================== 载入 ====================
    @Override
    public boolean loadUrl(String str) {
        // Same as runForResult with a false fallback, written out through runOrDefault.
        return ((Boolean) runOrDefault(false, new LoadUrlAction(str))).booleanValue();
    }

    @Override
    public boolean isPrepared() {
        return runForResult(IsPreparedQuery.INSTANCE);
    }

    // ==================== 播放列表管理 ====================
    @Override
    public boolean playMusic(BookInfo[] bookInfoArr) {
        // The array is cast to MusicInfo[] before the call, outside the fallback handling, and
        // then handed to replacePlaylist.
        return replacePlaylist((MusicInfo[]) bookInfoArr);
    }
    @Override
    public boolean selectTrack(int i) {
        return runForResult(new SelectTrackCallback(i));
    }

    @Override
    public boolean playAt(int index, boolean autoPlay) {
        return runForResult(new PlayTrackAction(index, autoPlay));
    }

    @Override
    public boolean addTrackList(List<MusicInfo> trackList) {
        return runForResult(new CountedLogCoroutine(trackList));
    }

    public boolean replacePlaylist(MusicInfo... infoArr) {
        return runForResult(new TrackArrayCheck(infoArr));
    }

    @Override
    public boolean playAll(BookInfo[] bookInfoArr) {
        // Goes through addToQueue, while playMusic goes through replacePlaylist with the same kind
        // of array.
        return addToQueue((MusicInfo[]) bookInfoArr);
    }
    public boolean addToQueue(MusicInfo... infoArr) {
        return runForResult(new AddTracksCallback(infoArr));
    }
    @Override
    public boolean removeTrack(int i) {
        return runForResult(new RemoveTrackAction(i));
    }

    @Override
    public boolean moveMediaItem(int i, int i2) {
        return runForResult(new IntRangeCheck(i, i2));
    }

    @Override
    public boolean replaceTrackList(List<MusicInfo> trackList) {
        return runForResult(new PlaylistCheck(trackList));
    }

    @Override
    public List<MusicInfo> getPlaylist() {
        List<MusicInfo> trackList = CollectionsKt.emptyList();
        // An empty list is the fallback, so "not connected" and "empty playlist" look alike here;
        // getPlaylistSize keeps them apart.
        return (List) runOrDefault(trackList, PlaylistQuery.INSTANCE);
    }
    @Override
    public int getPlaylistSize() {
        // -1 when there is no player or the call fails, 0 only when the player reports an empty
        // list.
        return ((Number) runOrDefault(Integer.valueOf(-1), PlaylistSizeCallback.baseUrl)).intValue();
    }

    @Override
    public MusicInfo getCurrentMusic() {
        try {
            Result.Companion companion = Result.Companion;
            IMusicPlayer player = refreshObservable;
            // Null when not connected or when the player call throws.
            return player != null ? player.getCurrentTrack() : null;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
            return null;
        }
    }
    @Override
    public MusicInfo getMusicInfo(int i) {
        // Null is the fallback, so a null result may mean no player, a throwing call, or whatever
        // the player itself returns for that index.
        return (MusicInfo) runOrDefault(null, new TrackByIndex(i));
    }
    @Override
    public String getCurrentTitle() {
        String str = "";
        // Empty string is returned when there is no player or the query fails.
        return (String) runOrDefault(str, TitleQuery.INSTANCE);
    }
    @Override
    public boolean setSpeed(float f) {
        return runForResult(new SetSpeedCallback(f));
    }
    @Override
    public float getSpeed() {
        // Falls back to 1.0, normal speed, so a disconnected client still reports a usable rate.
        return ((Number) runOrDefault(Float.valueOf(1.0f), SpeedQuery.INSTANCE)).floatValue();
    }
    // ==================== 状态查询 ====================
    @Override
    public boolean isAvailable() {
        try {
            Result.Companion companion = Result.Companion;
            IMusicPlayer player = refreshObservable;
            return player != null ? player.isAvailable() : false;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
            return false;
        }
    }
    //音频缓冲进度
    @Override
    public long getBufferPosition() {
        // Buffered position falls back to 0 when unavailable.
        return ((Number) runOrDefault(Long.valueOf(0L), BufferPositionCallback.baseUrl)).longValue();
    }
    @Override
    public boolean setVolume(float f, float f2) {
        return runForResult(new FloatRangeCheck(f, f2));
    }

    @Override
    public boolean seekToTime(long j) {
        return runForResult(new LongValueCheck(j));
    }

    // ==================== 循环控制 ====================
    @Override
    public boolean isLooping() {
        return runForResult(NoArgQuery.INSTANCE);
    }

    // ==================== 回调 ====================
    @Override
    public boolean registerListener(app.remote.binder.AppEnv listener) {
        // Registration reports false when there is no player to register with, so callers may need
        // to retry after the player is set.
        return runForResult(new TaggedLogCoroutine(listener));
    }

    @Override
    public boolean unregisterListener(app.remote.binder.AppEnv listener) {
        return runForResult(new UnregisterListenerCallback(listener));
    }

    @Override
    public boolean registerSeekService(ISeekService service) {
        return runForResult(new TrackCheck(service));
    }

    @Override
    public boolean unregisterSeekService(ISeekService service) {
        return runForResult(new IndexCheck(service));
    }

    @Override
    public boolean registerCallback(IPlayerControl control) {
        return runForResult(new CancelPayAction(control));
    }

    @Override
    public boolean unregisterCallback(IPlayerControl control) {
        return runForResult(new ItemCheck(control));
    }

    // ==================== 服务控制 ====================
    @Override
    public void release() {
        // Reads the field once and keeps the local reference; the field itself is left set, unlike
        // in releaseAndStop.
        IMusicPlayer player = refreshObservable;
        if (player != null) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                player.release();
                result = KotlinResults.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                result = KotlinResults.constructor_impl(ResultKt.createFailure(th));
            }
            // The result is boxed and dropped, so a failed release is silent.
            KotlinResults.box_impl(result);
        }
    }

    /**
     * 解绑所有服务连接并清空播放器引用
     */
    @Override
    public boolean releaseAndStop() {
        // Removal goes through the iterator itself, which is what lets entries be deleted while
        // the map is being walked.
        Iterator<Map.Entry<Context, ServiceConnection>> iterator = SUCCESS_CODE.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Context, ServiceConnection> next = iterator.next();
            Context key = next.getKey();
            ServiceConnection value = next.getValue();
            key.unbindService(value);
            iterator.remove();
        }
        try {
            Result.Companion companion = Result.Companion;
            IMusicPlayer player = refreshObservable;
            // Calls shuffle on the player before the field is cleared; the outcome and any error
            // are discarded.
            KotlinResults.constructor_impl(player == null ? null : Boolean.valueOf(player.shuffle()));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        // Cleared after the player call so that call still has a target; from here on every method
        // returns its fallback.
        refreshObservable = null;
        // Returns true whether or not any connection or player existed.
        return true;
    }

    //绑定服务/注册
    public final AnnotationDao bindService(Context context, ServiceConnection serviceConnection) {
        Context parent;
        // For a child Activity the parent is used, so the binding belongs to the top-level
        // Activity.
        if (!(context instanceof Activity) || !((Activity) context).isChild()) {
            parent = context;
        } else {
            parent = ((Activity) context).getParent();
        }
        ContextWrapper contextWrapper = new ContextWrapper(parent);
        // The intent is built from the passed context, while binding and unbinding go through the
        // wrapper around the parent.
        Intent intent = new Intent(context, MusicPlaybackService.class);
        Object startResult;
        try {
            Result.Companion companion = Result.Companion;
            // From API 26 the service is started as a foreground service, otherwise as a normal
            // started service; a thrown error is caught so binding is still tried.
            startResult = KotlinResults.constructor_impl(Build.VERSION.SDK_INT >= 26 ? context.startForegroundService(intent) : context.startService(intent));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            startResult = KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        // A start failure is only logged, and only when LogConfig allows it; it does not stop the
        // bind.
        Throwable error = KotlinResults.exceptionOrNull_impl(startResult);
        if (error != null && LogConfig.isEnabled()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), error.getMessage()));
        }
        ShowDialogAction showDialogAction = new ShowDialogAction(serviceConnection);
        // Flag 1 is Context.BIND_AUTO_CREATE; if binding is refused, null is returned and nothing
        // is recorded for later unbinding.
        if (!contextWrapper.bindService(intent, showDialogAction, 1)) {
            return null;
        }
        // The wrapped connection, not the caller's own, is stored, since that is the object the
        // system bound and must be given back to unbindService.
        SUCCESS_CODE.put(contextWrapper, showDialogAction);
        return new AnnotationDao(contextWrapper);
    }

    // ==================== 执行辅助 ====================
    public final <T> T runOrDefault(T t, Function1<? super IMusicPlayer, ? extends T> callback) {
        // The player is read once into a local, so the call uses one consistent reference even if
        // the field is cleared meanwhile.
        IMusicPlayer refreshObservable = this.getRefreshObservable();
        if (refreshObservable != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Any Throwable from the callback, including a failed remote call, is caught and
                // replaced by the fallback t.
                return callback.invoke(refreshObservable);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                KotlinResults.box_impl(KotlinResults.constructor_impl(ResultKt.createFailure(th)));
                return t;
            }
        }
        return t;
    }
 
    public final boolean runForResult(Function1<? super IMusicPlayer, Boolean> callback) {
        // The fallback is Boolean.FALSE, so unboxing the result here does not meet a null
        // fallback.
        return runOrDefault(Boolean.FALSE, callback).booleanValue();
    }
}
