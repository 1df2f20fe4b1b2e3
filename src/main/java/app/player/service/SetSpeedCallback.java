/*
 * Passes the stored float to setSpeed on the IMusicPlayer given to invoke; this class forwards the
 * value without any range check.
 */
package app.player.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetSpeedCallback extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final float baseUrl;

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.setSpeed(this.baseUrl);
    }

    public SetSpeedCallback(float f) {
        super(1);
        this.baseUrl = f;
    }
}
