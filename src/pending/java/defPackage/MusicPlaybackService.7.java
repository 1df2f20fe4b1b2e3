package defPackage;

import app.util.KotlinResults;

import android.app.Service;
import android.net.wifi.WifiManager;
import android.os.HandlerThread;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import app.ui.dialog.ByteTextHelper;
import musiclib.player.service.core.callback.PlayerCallback;
import musiclib.player.service.core.callback.PlayerListener;
import musiclib.player.service.core.engine.AudioEngine;
import musiclib.player.service.core.engine.EngineListener;
import musiclib.player.service.core.engine.impl.DefaultAudioEngine;
import musiclib.player.service.core.mode.PlayMode;
import musiclib.player.service.core.mode.PlayModeStore;
import musiclib.player.service.core.model.AudioItem;

public final class MusicPlaybackService extends Service implements PlaybackController,
        MusicQueue,
        EngineListener,
        CompletionListener, ErrorListener, StateListener {
    public volatile int currentIndex;
    public final Lazy wifiLockLazy;
    public final HandlerThread workerThread;
    public final Lazy audioManager;
    public final ArrayList<MusicInfo> playlist;
    public float volume;
    public boolean paused;
    public String title;

    // Picks the track to go back to according to the current play mode.
    @Override
    public boolean playPrevious() {
        PlayMode mode = this.playMode;
        switch (mode) {
            case ORDER:
                if (this.currentIndex != 0) {
                    return PlaybackController.DefaultImpls.playAt$default(this, this.currentIndex - 1, false, 2, null);
                }
                return false;
            case SHUFFLE:
                return PlaybackController.DefaultImpls.playAt$default(this,
                        RangesKt.random(RangesKt.until(0, this.playlist.size()), Random.Default), false, 2, null);
            default:
                return PlaybackController.DefaultImpls.playAt$default(this, this.currentIndex, false, 2, null);
        }
    }

    @Override
    public boolean unregisterCallback(PlayerCallback callback) {
        boolean unregistered = this.callbacks.unregister(callback);
        if (this.callbacks.getRegisteredCallbackCount() == 0) {
            PlayModeStore.INSTANCE.save(snapshotState());
        }
        return unregistered;
    }

    public final boolean isValidIndex(int index) {
        return index >= 0 && index < this.playlist.size();
    }

    @Override
    public boolean setSourceUri(String uri) {
        this.title = uri;
        return true;
    }

    @Override
    public boolean setPlaylist(AudioItem[] items) {
        return setPlaylist((MusicInfo[]) items);
    }

    @Override
    public MusicInfo getMusicInfo(int index) {
        if (this.isValidIndex(index)) {
            return this.playlist.get(index);
        }
        return null;
    }

    @Override
    public boolean clearPlaylist() {
        AudioEngine player = this.mediaPlayer;
        if (player != null) {
            player.reset();
            this.playlist.clear();
            return true;
        }
        // The player is initialized lazily; using it before that is an error.
        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[0], new byte[0]));
        throw null;
    }

    public final void broadcast(Function1<? super PlayerListener, Unit> action) {
        try {
            Result.Companion companion = Result.Companion;
            int count = this.listeners.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    action.invoke(this.listeners.getBroadcastItem(i));
                }
            } finally {
                this.listeners.finishBroadcast();
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    @Override
    public String getSourceUri() {
        return this.title;
    }

    public final AudioEngine createPlayer(Integer type) {
        DefaultAudioEngine player = new DefaultAudioEngine(this.getApplicationContext(), type);
        player.setPreparedListener(this);
        player.setCompletionListener(this);
        player.setErrorListener(this);
        player.setStateListener(this);
        player.setBufferingListener(this);
        return player;
    }

    @Override
    public boolean setPlayState(PlayMode mode) {
        if (this.playMode != mode) {
            AudioEngine player = this.mediaPlayer;
            if (player != null) {
                player.setLooping(mode == PlayMode.REPEAT_ONE);
                this.playMode = mode;
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[0], new byte[0]));
            throw null;
        }
        return false;
    }

    public boolean addToQueue(MusicInfo ... infos) {
        boolean empty = infos.length == 0;
        if (empty) {
            return false;
        }
        this.playlist.clear();
        CollectionsKt.addAll(this.playlist, infos);
        return true;
    }

    public final WifiManager.WifiLock getWifiLock() {
        return (WifiManager.WifiLock) this.wifiLockLazy.getValue();
    }

}
