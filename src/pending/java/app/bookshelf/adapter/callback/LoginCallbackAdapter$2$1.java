package app.bookshelf.adapter.callback;

import app.bookshelf.AppContainer.BaseViewModel.AppUtils;
import app.bookshelf.adapter.data.BookRepository;
import app.bookshelf.adapter.observable.RefreshObservableRegistry;

import kotlin.jvm.internal.Intrinsics;

import app.net.cache.core.Crypto.LoginListener;
import app.net.cache.core.TaskRunner.AuthResult;

/**
 * Login callback with fetched user info
 */
public final class LoginCallbackAdapter$2$1 implements LoginListener {

    public final Callback2 callback;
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
        String token = result != null ? result.userId : null;
        // Logged-in user differs from the cached one: clear local data
        if (!Intrinsics.areEqual(token, userId)) {
            ClearDataCoroutine clearDataCoroutine = new ClearDataCoroutine(null);
            AppUtils.postOnce(clearDataCoroutine);
            return;
        }

        RefreshObservableRegistry.INSTANCE.getRefreshObservable(AppUtils.getContext())
                .getLiveData().postValue(Boolean.TRUE);
        BookRepository.INSTANCE.getLastUpdateTime();
    }

    @Override
    public void onLoginFailed(int errorCode, String message) {
        Callback2 cb = this.callback;
        if (cb != null) {
            cb.onLoginFailed(errorCode, message);
        }

        RefreshObservableRegistry.INSTANCE.getRefreshObservable(AppUtils.getContext())
                .getLiveData().postValue(Boolean.TRUE);
    }
}
