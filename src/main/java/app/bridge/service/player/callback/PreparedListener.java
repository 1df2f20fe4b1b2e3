/*
 * Callback that receives the player once it has been prepared.
 */
package app.bridge.service.player.callback;

public interface PreparedListener {

    void onPrepared(PlayerControl playerControl);
}
