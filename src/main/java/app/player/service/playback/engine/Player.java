package app.player.service.playback.engine;

import android.media.AudioAttributes;

/** The audio engine under the playback service (AudioPlayer over android.media.MediaPlayer). */
public interface Player {
    AudioAttributes getAudioAttributes();

    int getAudioSessionId();

    int getCurrentPosition();

    int getDuration();

    float getSpeed();

    boolean isPlaying();

    boolean isPrepared();

    boolean pause();

    void release();

    void reset();

    boolean seekTo(int position);

    boolean setDataSource(String source);

    boolean setLooping(boolean looping);

    boolean setSpeed(float speed);

    boolean setVolume(float left, float right);

    boolean start();

    boolean stop();
}
