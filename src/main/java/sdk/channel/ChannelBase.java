/*
 * Declares what every channel supplies: an event name, a channel label and an integer code.
 */
package sdk.channel;

public abstract class ChannelBase {
    public abstract String getEventName();

    public abstract String getChannel();

    public abstract int getCode();
}
