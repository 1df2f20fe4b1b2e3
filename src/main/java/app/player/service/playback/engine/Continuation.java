package app.player.service.playback.engine;

/** Hears a player's error; returns whether it was handled. */
public interface Continuation {
    boolean onError(Player player, int what, int extra);
}
