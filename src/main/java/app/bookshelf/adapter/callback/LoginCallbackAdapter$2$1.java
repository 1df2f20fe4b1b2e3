/*
 * Login listener used after the user-info fetch in IntRangeCheck. It first relays success or
 * failure to the optional Callback2. On success it compares the logged-in user id with the id
 * cached before the fetch. When they differ, it announces a user change and launches
 * ClearDataCoroutine, which posts the refresh itself after clearing. When they match, it posts the
 * refresh directly.
 */
package app.bookshelf.adapter.callback;

import app.bridge.core.util.AppUtils;
import app.bookshelf.adapter.data.BookRepository;
import app.reader.settings.init.AppContext;

import kotlin.jvm.internal.Intrinsics;

import app.login.core.LoginListener;
import app.account.store.AuthResult;
import app.core.equity.event.UserEvents;
import app.data.repo.UserInfo;

/**
 * Login callback with fetched user info
 */
public final class LoginCallbackAdapter$2$1 implements LoginListener {

    public final Callback2 callback;
    /**
     * Text from the fetch, or the error message when the fetch failed; passed on to
     * Callback2.onSuccess.
     */
    public final String info;
    public final String userId;

    public LoginCallbackAdapter$2$1(Callback2 callback, String info, String userId) {
        this.callback = callback;
        this.info = info;
        this.userId = userId;
    }

    @Override
    public void onPreLogin(int errorCode) {
        // noop
    }

    @Override
    public void onPrePrepare(int lastUpdateTime) {
        // noop
    }

    @Override
    public void onPrepareFinish() {
        // noop
    }

    @Override
    public void onLoginSuccess(AuthResult authResult) {
        Callback2 cb = this.callback;
        if (cb != null) {
            cb.onSuccess(info);
        }

        AuthResult result = authResult;
        // A null login result gives a null id.
        String token = result != null ? result.userId : null;
        // Logged-in user differs from the cached one: clear local data
        if (!Intrinsics.areEqual(token, userId)) {
            // Example: cached "a" and new "b", or cached null and new "b", take this branch; two
            // nulls count as equal and skip it.
            UserEvents.userChanged(new UserInfo(token));
            ClearDataCoroutine clearDataCoroutine = new ClearDataCoroutine(null);
            AppUtils.launchIo(clearDataCoroutine);
            // Returning here leaves the success post to ResultPostCoroutine after the data is
            // cleared, so it is not posted twice.
            return;
        }

        AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                .getSuccessCode().postValue(Boolean.TRUE);
        BookRepository.INSTANCE.getLastUpdateTime();
    }

    @Override
    public void onLoginFailed(int errorCode, String message) {
        Callback2 cb = this.callback;
        if (cb != null) {
            cb.onLoginFailed(errorCode, message);
        }

        // Failure still posts true, so observers waiting on the login are notified.
        AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                .getSuccessCode().postValue(Boolean.TRUE);
    }
}
