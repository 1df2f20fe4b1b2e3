package app.player.media.service;

import app.remote.binder.IPlayerControl;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;

public final class CancelPayAction extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2<Boolean> implements u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<IMusicPlayer, Boolean> {
   public final IPlayerControl playerControl;

   public CancelPayAction(IPlayerControl playerControl) {
      super(1);
      this.playerControl = playerControl;
   }

   @Override
   public final Boolean invoke(IMusicPlayer player) {
      return player.registerCallback(this.playerControl);
   }
}
