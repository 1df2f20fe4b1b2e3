package defPackage;

import android.app.Service;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import com.teltavik.reader.player.bean.MusicInfo;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.core.player.StringDecoder;
import app.core.player.events.ServiceRegistry;
import app.core.player.service.common.PlayerStateBuilder;
import app.core.player.service.engine.EngineListener;
import app.core.player.service.session.PlayMode;
import app.core.player.service.session.SessionNotifier;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;

import runtime.Holder;
import runtime.NoResult;
import runtime.ResultSupport;
import runtime.coroutines.Completion;
import runtime.coroutines.impl.base.SuspendBlock;
import runtime.coroutines.intrinsic.Suspension;
import runtime.lang.functions.BiCallback;
import runtime.lang.functions.Callback;
import runtime.lang.support.LambdaBase;
import runtime.lang.support.RuntimeHelper;

public final class MusicPlaybackService extends Service implements AppEnv, PlaybackHost, EngineListener, StateSource, CallbackHost, PlaybackControl {
    public final Holder holder;
    public final PlaybackReceiver<MusicInfo> playlist2;
    public String title;
    public float playbackSpeed;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public AudioFocusRequest focusRequest;
    public boolean playRequested;

    @Override
    public boolean start() {
        // Registers the service once playback has started.
        final class PlaybackCoroutine extends SuspendBlock implements BiCallback<CoroutineScope, Completion<? super NoResult>, Object> {
            public int label;

            public PlaybackCoroutine(Completion<? super PlaybackCoroutine> completion) {
                super(2, (Completion) completion);
            }

            @Override
            public final Completion<NoResult> create(Object obj, Completion<?> completion) {
                return (Completion<NoResult>) (Completion) new PlaybackCoroutine((Completion) completion);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Completion<? super NoResult> continuation) {
                return ((PlaybackCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(NoResult.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Suspension.suspendedMarker();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ResultSupport.throwOnFailure(obj);
                ServiceRegistry.helper.addListener(MusicPlaybackService.this);
                return NoResult.INSTANCE;
            }
        }
        // Marks the playback state as started.
        final class PlayingStateUpdate extends LambdaBase implements Callback {
            public PlayingStateUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((PlayerStateBuilder) obj);
                return NoResult.INSTANCE;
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
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), RuntimeHelper.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(audioRequest)));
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
                        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    getWifiLock().acquire();
                }
                NoResult unit = NoResult.INSTANCE;
                Result.constructor_impl(unit);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                Result.constructor_impl(ResultSupport.createFailure(th));
            }
            this.mediaPlayer.setSpeed(this.playbackSpeed);
            this.mediaPlayer.setLooping(this.playMode == PlayMode.LOOP_ONE);
            if (LogConfig.isDebugEnabled()) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), RuntimeHelper.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(this.mediaPlayer.getSpeed())));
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
