package outcome.core.model;

/** The outcome of a step that may have failed: its value, or the error that stopped it. */
public final class Outcome<T> {
    public final T value;
    public final Throwable error;

    public Outcome(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    /** The value, or null when the step failed. */
    public T getOrNull() {
        return error == null ? value : null;
    }
}
