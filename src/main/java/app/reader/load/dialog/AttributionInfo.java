package app.reader.load.dialog;

/** Holds the callback of the mine tab's action dialog (app.reader.main.dialog.ActionDialog). */
public final class AttributionInfo {
    private AttributionInfo() {
    }

    /** Called once the dialog's action went through. */
    public interface AppContainer {
        void onComplete();
    }
}
