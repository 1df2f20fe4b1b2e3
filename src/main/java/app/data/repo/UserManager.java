package app.data.repo;

/** The user change listener that UserEvents calls. */
public final class UserManager {
    private UserManager() {
    }

    public interface OnUserChangeListener {
        void onUserChanged(UserInfo userInfo);
    }
}
