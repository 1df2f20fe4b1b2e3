package defPackage;

import app.util.KotlinResults;

import android.app.Service;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import com.teltavik.reader.player.bean.MusicInfo;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.core.player.events.ServiceRegistry;
import app.core.player.service.common.PlayerStateBuilder;
import app.core.player.service.engine.EngineListener;
import app.core.player.service.session.PlayMode;
import app.core.player.service.session.SessionNotifier;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

public final class MusicPlaybackService extends Service implements AppEnv, PlaybackHost, EngineListener, StateSource, CallbackHost, PlaybackControl {
    public final Lazy holder;
    public final PlaybackReceiver<MusicInfo> playlist2;
    public String title;
    public float playbackSpeed;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public AudioFocusRequest focusRequest;
    public boolean playRequested;

    @Override
    public boolean start() {
        // Registers the service once playback has started.
        final class PlaybackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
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
                ServiceRegistry.helper.addListener(MusicPlaybackService.this);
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
                update((PlayerStateBuilder) obj);
                return Unit.INSTANCE;
            }

            public final void update(PlayerStateBuilder state) {
                state.setState(2);
                state.setMode(MusicPlaybackService.getPlayState(MusicPlaybackService.this));
            }
        }
        boolean playbackStarted;
        int audioRequest;
        this.playRequested = true;
        if (Build.VERSION.SDK_INT >= 26) {
            audioRequest = getAudioManager().requestAudioFocus(this.focusRequest);
        } else {
            audioRequest = getAudioManager().requestAudioFocus(this.focusChangeListener, 3, 1);
        }
        if (LogConfig.isDebugEnabled()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Integer.valueOf(audioRequest)));
        }
        if (audioRequest == 1) {
            playbackStarted = this.mediaPlayer.start();
        } else {
            playbackStarted = false;
        }
        if (playbackStarted) {
            try {
                Result.Companion companion = Result.Companion;
                if (!getWifiLock().isHeld()) {
                    if (LogConfig.isDebugEnabled()) {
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
            this.mediaPlayer.setSpeed(this.playbackSpeed);
            this.mediaPlayer.setLooping(this.playMode == PlayMode.LOOP_ONE);
            if (LogConfig.isDebugEnabled()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), Float.valueOf(this.mediaPlayer.getSpeed())));
            }
            if (this.progressCallbacks.getRegisteredCallbackCount() > 0) {
                SessionNotifier.instance.publish(getCallbacks());
            }
            updatePlaybackState(new PlayingStateUpdate());
            AppUtils.launchMain(new PlaybackCoroutine(null));
        } else {
            updatePlaybackState(ModeThreeSetter.INSTANCE);
        }
        return playbackStarted;
    }

    @Override
    public boolean stop() {
        if (Build.VERSION.SDK_INT >= 26) {
            getAudioManager().abandonAudioFocusRequest(this.focusRequest);
        } else {
            getAudioManager().abandonAudioFocus(this.focusChangeListener);
        }
        return this.mediaPlayer.stop();
    }
}
