package app.core.equity.event;

import java.util.concurrent.CopyOnWriteArrayList;

import app.bridge.core.util.AppUtils;
import app.core.reader.viewmodel.ReaderEventHub;
import app.data.repo.UserInfo;
import app.data.repo.UserManager;

/**
 * Tells the listeners that the signed-in user changed; the account layer calls userChanged when a
 * sign-in brings another user than the one before. The open reader and comment list hear it as
 * their hub's userChanged.
 */
public final class UserEvents {
    private static final CopyOnWriteArrayList<UserManager.OnUserChangeListener> listeners = new CopyOnWriteArrayList<>();

    private UserEvents() {
    }

    public static void addListener(UserManager.OnUserChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void userChanged(UserInfo userInfo) {
        for (UserManager.OnUserChangeListener listener : listeners) {
            listener.onUserChanged(userInfo);
        }
        ReaderEventHub.get(AppUtils.INSTANCE.eventScope()).getUserChanged().postValue(Boolean.TRUE);
    }
}
