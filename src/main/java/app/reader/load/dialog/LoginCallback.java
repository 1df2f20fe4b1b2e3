package app.reader.load.dialog;

/** Holds the callback of the mine tab's invite code dialog (app.reader.main.dialog.ChoiceDialog). */
public final class LoginCallback {
    private LoginCallback() {
    }

    /** Called once the invite code was exchanged. */
    public interface AppContainer {
        void onComplete();
    }
}
