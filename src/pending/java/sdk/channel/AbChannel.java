/*
 * Channel with code 1 and label ab_ch, whose event name is rebuilt on each call from the
 * KeyProvider key followed by fixed suffixes.
 */
package sdk.channel;

import app.settings.store.prefs.KeyProvider;

public class AbChannel extends AnnotationDao {
    @Override
    public String getEventName() {
        return KeyProvider.getEncodedKey() + "_ab" + "_el" + "_v1";
    }

    @Override
    public String getChannel() {
        return "ab_ch";
    }

    @Override
    public int getCode() {
        return 1;
    }

    /**
     * Returns a new instance on every call, so callers share no state.
     */
    public static AbChannel create() {
        return new AbChannel();
    }
}
