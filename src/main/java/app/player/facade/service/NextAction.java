/*
 * Wraps the player's next call as a stateless one-argument function returning its Boolean result.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NextAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public static final NextAction INSTANCE = new NextAction();

    public NextAction() {
        // Arity 1 matches the single IMusicPlayer argument taken by invoke.
        super(1);
    }

    @Override
    public final Boolean invoke(IMusicPlayer player) {
        return player.next();
    }
}
