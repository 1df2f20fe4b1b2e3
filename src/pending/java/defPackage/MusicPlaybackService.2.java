package defPackage;

import android.app.Service;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import app.bridge.core.util.LogConfig;
import app.bridge.player.service.ControlActions;
import app.bridge.player.service.MediaPlayerInterface;
import app.bridge.player.service.PlaybackTypes;
import app.bridge.player.service.info.ServiceInfoFormatter;
import app.bridge.player.service.setup.ServiceSetup;

import kotlin.Lazy;
import app.ui.dialog.ByteTextHelper;

public final class MusicPlaybackService extends Service implements PlaybackController, ServiceCallback,
        MediaPlayerInterface.Listener,
        PlaylistLoader, KeyEventListener, ViewReadyListener {
    public volatile int currentIndex;
    // 音频焦点请求
    public AudioFocusRequest focusRequest;
    public final Lazy delegate;
    public final EventReceiver<MusicInfo> readerViewModel;
    public final HandlerThread workerThread;
    public final ArrayList<MusicInfo> playlist;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;

    @Override
    public float getSpeed() {
        MediaPlayerInterface.Player player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        return player.getSpeed();
    }

    @Override
    public boolean isPlaying() {
        MediaPlayerInterface.Player player = mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        return player.isPlaying();
    }

    @Override
    public boolean moveMediaItem(int fromIndex, int toIndex) {
        if (isValidIndex(fromIndex) && isValidIndex(toIndex) && fromIndex != toIndex) {
            // 记住当前播放的歌曲
            MusicInfo currentSong = getCurrentMusic();
            // 移动歌曲
            ArrayList list = playlist;
            list.add(toIndex, list.remove(fromIndex));
            if (currentSong != null) {
                // 重新定位当前播放的歌曲
                currentIndex = playlist.indexOf(currentSong);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean next() {
        PlaybackTypes.PlaybackMode mode = currentLoopMode;
        switch (mode) {
            case NORMAL:
                // 正常循环：下一首，已到末尾时不切换
                if (currentIndex + 1 < playlist.size()) {
                    return PlaybackController.DefaultImpls.moveTo(this,
                            currentIndex + 1, false, 2, null);
                }
                return false;
            case SHUFFLE:
                // 随机播放：随机选取一首
                return PlaybackController.DefaultImpls.moveTo(this,
                        RangesKt.random(RangesKt.until(0, playlist.size()), Random.Default),
                        false, 2, null);
            default:
                // 循环一首：重播当前歌曲
                return PlaybackController.DefaultImpls.moveTo(this,
                        currentIndex, false, 2, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlaybackTypes.LocalBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                            ServiceInfoFormatter.INSTANCE.format(this)));
        }
        ServiceSetup.INSTANCE.prepare(this);
        AudioFocusRequest request = null;
        // 初始化 MediaPlayer
        mediaPlayer = createPlayer(this, null, 1, null);
        // 初始化音频焦点请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
            MediaPlayerInterface.Player player = mediaPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            request = builder.setAudioAttributes(player.getAudioAttributes())
                    .setOnAudioFocusChangeListener(focusChangeListener).build();
        }
        focusRequest = request;
        workerThread.start();
        // 注册Wifi锁
        if (!getWifiLock().isHeld()) {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            getWifiLock().acquire();
        }
        // 注册广播接收器
        registerReceiver(readerViewModel, EventReceiver.Companion.intentFilter());
        registerReceiver(playerProvider,
                ControlActions.Filters.INSTANCE.create());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        try {
            // 释放音频焦点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioManager manager = getAudioManager();
                AudioFocusRequest request = focusRequest;
                Intrinsics.checkNotNull(request);
                manager.abandonAudioFocusRequest(request);
            } else {
                getAudioManager().abandonAudioFocus(focusChangeListener);
            }
            MediaPlayerInterface.Player player = mediaPlayer;
            if (player != null) {
                // 释放 MediaPlayer
                player.release();
                unregisterReceiver(readerViewModel);
                unregisterReceiver(playerProvider);
                // 退出线程
                workerThread.quit();
                // 释放WifiLock
                if (getWifiLock().isHeld()) {
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                                ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    getWifiLock().release();
                }
                // 清除池
                listeners.kill();
                progressCallbacks.kill();
                // 停止前台服务
                stopForeground(true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            // 销毁过程中的异常被忽略
            return;
        }
        throw null;
    }
}
