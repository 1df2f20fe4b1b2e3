/*
 * A broadcast receiver that turns play/pause, next and previous broadcasts into calls on a weakly
 * held AppEnv player. It ignores any broadcast that arrives within 500 ms of the last one it
 * accepted. Each outcome, success or thrown error, is wrapped in a Kotlin Result and then
 * discarded, so no exception leaves onReceive. The Companion builds the Intents and an
 * IntentFilter with four actions, and the receiver is registered with that filter.
 */
package defPackage;

import app.util.KotlinResults;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.lang.ref.WeakReference;

import kotlin.Result;
import kotlin.ResultKt;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.player.service.playback.handler.AppEnv;
import app.player.model.BookInfo;
import app.core.feature.player.service.PlayerManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlaybackReceiver<T extends BookInfo> extends BroadcastReceiver {
    /**
     * The player is held weakly, so the receiver does not keep it alive. Once it has been
     * collected, broadcasts are still debounced but nothing is called.
     */
    public final WeakReference<AppEnv<T>> playerRef;
    /**
     * Wall-clock time in ms of the last accepted broadcast. It starts at 0, so the first broadcast
     * passes the debounce check.
     */
    public long lastActionTime;
    /**
     * A broadcast at 1000 ms is accepted, one at 1300 ms is ignored because 300 < 500, and one at
     * 1500 ms is accepted because 500 is not < 500.
     */
    public final long debounceMillis;

    public static final Companion Companion = new Companion(null);

    public PlaybackReceiver(AppEnv<T> player) {
        this.playerRef = new WeakReference<>(player);
        this.debounceMillis = 500L;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 记录收到的操作
        if (LogConfig.isEnabled()) {
            // Logging runs before the debounce check, so broadcasts that are ignored are still
            // logged.
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), intent.getAction()));
        }

        // Any Throwable from the player calls is caught below and wrapped as a failed Result
        // instead of leaving onReceive.
        try {
            Result.Companion companion = Result.Companion;
            long currentTime = System.currentTimeMillis();

            // 防抖检查：忽略过于频繁的操作
            if (currentTime - this.lastActionTime < this.debounceMillis) {
                // 操作太频繁，忽略
                return;
            }

            // 更新最后操作时间
            this.lastActionTime = currentTime;

            // 获取播放器引用
            AppEnv<T> player = this.playerRef.get();
            // Stays null when the player has been collected, and null is still wrapped as a
            // successful Result.
            Object result = null;

            if (player != null) {
                Object actionResult;

                // 根据不同的操作类型执行对应的播放控制
                if (intent.getAction() != null) {
                    // Matching on hashCode first and then on equals confirms the exact string,
                    // because different strings can share a hash. A hash hit without a string
                    // match falls back to Unit.
                    switch (intent.getAction().hashCode()) {
                        case -1912164842:
                            if (intent.getAction().equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                // 正在播放则暂停
                                if (player.isPlaying()) {
                                    actionResult = player.pause();
                                } else {
                                    // When nothing is playing, resuming goes through the
                                    // PlayerManager singleton and not through the held player.
                                    PlayerManager.INSTANCE.resume();
                                    actionResult = Unit.INSTANCE;
                                }
                            } else {
                                actionResult = Unit.INSTANCE;
                            }
                            break;

                        case -1572104761:
                            if (intent.getAction().equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                // 下一曲
                                actionResult = player.next();
                            } else {
                                actionResult = Unit.INSTANCE;
                            }
                            break;

                        case -1572033273:
                            if (intent.getAction().equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                // 上一曲
                                actionResult = player.previous();
                            } else {
                                actionResult = Unit.INSTANCE;
                            }
                            break;

                        case -234486762:
                            // This recognised action makes no player call, but it has still used
                            // up the debounce window set above.
                            if (intent.getAction().equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                // 无操作
                                actionResult = Unit.INSTANCE;
                            } else {
                                actionResult = Unit.INSTANCE;
                            }
                            break;

                        default:
                            actionResult = Unit.INSTANCE;
                            break;
                    }
                } else {
                    actionResult = Unit.INSTANCE;
                }

                result = actionResult;
            }

            // The wrapped value is not kept or returned, so the result has no effect beyond this
            // call.
            KotlinResults.constructor_impl(result);
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }
    }

    // 伴生对象内部类
    public static final class Companion {
        public Companion() {}

        /**
         * Each getter builds a new Intent on every call.
         */
        public final Intent getPlayPauseAction() {
            return new Intent(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        public final Intent getPreviousAction() {
            return new Intent(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        public final Intent getNextAction() {
            return new Intent(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        public final IntentFilter createIntentFilter() {
            // The filter starts with one action and three more are added, four in all. Broadcasts
            // are delivered only if the receiver is registered with it.
            IntentFilter filter = new IntentFilter(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            filter.addAction(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            filter.addAction(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            filter.addAction(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return filter;
        }

        /**
         * A constructor used by Kotlin that ignores its marker argument and calls the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
