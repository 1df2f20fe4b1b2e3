package defPackage;

import app.util.KotlinResults;

import android.app.Service;
import android.media.AudioManager;
import android.util.Log;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;

import app.core.common.util.CoroutineLauncher;
import app.core.common.util.DebugConfig;
import app.core.player.service.access.AccessGuard;
import app.core.player.service.binder.PlaybackHost;
import app.core.player.service.binder.PlayerController;
import app.core.player.service.listener.PlayStateListener;
import app.core.player.service.listener.PlayerEventListener;
import app.core.player.service.listener.ProgressListener;
import app.core.player.service.state.PlayMode;
import app.core.player.service.state.PlaybackStateHolder;
import app.core.player.timer.sleep.SleepTimerManager;
import app.ui.dialog.ByteTextHelper;

public final class MusicPlaybackService extends Service implements AppEnv, StringDecoder, PlayerController, PlaybackControl, AnnotationDao, PlaybackNotifier {
    public volatile int currentIndex;
    public final Lazy audioAttributes$delegate;
    public final ItemStore<MusicInfo> musicStore;
    public final Lazy audioFocusRequestDelegate;
    public final Lazy audioManager$delegate;
    public final ArrayList<MusicInfo> playlist;
    public String currentTitle;

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public MusicInfo getCurrentMusic() {
        return getMusicAt(currentIndex);
    }

    @Override
    public boolean addAllMusic(List musicInfos) {
        playlist.addAll(musicInfos);
        return true;
    }

    public boolean addToQueue(MusicInfo... musicInfos) {
        boolean wasEmpty = playlist.isEmpty();
        CollectionsKt.addAll(playlist, musicInfos);
        if (wasEmpty && !isPlaying()) {
            AppEnv.Codec.playAt$default(this, 0, false, 2, null);
        }
        return true;
    }

    @Override
    public boolean registerCallback(ProgressListener callback) {
        boolean registered = progressListeners.register(callback);
        PlaybackStateHolder.INSTANCE.update(currentState());
        return registered;
    }

    @Override
    public boolean unregisterCallback(PlayerEventListener callback) {
        return eventListeners.unregister(callback);
    }

    @Override
    public boolean isReady() {
        PlaybackHost host = playbackHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        return host.isReady();
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) audioManager$delegate.getValue();
    }

    public final void broadcastProgress() {
        try {
            Result.Companion companion = Result.Companion;
            long position = getCurrentPosition();
            long duration = getDuration();
            int count = progressListeners.beginBroadcast();
            for (int i = 0; i < count; ++i) {
                progressListeners.getBroadcastItem(i).onProgress(position, duration);
            }
            progressListeners.finishBroadcast();
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
    }

    @Override
    public void startPlayback(PlaybackHost callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            final class ProgressCallback extends Lambda
                    implements Function1 {
                @Override
                public Object invoke(Object p1) {
                    onProgressUpdate((PlayStateListener) p1);
                    return Unit.INSTANCE;
                }

                public final void onProgressUpdate(PlayStateListener listener) {
                    listener.onPlayStateChanged(MusicPlaybackService.access$getPlayState(MusicPlaybackService.this));
                }

                public ProgressCallback() {
                    super(1);
                }
            }
            notifyListeners(new ProgressCallback());
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}) + currentIndex
                        + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + isInitialized());
            }
            Long value = (Long) SleepTimerManager.Companion.getInstance()
                    .getTimerValue().getValue();
            // -2 asks for a pause once the current track has ended; the timer is then reset
            if (value != null && value.longValue() == -2L) {
                pause();
                SleepTimerManager.Companion.getInstance()
                        .getTimerValue().postValue(0L);
                SleepTimerManager.Companion.getInstance()
                        .setMode(0);
                return;
            }
            if (playlist.get(currentIndex).getHasAccess() == 0) {
                final class AccessDeniedTask extends SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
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
                CoroutineLauncher.launch(new AccessDeniedTask(null));
                return;
            }
            result = KotlinResults.constructor_impl(playMode == PlayMode.ORDER && currentIndex + 1 < playlist.size()
                    ? Boolean.valueOf(AppEnv.Codec.playAt$default(this, (currentIndex + 1) % playlist.size(), false, 2, null))
                    : playMode == PlayMode.SHUFFLE
                    ? Boolean.valueOf(AppEnv.Codec.playAt$default(this,
                    RangesKt.random(RangesKt.until(0, playlist.size()), Random.Default),
                    false, 2, null))
                    : Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
        if (KotlinResults.exceptionOrNull_impl(result) != null && DebugConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

}
