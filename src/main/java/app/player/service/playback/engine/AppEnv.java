package app.player.service.playback.engine;

/** Hears how much of a streamed source a player has buffered, in percent. */
public interface AppEnv {
    void onBuffering(Player player, int percent);
}
