/*
 * Starts the player it is given and returns that player's Boolean result; since it holds no state,
 * the shared INSTANCE can be reused by all callers.
 */
package app.player.media.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
   public static final StartAction INSTANCE = new StartAction();

   @Override
   public final Boolean invoke(IMusicPlayer iMusicPlayer) {
      return iMusicPlayer.start();
   }

   public StartAction() {
      super(1);
   }
}
