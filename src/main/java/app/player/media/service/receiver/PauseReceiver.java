/*
 * Pauses a playing player when an intent with one specific action arrives. It holds the player
 * only weakly, and its Factory builds the IntentFilter to register it with, using the same action
 * text as the check.
 */
package app.player.media.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

import app.ui.dialog.ByteTextHelper;
import app.player.service.playback.handler.AppEnv;
import app.player.model.BookInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PauseReceiver<T extends BookInfo> extends BroadcastReceiver {
    /**
     * Weak, so the receiver does not keep the player from being collected; once collected,
     * broadcasts are ignored.
     */
    public final WeakReference<AppEnv<T>> playerRef;

    public static final PauseReceiver.Factory FACTORY = new PauseReceiver.Factory(null);

    public PauseReceiver(AppEnv<T> player) {
        this.playerRef = new WeakReference<>(player);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppEnv<T> player = this.playerRef.get();
        if (player != null) {
            // areEqual also tolerates a null action, and a paused player is left alone.
            if (player.isPlaying() && Intrinsics.areEqual(intent.getAction(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                player.pause();
            }

        }
    }

    public static final class Factory {
        public Factory() {
        }

        public final IntentFilter getIntentFilter() {
            // Must stay equal to the action checked in onReceive, or matching broadcasts are
            // ignored.
            return new IntentFilter(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
