/*
 * Stand-in for the analytics SDK's event builder (not served by a registry): an event keeps the fields
 * its setters are given, build() closes it and send() hands it to the analytics logger stand-in
 * (app.cache.session.Listener), which keeps it in memory where the SDK would upload it.
 */
package app.gson.cache.event;

import android.os.Bundle;

import app.cache.session.ListenerFactory;

public abstract class TrackEvent<T extends TrackEvent<T>> {
    public final Bundle fields = new Bundle();
    private String eventType = "";

    @SuppressWarnings("unchecked")
    private T put(String key, String value) {
        fields.putString(key, value);
        return (T) this;
    }

    public void setEventType(String eventType) { this.eventType = eventType; }
    public void setName(String name) { put("name", name); }
    public void setSource(String source) { put("source", source); }
    public void setContent(String content) { put("content", content); }
    public void setExtra(String extra) { put("extra", extra); }
    public void setResult(String result) { put("result", result); }
    public void setStatus(String status) { put("status", status); }
    public void setState(String state) { put("state", state); }
    public void setTime(long time) { fields.putLong("time", time); }

    @SuppressWarnings("unchecked")
    public T build() {
        return (T) this;
    }

    public void send() {
        ListenerFactory.create(eventType).onEvent(0, fields);
    }
}
