/*
 * Exposes an AppEnv<MusicInfo> player through the IMusicPlayer.MusicPlayerStub interface while
 * holding it only weakly, so this stub does not keep the player reachable. Each method reads the
 * reference once into a local and then either delegates or returns a fixed default: 0 for
 * positions, durations and sizes, 1f for speed, false for boolean calls, null for track lookups
 * and an empty string for the title. The stub and the player use different method names, so each
 * call is mapped to its target one method at a time. The reference is the only state, so once the
 * player is collected every later call just returns defaults.
 */
package app.player.service.proxy;

import com.teltavik.reader.player.bean.MusicInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import app.player.service.IMusicPlayer;
import app.player.service.RepeatMode;
import app.player.service.playback.handler.AppEnv;
import app.remote.binder.IPlayerControl;
import app.remote.binder.ISeekService;
import kotlin.collections.CollectionsKt;

/**
 * Player stub that forwards every call to a weakly held player and answers
 * with default values once that player has been collected.
 */
public final class Continuation extends IMusicPlayer.MusicPlayerStub {

  /**
   * Set once by the constructor and never cleared here, so calls become no-ops only after the
   * referent is collected.
   */
  public final WeakReference<AppEnv<MusicInfo>> baseUrl;

  public Continuation(AppEnv<MusicInfo> player) {
    // A null player is accepted; get() then returns null and every method answers with its
    // default.
    this.baseUrl = new WeakReference<>(player);
  }

  @Override
  public long getCurrentPosition() {
    // Reading get() once into a strong local keeps the player reachable between the null check and
    // the delegated call; a second get() could return null.
    AppEnv<MusicInfo> player = baseUrl.get();
    return player == null ? 0L : player.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player == null ? 0L : player.getDuration();
  }

