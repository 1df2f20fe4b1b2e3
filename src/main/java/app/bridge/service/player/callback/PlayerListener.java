/*
 * Callback that receives the player when its state changes.
 */
package app.bridge.service.player.callback;

public interface PlayerListener {

    void onStateChanged(PlayerControl playerControl);
}
