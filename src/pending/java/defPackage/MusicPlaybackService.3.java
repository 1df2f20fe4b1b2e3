package defPackage;

import app.util.KotlinResults;

import android.app.Service;
import android.util.Log;
import com.teltavik.reader.player.bean.MusicInfo;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import app.bridge.playback.engine.notify.AppEnv;
import app.player.model.BookInfo;
import app.bridge.playback.engine.player.PlaybackListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPlaybackService extends Service implements MusicPlayer, PlaybackHost,
        PlaybackListener, QueueController, PlayerSettings, PlayerStateCallback {
    public int bufferPercent;
    public final PlaybackReceiver<MusicInfo> playlist;
    public float playbackSpeed;
    public String title;

    @Override
    public boolean pause() {
        if (!isPlaying()) {
            return false;
        }
        BookInfo player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        boolean result = player.pause();
        notifyCallbacks(callback -> callback.onPause());
        // Suspend lambda launched once playback has been paused.
        final class PauseUpdateTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object o) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(o);
                AppEnv.INSTANCE.update(MusicPlaybackService.this);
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
                return ((PauseUpdateTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        AppUtils.launchMain(new PauseUpdateTask(null));
        try {
            Result.Companion companion = Result.Companion;
            if (getWifiLock().isHeld()) {
                if (DebugConfig.isEnabled()) {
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
        BookInfo player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        boolean result = player.seekTo(index);
        if (result && (float) index / getDuration() * 100 > bufferPercent) {
            notifyCallbacks(callback -> callback.onBufferingStart());
        }
        return result;
    }

    @Override
    public boolean setSpeed(float speed) {
        if (playbackSpeed == speed) {
            return true;
        }
        playbackSpeed = speed;
        boolean isPlaying = isPlaying();
        BookInfo player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        boolean result = player.setSpeed(speed);
        if (result && !isPlaying && speed > 0.0f) {
            notifyCallbacks(callback -> callback.onResume());
        }
        return result;
    }
}
