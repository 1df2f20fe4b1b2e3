/*
 * Channel with code 7, label apm_sd and SDK name mpasdk. Its event name is built on each call from
 * the KeyProvider key followed by fixed suffixes, so it follows any change in that key.
 */
package sdk.channel;

import app.settings.store.prefs.KeyProvider;

public class ApmChannel extends AttributionInfo{

    @Override
    public String getEventName() {
        return KeyProvider.getEncodedKey() + "_ap" + "_sn" + "_v1";
    }

    @Override
    public String getChannel() {
        return "apm_sd";
    }

    @Override
    public String getSdkName() {
        return "mpasdk";
    }

    @Override
    public int getCode() {
        return 7;
    }

    /**
     * Returns a new instance on each call, with no shared state.
     */
    public static ApmChannel create() {
        return new ApmChannel();
    }
}
