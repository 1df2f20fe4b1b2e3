/*
 * Registers the held player control as a callback on whichever player it is given, and returns
 * that player's Boolean result.
 */
package app.player.media.service;

import app.player.service.IMusicPlayer;
import app.remote.binder.IPlayerControl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelPayAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
   public final IPlayerControl playerControl;

   public CancelPayAction(IPlayerControl playerControl) {
      // Arity 1 for the Kotlin lambda base.
      super(1);
      this.playerControl = playerControl;
   }

   @Override
   public final Boolean invoke(IMusicPlayer player) {
      return player.registerCallback(this.playerControl);
   }
}