  @Override
  public int getRepeatMode() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // A missing player and a null mode both report the value of RepeatMode.cacheDir, the same
    // mode that setRepeatMode uses for unknown values.
    RepeatMode mode = player == null ? null : player.getRepeatMode();
    return (mode == null ? RepeatMode.cacheDir : mode).getValue();
  }

  @Override
  public float getSpeed() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The default is 1f, the normal rate, rather than 0, which would read as a stopped speed.
    return player == null ? 1f : player.getSpeed();
  }

  @Override
  public boolean isPlaying() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The && short-circuits, so the player is called only when it is still present; the same
    // pattern runs through every boolean method.
    return player != null && player.isPlaying();
  }

  @Override
  public boolean next() {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.next();
  }

  @Override
  public boolean pause() {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.pause();
  }

  @Override
  public boolean seekTo(int i) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.seekTo(i);
  }

  @Override
  public boolean setRepeatMode(int mode) {
    // The incoming int is matched against each enum's getValue() and forwarded to setPlayState;
    // for example, passing RepeatMode.repeatOne.getValue() selects repeatOne.
    AppEnv<MusicInfo> player = baseUrl.get();
    // Unknown values fall back to the default mode.
    return player != null && player.setPlayState(
      mode == RepeatMode.rawResId.getValue() ? RepeatMode.rawResId
        : mode == RepeatMode.repeatOne.getValue() ? RepeatMode.repeatOne : RepeatMode.cacheDir);
  }

  @Override
  public boolean setSpeed(float speed) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.setSpeed(speed);
  }

  @Override
  public boolean start() {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.start();
  }

  @Override
  public boolean stop() {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.stop();
  }

  @Override
  public int getPlaylistSize() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The size is read from the player's current playlist at the moment of the call.
    return player == null ? 0 : player.getPlaylist().size();
  }

  @Override
  public boolean unregisterListener(app.remote.binder.AppEnv listener) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.removeListener(listener);
  }

  @Override
  public boolean isAvailable() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Forwards the player's getWifiLockHolder result as the availability flag.
    return player != null && player.getWifiLockHolder();
  }

  @Override
  public boolean setNextPlayer(ISeekService nextPlayer) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Uses the player's registerCallback overload for ISeekService, the same method name that
    // registerCallback below uses for IPlayerControl.
    return player != null && player.registerCallback(nextPlayer);
  }

  @Override
  public boolean addTrackList(List<MusicInfo> tracks) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.addAllMusic(tracks);
  }

  @Override
  public void release() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Returns nothing, so callers cannot tell whether a player was actually released.
    if (player != null) player.release();
  }

  @Override
  public boolean shuffle() {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.releaseAndStop();
  }

  @Override
  public long getBufferPosition() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The buffer position comes from the player's getMode, with 0L when the player is gone.
    return player == null ? 0L : player.getMode();
  }

  @Override
  public boolean setLoopRange(int start, int end) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.moveMediaItem(start, end);
  }

  @Override
  public boolean selectTrack(int index) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.playAt(index);
  }

  @Override
  public boolean removeTrack(int index) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.removeSong(index);
  }

  @Override
  public boolean replaceTracks(MusicInfo[] tracks) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The copy hands the player its own array, so later writes by the caller to tracks do not
    // reach it; the elements themselves are shared. A null array throws only when the player is
    // present, because the copy is skipped otherwise.
    return player != null && player.replacePlaylist(Arrays.copyOf(tracks, tracks.length));
  }

  @Override
  public boolean registerCallback(IPlayerControl callback) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.registerCallback(callback);
  }

  @Override
  public List<MusicInfo> getPlaylist() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Never returns null: a missing player or a null playlist both fall back to
    // CollectionsKt.emptyList().
    List<MusicInfo> list = player == null ? null : player.getPlaylist();
    return list == null ? CollectionsKt.emptyList() : list;
  }

  @Override
  public boolean registerListener(app.remote.binder.AppEnv listener) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.addListener(listener);
  }

  @Override
  public boolean isLooping() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // True only for repeatOne; rawResId, cacheDir and a null mode all give false.
    return player != null && player.getRepeatMode() == RepeatMode.repeatOne;
  }

  @Override
  public MusicInfo getCurrentTrack() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Unlike getPlaylist, this can return null, both when the player is gone and when it has no
    // current track.
    return player == null ? null : player.getCurrentMusic();
  }

  @Override
  public boolean removeNextPlayer(ISeekService nextPlayer) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Pairs with setNextPlayer, removing through the ISeekService overload of unregisterCallback.
    return player != null && player.unregisterCallback(nextPlayer);
  }

  @Override
  public boolean seekToTime(long time) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.seekToPosition(time);
  }

  @Override
  public boolean loadUrl(String url) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.setSourceUri(url);
  }

  @Override
  public MusicInfo getTrack(int index) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player == null ? null : player.getMusicInfo(index);
  }

  @Override
  public boolean isPrepared() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The prepared state is taken from the player's play() result.
    return player != null && player.play();
  }

  @Override
  public String getCurrentTitle() {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Returns an empty string rather than null, so callers need no null check; the value comes
    // from getSourceUri, which loadUrl sets through setSourceUri.
    if (player == null) return "";

    String currentTitle = player.getSourceUri();
    return currentTitle == null ? "" : currentTitle;
  }

  @Override
  public boolean addTracks(MusicInfo[] musicInfos) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Copied for the same reason as in replaceTracks before it is queued.
    return player != null && player.addToQueue(Arrays.copyOf(musicInfos, musicInfos.length));
  }

  @Override
  public boolean playTrack(int index, boolean add) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The index and flag reach playChapter unchanged, with no range check here.
    return player != null && player.playChapter(index, add);
  }

  @Override
  public boolean replaceTrackList(List<MusicInfo> tracks) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // The list is passed as is, not copied, unlike the array-based methods.
    return player != null && player.playList(tracks);
  }

  @Override
  public boolean unregisterCallback(IPlayerControl callback) {
    AppEnv<MusicInfo> player = baseUrl.get();
    return player != null && player.unregisterCallback(callback);
  }

  @Override
  public boolean setVolume(float left, float right) {
    AppEnv<MusicInfo> player = baseUrl.get();
    // Left and right volumes are forwarded unchanged, with no clamping here.
    return player != null && player.setVolume(left, right);
  }
}
