/*
 * Callback invoked with the player once its playback has completed.
 */
package app.bridge.service.player.callback;

public interface CompletionListener {

    void onCompletion(PlayerControl playerControl);
}
