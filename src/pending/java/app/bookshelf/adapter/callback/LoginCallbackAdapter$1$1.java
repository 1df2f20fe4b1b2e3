package app.bookshelf.adapter.callback;

import app.bookshelf.AppContainer.BaseViewModel.AppUtils;
import app.bookshelf.adapter.data.BookRepository;
import app.bookshelf.adapter.observable.RefreshObservableRegistry;

import app.net.cache.core.Crypto.LoginListener;
import app.net.cache.core.TaskRunner.AuthResult;

/**
 * Login callback implementation inside SyncCallback
 */
public final class LoginCallbackAdapter$1$1 implements LoginListener {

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
        RefreshObservableRegistry.INSTANCE.getRefreshObservable(AppUtils.getContext())
                .getLiveData().postValue(Boolean.TRUE);
        BookRepository.INSTANCE.getLastUpdateTime();
    }

    @Override
    public void onLoginFailed(int errorCode, String message) {
        RefreshObservableRegistry.INSTANCE.getRefreshObservable(AppUtils.getContext())
                .getLiveData().postValue(Boolean.TRUE);
    }
}
