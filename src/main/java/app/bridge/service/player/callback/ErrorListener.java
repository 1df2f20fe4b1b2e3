/*
 * Callback for player errors that receives two integer codes and returns a boolean result.
 */
package app.bridge.service.player.callback;

public interface ErrorListener {

    boolean onError(PlayerControl playerControl, int what, int extra);
}
