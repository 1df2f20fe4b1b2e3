package app.player.service.playback.engine;

/** Hears that a prepared player played its source to the end. */
public interface CoroutineIntrinsics {
    void onPlaybackCompleted(Player player);
}
