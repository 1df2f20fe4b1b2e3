package app.player.media.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

import app.ui.dialog.ByteTextHelper;
import app.player.media.service.controller.PlayerController;
import app.player.model.BookInfo;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u61dau680bu5491u81c3_2;

public final class PauseReceiver<T extends BookInfo> extends BroadcastReceiver {
    public final WeakReference<PlayerController<T>> playerRef;

    public static final PauseReceiver.Factory FACTORY = new PauseReceiver.Factory(null);

    public PauseReceiver(PlayerController<T> player) {
        this.playerRef = new WeakReference<>(player);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerController<T> player = this.playerRef.get();
        if (player != null) {
            if (player.isPlaying() && u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(intent.getAction(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                player.pause();
            }

        }
    }

    public static final class Factory {
        public Factory() {
        }

        public final IntentFilter getIntentFilter() {
            return new IntentFilter(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        public Factory(u61dau680bu5491u81c3_2 marker) {
            this();
        }
    }
}
