/*
 * Receives buffering progress as a percent, together with the player it concerns.
 */
package app.bridge.service.player.callback;

public interface BufferingListener {

    void onBufferingUpdate(PlayerControl playerControl, int percent);
}
