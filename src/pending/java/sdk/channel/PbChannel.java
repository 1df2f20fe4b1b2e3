/*
 * Channel with code 0 and label pb_ch, whose event name is rebuilt on each call from the
 * KeyProvider key followed by fixed suffixes.
 */
package sdk.channel;

import app.settings.store.prefs.KeyProvider;

public class PbChannel extends AnnotationDao {
    /**
     * Returns a new instance on every call, so callers share no state.
     */
    public static PbChannel create() {
        return new PbChannel();
    }

    @Override
    public String getEventName() {
        return KeyProvider.getEncodedKey() + "_pb" + "_el" + "_v1";
    }

    @Override
    public String getChannel() {
        return "pb_ch";
    }

    @Override
    public int getCode() {
        return 0;
    }
}
