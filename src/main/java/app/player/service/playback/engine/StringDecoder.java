package app.player.service.playback.engine;

/** Hears that a player's source is prepared. */
public interface StringDecoder {
    void onPrepared(Player player);
}
