/*
 * Channel with code 6, label lrd_sd and SDK name lrdsdk. Its event name is built on each call from
 * the KeyProvider key followed by fixed suffixes, so it follows any change in that key.
 */
package sdk.channel;

import app.settings.store.prefs.KeyProvider;

public class LrdChannel extends AttributionInfo {

    @Override
    public String getEventName() {
        return KeyProvider.getEncodedKey() + "_lr" + "_sn" + "_v1";
    }

    @Override
    public String getChannel() {
        return "lrd_sd";
    }

    @Override
    public String getSdkName() {
        return "lrdsdk";
    }

    @Override
    public int getCode() {
        return 6;
    }

    /**
     * Returns a new instance on each call, with no shared state.
     */
    public static LrdChannel create() {
        return new LrdChannel();
    }
}
