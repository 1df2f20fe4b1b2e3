/*
 * Captures a RepeatMode and applies it to an IMusicPlayer, which is given the mode's getValue
 * result rather than the RepeatMode object itself.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import app.player.service.RepeatMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetRepeatModeAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final RepeatMode $repeatMode;

    public SetRepeatModeAction(RepeatMode repeatMode) {
        super(1);
        this.$repeatMode = repeatMode;
    }

    @Override
    public final Boolean invoke(IMusicPlayer player) {
        // A null $repeatMode would fail here, at invoke time rather than at construction.
        return player.setRepeatMode(this.$repeatMode.getValue());
    }
}
