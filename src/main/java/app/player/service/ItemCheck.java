/*
 * Binds one IPlayerControl so that applying this function to a player unregisters that callback
 * there and passes back the Boolean the player reports.
 */
package app.player.service;

import app.remote.binder.IPlayerControl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemCheck extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final IPlayerControl $l;

    public ItemCheck(IPlayerControl iPlayerControl) {
        super(1);
        $l = iPlayerControl;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.unregisterCallback($l);
    }
}
