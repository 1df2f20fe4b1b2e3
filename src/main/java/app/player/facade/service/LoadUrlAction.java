/*
 * Captures a URL at construction and, when applied to an IMusicPlayer, passes it to loadUrl and
 * returns that call's Boolean result.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadUrlAction extends Lambda<Boolean> implements Function1<IMusicPlayer, Boolean> {
    public final String $url;

    public LoadUrlAction(String str) {
        super(1);
        this.$url = str;
    }

    @Override
    public final Boolean invoke(IMusicPlayer iMusicPlayer) {
        return iMusicPlayer.loadUrl(this.$url);
    }
}
