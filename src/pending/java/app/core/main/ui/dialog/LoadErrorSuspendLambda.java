/*
 * Reacts to a bound service's connection by updating shared login state. On connect it flags the
 * stored attribution pair, writes the user id and an auth value to AppEnv.baseUrl, calls the held
 * DAO and posts 1 to the login state. On disconnect it posts -1.
 */
package app.core.main.ui.dialog;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.Pair;

import app.ui.dialog.ByteTextHelper;
import app.core.main.config.AppEnv;
import app.core.main.config.model.AttributionInfo;
import app.bridge.core.util.ReaderPrefsStore;

public final class LoadErrorSuspendLambda implements ServiceConnection {
    public final AnnotationDao annotationDao;

    public LoadErrorSuspendLambda(AnnotationDao annotationDao) {
        this.annotationDao = annotationDao;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LoginCallback loginCallback = LoginCallback.INSTANCE;
        Pair oldValue = LoginCallback.getAttribution();
        // Keeps the first element of any existing pair, using null when none is set, and sets only
        // the second element to TRUE.
        LoginCallback.setAttribution(new Pair<>((oldValue == null ? null : (AttributionInfo) oldValue.getFirst()), Boolean.TRUE));
        AppEnv.baseUrl.setYoungTip(LoginCallback.getUserId());
        this.annotationDao.INSTANCE();
        LoginCallback.INSTANCE.getLoginState().postValue(1);
        // The result of putString in ReaderPrefsStore becomes the auth value, so the store write
        // runs before setAuth.
        AppEnv.baseUrl.setAuth(ReaderPrefsStore.INSTANCE.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{})));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LoginCallback.INSTANCE.getLoginState().postValue(-1);
    }
}
