/*
 * Wraps a service connection: on connect it stores the bound player in PlayerClient's shared
 * static slot, then both connection events go on unchanged to the wrapped connection.
 */
package app.player.media.service;

import app.player.service.IMusicPlayer;
import app.player.service.client.PlayerClient;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ShowDialogAction implements ServiceConnection {

   public final ServiceConnection delegate;

   public ShowDialogAction(ServiceConnection connection) {
      this.delegate = connection;
   }

   // Caches the bound player on the first connection, then forwards to the wrapped connection.
   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      // Only an empty slot is filled, so later connections keep the first player.
      if (PlayerClient.getRefreshObservable() == null) {
         PlayerClient appEnv = PlayerClient.baseUrl;
         PlayerClient.setRefreshObservable(IMusicPlayer.MusicPlayerStub.asInterface(service));
      }

      // Runs after caching, so the delegate already sees the stored player.
      this.delegate.onServiceConnected(name, service);
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      this.delegate.onServiceDisconnected(name);
   }
}
