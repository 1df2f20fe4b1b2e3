/* Stand-in for one of the analytics SDK's events (see TrackEvent). */
package app.gson.cache.event;

public final class ReportEvent extends TrackEvent<ReportEvent> {
    public void setValues(String values) { fields.putString("values", values); }
}
