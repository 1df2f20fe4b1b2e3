/*
 * Holds the request spec that a parser reads from, and passes that spec's error text to an
 * overridable hook as soon as the spec is set.
 */
package app.device.parse;

import app.network.request2.RequestSpec;

public abstract class BaseParser<T> implements ResponseParser<T> {
    public RequestSpec spec;
    
    @Override
    public final void setSpec(RequestSpec requestSpec) {
        this.spec = requestSpec;
        // onError runs on every setSpec call, right after the field is assigned, so an override
        // can already read the spec through getSpec.
        onError(requestSpec.getError());
    }
    
    public final RequestSpec getSpec() {
        return this.spec;
    }
    
    public void onError(String text) {}
}
