/*
 * Wraps an Android MediaPlayer behind the Player interface, adding a prepared flag and an error
 * flag that gate most calls and filter callbacks. setDataSource resets both flags, picks a loading
 * route from the string's prefix, and calls prepareAsync. The MediaPlayer later reports back
 * through this object's callback methods, which forward to listener fields set by the
 * setOn...Listener methods. Most player calls catch any Throwable and return 0, false or 1.0
 * instead of throwing, so callers can't tell a failed call from an idle player.
 */
package app.player.service.playback.engine.media;

import app.util.KotlinResults;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import kotlin.Result;

import app.bridge.core.util.LogConfig;
import app.player.service.playback.engine.CoroutineIntrinsics;
import app.player.service.playback.engine.Continuation;
import app.player.service.playback.engine.StringDecoder;
import app.player.service.playback.engine.AnnotationDao;
import app.player.service.playback.engine.AppEnv;
import app.player.service.playback.engine.Player;
import app.player.service.playback.source.DataSource;
import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * One instance is registered as all five MediaPlayer callbacks, and each callback forwards only to
 * its own stored listener.
 */
public final class AudioPlayer implements Player, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Built once in the constructor and applied to the MediaPlayer; getAudioAttributes returns
     * this same object.
     */
    public final AudioAttributes SUCCESS_CODE;
    /**
     * Context used for the wake lock, content URIs and asset lookup in setDataSource.
     */
    public final Context baseUrl;
    /**
     * Used only by the second prefix branch of setDataSource, which hands the MediaPlayer a source
     * opened from it.
     */
    public final DataSource refreshObservable;

    /**
     * Prepared flag: set only in onPrepared and cleared by setDataSource and reset. When false,
     * position and duration return 0, speed returns 1.0, and pause, seekTo, setSpeed and start
     * return false without touching the MediaPlayer.
     */
    public boolean district;
    /**
     * Error flag: set in onError and cleared by start, reset and setDataSource. While it is true,
     * onCompletion does not forward, because MediaPlayer may call completion after an error it
     * considers unhandled.
     */
    public boolean onDataChanged;

    /**
     * Listener for onCompletion; this field, and the three below, is set by its setter and nulled
     * by release.
     */
    public CoroutineIntrinsics email;

    public AnnotationDao NO_CODE;

    public StringDecoder FAILURE_CODE;

    public Continuation findEquity;

    public AppEnv UNKNOWN_ERROR_CODE;

    /**
     * The wrapped player, created in the constructor and never replaced, so after release this
     * object can't be reused.
     */
    public final MediaPlayer company;

    /** Creates an {@link AudioPlayer} backed by a new {@link MediaPlayer}. */
    public AudioPlayer(final Context context,
    final Integer audioSessionId) {
        // The context is kept as given, while the data source builder receives the application
        // context, so that object does not hold an Activity.
        this.baseUrl = context;

        DataSource.Builder builder = new DataSource.Builder(context.getApplicationContext());
        builder.setDataSourceFactory(app.player.service.playback.source.StorageConfig.Builder.create(this.baseUrl.getApplicationContext()));
        this.refreshObservable = builder.build();
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);//设置音频用法
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        // Haptic muting and capture policy are builder methods added in API 29, so older devices
        // get attributes without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            attributesBuilder.setHapticChannelsMuted(true);
            attributesBuilder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE);//设置播放声音是否可以录音
        }
        this.SUCCESS_CODE = attributesBuilder.build();
        this.company = new MediaPlayer();
        try {
            Result.Companion companion4 = Result.Companion;
            // A session id can only be set while the player is idle, which it is right after
            // construction; any failure is caught and the player keeps its own session.
            if (audioSessionId != null) {
                this.company.setAudioSessionId(audioSessionId);
                KotlinResults.constructor_impl(Unit.INSTANCE);
            } else {
                KotlinResults.constructor_impl(Unit.INSTANCE);
            }
        } catch (final Throwable found) {
            Result.Companion companion5 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(found));
        }
        // A partial wake lock keeps the CPU running during playback with the screen off;
        // MediaPlayer needs the WAKE_LOCK permission for this.
        this.company.setWakeMode(this.baseUrl, PowerManager.PARTIAL_WAKE_LOCK);
        this.company.setAudioAttributes(this.SUCCESS_CODE);
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return this.SUCCESS_CODE;
    }

    @Override
    public int getAudioSessionId() {
        // Returns 0 if the MediaPlayer throws, for example after release.
        try {
            Result.Companion companion2 = Result.Companion;
            return this.company.getAudioSessionId();
        } catch (final Throwable query) {
            Result.Companion companion3 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(query));
            return 0;
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            Result.Companion companion = Result.Companion;
            // Before onPrepared the position is reported as 0 rather than asking the MediaPlayer,
            // which could throw in that state.
            return this.district ? this.company.getCurrentPosition() : 0;
        } catch (final Throwable localThrowable) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
            return 0;
        }
    }

    @Override
    public int getDuration() {
        try {
            Result.Companion companion = Result.Companion;
            // Same rule as getCurrentPosition: 0 until prepared or when the MediaPlayer throws.
            return this.district ? this.company.getDuration() : 0;
        } catch (final Throwable localThrowable) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
            return 0;
        }
    }

    @Override
    public float getSpeed() {
        // Below API 23 there are no PlaybackParams, so 1.0 is returned; it is also returned when
        // unprepared or when reading the params throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Result.Companion companion = Result.Companion;
                if (this.district) {
                    return this.company.getPlaybackParams().getSpeed();
                }
                KotlinResults.constructor_impl(Unit.INSTANCE);
            } catch (final Throwable query) {
                Result.Companion companion3 = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(query));
            }
        }
        return 1.0f;
    }

    @Override
    public boolean isPlaying() {
        try {
            Result.Companion companion = Result.Companion;
            // Returns false instead of throwing when the MediaPlayer is in a state that rejects
            // the query.
            return this.company.isPlaying();
        } catch (final Throwable localThrowable) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
            return false;
        }
    }

    @Override
    public void onBufferingUpdate(final MediaPlayer mediaPlayer, final int n) {
        // The second argument is the buffered percentage from MediaPlayer and is forwarded
        // unchanged.
        final AppEnv uknown_ERROR_CODE = this.UNKNOWN_ERROR_CODE;
        if (uknown_ERROR_CODE != null) {
            uknown_ERROR_CODE.onBuffering(this, n);
        }
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + this.district + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + this.onDataChanged);
        }
        // Completion is forwarded only for a prepared source with no error since the last start,
        // reset or setDataSource; a completion that follows an error is dropped here.
        if (this.district && !this.onDataChanged) {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            }
            final CoroutineIntrinsics completionListener = this.email;
            if (completionListener != null) {
                completionListener.onPlaybackCompleted(this);
            }
        }
    }

    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int n, final int n2) {
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + n + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + n2);
        }
        // The flag is set before the listener runs, so the completion MediaPlayer may send next is
        // filtered out even if the listener returns false.
        this.onDataChanged = true;
        final Continuation findEquity = this.findEquity;
        // With no listener, false tells MediaPlayer the error was not handled, which can lead it
        // to call onCompletion; the error flag set above suppresses that.
        if (findEquity == null) {
            return false;
        }
        int n3 = n;
        if (n == 100) {
            n3 = 100;
        }
        return findEquity.onError(this, n3, n2);
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // The flag is set before the listener runs, so a listener that calls start or seekTo from
        // onPrepared passes the prepared check.
        this.district = true;
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
        final StringDecoder failure_CODE = this.FAILURE_CODE;
        if (failure_CODE != null) {
            failure_CODE.onPrepared(this);
        }
    }

    @Override
    public void onSeekComplete(final MediaPlayer mediaPlayer) {
        final AnnotationDao no_CODE = this.NO_CODE;
        if (no_CODE != null) {
            no_CODE.onSeekComplete(this);
        }
    }

    @Override
    public boolean pause() {
        // Returns false without calling MediaPlayer when unprepared; otherwise the result is the
        // success check on the wrapper built from the pause attempt.
        if (!this.district) {
            return false;
        }
        Object found = null;
        try {
            Result.Companion companion2 = Result.Companion;
            this.company.pause();
            found = KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (final Throwable localThrowable) {
            Result.Companion companion3 = Result.Companion;
            found = KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
        }
        return KotlinResults.isSuccess_impl(found);
    }

    @Override
    public void release() {
        // The chained assignment nulls the prepared, buffering and seek listeners; the next two
        // lines clear the rest, all before the MediaPlayer is released.
        this.FAILURE_CODE = (StringDecoder)(this.UNKNOWN_ERROR_CODE = (AppEnv)(this.NO_CODE = null));
        this.email = null;
        this.findEquity = null;
        this.company.release();
    }

    @Override
    public void reset() {
        // Clearing both flags mirrors MediaPlayer returning to idle, so every gated call returns
        // false until a new source is prepared.
        this.onDataChanged = (this.district = false);
        this.company.reset();
    }

    @RequiresApi(26)
    @Override
    public boolean seekTo(final int n) {
        if (!this.district) {
            return false;
        }
        Object found = null;
        try {
            Result.Companion companion = Result.Companion;
            // Below API 26 the one-argument seek is used; from API 26 SEEK_CLOSEST_SYNC seeks to
            // the sync frame nearest the target. A seek of 30000 lands on whichever key frame is
            // closest to 30 s.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.company.seekTo(n);
            } else {
                this.company.seekTo(n, MediaPlayer.SEEK_CLOSEST_SYNC);
            }
            found = KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (final Throwable localThrowable) {
            final Result.Companion companion2 = Result.Companion;
            found = KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
        }
        return KotlinResults.isSuccess_impl(found);
    }

    @Override
    public boolean setSpeed(final float speed) {
        // Returns true only when prepared, on API 23 or higher, and setPlaybackParams did not
        // throw; an exception is printed and gives false.
        if (!this.district) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                final PlaybackParams playbackParams = this.company.getPlaybackParams();
                playbackParams.setSpeed(speed);
                // The params are read back and modified, so pitch and other settings already on
                // the player are kept while only speed changes.
                this.company.setPlaybackParams(playbackParams);
                return true;
            }
            catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean start() {
        if (!this.district) {
            return false;
        }
        // Starting clears the error flag, so a later natural end of playback is forwarded to the
        // completion listener again.
        this.onDataChanged = false;
        Object found = null;
        try {
            Result.Companion companion = Result.Companion;
            this.company.start();
            found = KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (final Throwable localThrowable) {
            Result.Companion companion2 = Result.Companion;
            found = KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
        }
        return KotlinResults.isSuccess_impl(found);
    }

    @Override
    public boolean stop() {
        // Unlike start and pause there is no prepared check; MediaPlayer's own state check
        // decides, and a throw becomes false.
        Object found = null;
        try {
            Result.Companion companion = Result.Companion;
            this.company.stop();
            found = KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (final Throwable localThrowable) {
            Result.Companion companion2 = Result.Companion;
            found = KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
        }
        return KotlinResults.isSuccess_impl(found);
    }

    @Override
    public boolean isPrepared() {
        return this.district;
    }

    /**
     * The stored listener and the MediaPlayer registration stay in step: passing null unregisters
     * this object, so MediaPlayer stops calling onError. The four setters below follow the same
     * pattern.
     */
    public void setOnErrorListener(final Continuation findEquity) {
        this.findEquity = findEquity;
        MediaPlayer mediaPlayer = this.company;
        AudioPlayer baseUrl;
        if (findEquity == null) {
            baseUrl = null;
        } else {
            baseUrl = this;
        }
        mediaPlayer.setOnErrorListener(baseUrl);
    }

    public void setOnPreparedListener(final StringDecoder failure_CODE) {
        this.FAILURE_CODE = failure_CODE;
        MediaPlayer mediaPlayer = this.company;
        AudioPlayer baseUrl;
        if (failure_CODE == null) {
            baseUrl = null;
        } else {
            baseUrl = this;
        }
        mediaPlayer.setOnPreparedListener(baseUrl);
    }

    @Override
    public boolean setDataSource(final String s) {
        try {
            this.district = false;
            this.onDataChanged = false;
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            }
            this.company.reset();

            // The source is loaded differently depending on its prefix.
            if (StringsKt.startsWith(s, ByteTextHelper.toText(new byte[] {}, new byte[] {}), false)) {
                // This branch treats the string as a URI and resolves it through the context's
                // content resolver.
                this.company.setDataSource(this.baseUrl, Uri.parse(s));
            } else if (StringsKt.startsWith(s, ByteTextHelper.toText(new byte[] {}, new byte[] {}), false)) {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
                }
                // The source is opened by the DataSource built in the constructor, with its
                // defaulted second argument.
                this.company.setDataSource(DataSource.openSource$default(this.refreshObservable, s, false, 2, (Object)null));
            } else if (StringsKt.startsWith(s, ByteTextHelper.toText(new byte[] {}, new byte[] {}), false)) {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
                }
                try {
                    final Result.Companion companion = Result.Companion;
                    // An asset descriptor points into the packaged app file, so the start offset
                    // and length are needed to read only this asset.
                    final AssetFileDescriptor openFd = this.baseUrl.getAssets().openFd(s);
                    this.company.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                    KotlinResults.constructor_impl(Unit.INSTANCE);
                } catch (final Throwable localThrowable) {
                    final Result.Companion companion2 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
                }
            } else {
                // This prefix returns right away without setting a source or preparing, so the
                // prepared flag stays false and no onPrepared follows.
                if (StringsKt.startsWith(s, ByteTextHelper.toText(new byte[] {}, new byte[] {}), false)) {
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
                    }
                    return true;
                }
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}));
                }

                // Any string matching none of the prefixes is passed to MediaPlayer as a path or
                // URL.
                this.company.setDataSource(s);
            }
            try {
                Result.Companion companion4 = Result.Companion;
                // Preparation finishes later on MediaPlayer's callback: onPrepared sets the
                // prepared flag, or onError sets the error flag.
                this.company.prepareAsync();
                KotlinResults.constructor_impl(Unit.INSTANCE);
            } catch (final Throwable localThrowable2) {
                Result.Companion companion5 = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable2));
            }
            return true;
        } catch (Throwable thrown) {
            // The return type lets this be written as a throw, while the helper itself throws the
            // original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean setLooping(final boolean looping) {
        try {
            final Result.Companion companion = Result.Companion;
            // Returns true even if setLooping threw, so the result does not report failure.
            this.company.setLooping(looping);
            KotlinResults.constructor_impl(Unit.INSTANCE);
        }
        catch (Throwable localThrowable) {
            final Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
        }
        return true;
    }

    public void setOnSeekCompleteListener(final AnnotationDao no_CODE) {
        this.NO_CODE = no_CODE;
        MediaPlayer mediaPlayer = this.company;
        AudioPlayer baseUrl;
        if (no_CODE == null) {
            baseUrl = null;
        } else {
            baseUrl = this;
        }
        mediaPlayer.setOnSeekCompleteListener(baseUrl);
    }

    public void setOnBufferingUpdateListener(final AppEnv uknown_ERROR_CODE) {
        this.UNKNOWN_ERROR_CODE = uknown_ERROR_CODE;
        MediaPlayer mediaPlayer = this.company;
        AudioPlayer baseUrl;
        if (uknown_ERROR_CODE == null) {
            baseUrl = null;
        } else {
            baseUrl = this;
        }
        mediaPlayer.setOnBufferingUpdateListener(baseUrl);
    }

    public void setOnCompletionListener(final CoroutineIntrinsics completionListener) {
        this.email = completionListener;
        MediaPlayer mediaPlayer = this.company;
        AudioPlayer baseUrl;
        if (completionListener == null) {
            baseUrl = null;
        } else {
            baseUrl = this;
        }
        mediaPlayer.setOnCompletionListener(baseUrl);
    }

    @Override
    public boolean setVolume(final float n, final float n2) {
        try {
            final Result.Companion companion = Result.Companion;
            // Left and right channel gains are passed straight through; as with setLooping, the
            // result is true whether or not the call threw.
            this.company.setVolume(n, n2);
            KotlinResults.constructor_impl(Unit.INSTANCE);
        }
        catch (Throwable localThrowable) {
            final Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(localThrowable));
        }
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime and T is inferred as RuntimeException at
        // the call site, so the original Throwable, checked or not, propagates without a throws
        // clause.
        throw (T) thrown;
    }
}
