package app.player.service.playback.engine;

/** Hears that a player's seek is done. */
public interface AnnotationDao {
    void onSeekComplete(Player player);
}
