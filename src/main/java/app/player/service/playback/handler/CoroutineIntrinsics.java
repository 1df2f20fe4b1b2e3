package app.player.service.playback.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import defPackage.MusicPlaybackService;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Runs on the given Looper and turns queued messages into audio-focus reactions, stepwise volume
 * fades and throttled progress broadcasts for a MusicPlaybackService. The Companion helpers post
 * or cancel those messages. The fields volume, pausedByFocus and lastBroadcastTime carry state
 * between messages. Because the service is held weakly, any message that arrives after the service
 * is gone does nothing.
 */
public final class CoroutineIntrinsics extends Handler {
    public static final Companion companion = new Companion(null);
    /**
     * SystemClock.elapsedRealtime value in milliseconds, taken when the last progress tick ran,
     * and used to space ticks at least 100 ms apart.
     */
    public long lastBroadcastTime;
    /**
     * Records whether playback was running when a transient focus loss paused it, so that
     * regaining focus resumes only in that case.
     */
    public boolean pausedByFocus;
    public final WeakReference<MusicPlaybackService> serviceRef;
    /**
     * Current fade level, clamped to the range 0.2 to 1.0 and applied to both channels.
     */
    public float volume = 1.0F;

    public CoroutineIntrinsics(MusicPlaybackService service, Looper looper) {
        super(looper);
        this.serviceRef = new WeakReference<>(service);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void cancelProgress(Handler handler) {
            handler.removeMessages(4);
        }

        public final void sendProgress(Handler handler) {
            handler.obtainMessage(4).sendToTarget();
        }

        public final void sendFocusChange(Handler handler, int what) {
            Message msg = handler.obtainMessage(1, what, 0);
            msg.sendToTarget();
        }
    }

    // Message codes: 1 audio focus change (arg1), 2 lower volume step, 3 raise volume step, 4 progress tick.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MusicPlaybackService service = this.serviceRef.get();
        if (service == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    // Before stepping down, any pending raise is cancelled so the two fades do not
                    // run against each other.
                    case -3:
                        removeMessages(3);
                        sendEmptyMessage(2);
                        break;
                    case -2:
                        boolean wasPlaying = service.isPlaying();
                        service.pause();
                        // Stores the state from before the pause, because after pause() isPlaying
                        // would no longer tell whether playback had been running.
                        this.pausedByFocus = wasPlaying;
                        break;
                    case -1:
                        // pausedByFocus is left unchanged here, so regaining focus afterwards
                        // resumes playback only if an earlier transient loss had set it.
                        if (service.isPlaying()) {
                            service.pause();
                            break;
                        }
                        break;
                    case 1:
                        if (!service.isPlaying() && this.pausedByFocus) {
                            service.start();
                        }
                        // Cancels any lowering in progress and fades back up from the current
                        // level.
                        removeMessages(2);
                        sendEmptyMessage(3);
                        break;
                }
                break;
            case 2:
                // Lowers in 0.05 steps every 10 ms, so from 1.0 it takes about 16 steps (roughly
                // 160 ms) to reach the 0.2 floor, where the value is clamped and the loop stops.
                this.volume -= 0.05f;
                if (this.volume > 0.2f) {
                    sendEmptyMessageDelayed(2, 10L);
                } else {
                    this.volume = 0.2f;
                }
                service.setVolume(this.volume, this.volume);
                break;
            case 3:
                // Raises in 0.03 steps every 10 ms, so from 0.2 it takes about 27 steps (roughly
                // 270 ms) to reach 1.0, where the value is clamped and the loop stops.
                this.volume += 0.03f;
                if (this.volume < 1.0f) {
                    sendEmptyMessageDelayed(3, 10L);
                } else {
                    this.volume = 1.0f;
                }
                service.setVolume(this.volume, this.volume);
                break;
            case 4:
                // Drops duplicate queued ticks so that only one progress loop is ever pending.
                removeMessages(4);
                long delta = SystemClock.elapsedRealtime() - this.lastBroadcastTime;
                if (delta >= 100) {
                    // The broadcast happens only when service.play() returns true, but the
                    // timestamp is updated either way.
                    if (service.play()) {
                        service.broadcastProgress();
                    }
                    this.lastBroadcastTime = SystemClock.elapsedRealtime();
                    // The tick chain stops once playback stops and needs a new sendProgress to
                    // start again.
                    if (service.isPlaying()) {
                        sendEmptyMessageDelayed(4, 100L);
                    }
                } else {
                    // When a tick comes early, it is pushed back by the rest of the 100 ms window;
                    // for example, with delta 30 it is re-posted after 70 ms.
                    sendEmptyMessageDelayed(4, 100 - delta);
                }
                break;
        }
    }
}
