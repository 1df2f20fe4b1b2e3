package app.lifecycle.modules;

/** The attribution SDK's status: STATE_READY once the attribution came (AttributionInfoHolder.getStatus). */
public interface AttributionCallback {
    int STATE_READY = 1;
}
