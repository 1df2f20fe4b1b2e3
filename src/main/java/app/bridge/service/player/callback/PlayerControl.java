/*
 * Control surface of a media player that every callback in this package receives, covering
 * lifecycle, seeking, volume, looping, speed, audio attributes and the data source. Every control
 * method except reset and release returns a boolean result.
 */
package app.bridge.service.player.callback;

import android.media.AudioAttributes;

public interface PlayerControl {

    boolean start();

    boolean stop();

    boolean pause();

    boolean prepare();

    void reset();

    void release();

    boolean seekTo(int position);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();


    boolean setLooping(boolean looping);

    boolean setVolume(float leftVolume, float rightVolume);

    boolean setDataSource(String path);


    AudioAttributes getAudioAttributes();

    int getAudioSessionId();

    float getSpeed();

    boolean setSpeed(float speed);
}
