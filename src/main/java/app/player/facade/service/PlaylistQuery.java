/*
 * Reads the player's playlist as a function of an IMusicPlayer; invoke narrows the declared List<?
 * extends MusicInfo> result to List<MusicInfo>, which Java accepts as a covariant override.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistQuery extends Lambda<List<? extends MusicInfo>> implements Function1<IMusicPlayer, List<? extends MusicInfo>> {
    public static final PlaylistQuery INSTANCE = new PlaylistQuery();

    public PlaylistQuery() {
        super(1);
    }

    @Override
    public final List<MusicInfo> invoke(IMusicPlayer player) {
        return player.getPlaylist();
    }
}
