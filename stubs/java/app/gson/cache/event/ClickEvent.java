/* Stand-in for one of the analytics SDK's events (see TrackEvent). */
package app.gson.cache.event;

public final class ClickEvent extends TrackEvent<ClickEvent> {
}
