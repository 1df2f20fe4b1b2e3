package app.player.service.client.api;

import android.content.ContextWrapper;

/** What bindService hands back once the playback service is bound: the context that holds the binding. */
public final class AnnotationDao {
    public final ContextWrapper context;

    public AnnotationDao(ContextWrapper context) {
        this.context = context;
    }
}
