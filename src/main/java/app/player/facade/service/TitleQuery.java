/*
 * Reads the current title from an IMusicPlayer via a stateless function object, so the same query
 * can be applied to any player instance.
 */
package app.player.facade.service;

import app.player.service.IMusicPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleQuery extends Lambda<String> implements Function1<IMusicPlayer, String> {
    public static final TitleQuery INSTANCE = new TitleQuery();

    public TitleQuery() {
        super(1);
    }

    @Override
    public final String invoke(IMusicPlayer player) {
        return player.getCurrentTitle();
    }
}
