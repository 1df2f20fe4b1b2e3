/*
 * Defines the client contract for prepare, start login and attribution loading, plus a factory
 * that picks an implementation by an integer type. create wraps the Context in a holder chosen by
 * type and passes it to build. build validates the type and maps it to one concrete client. Each
 * client receives the same AppEnv and type it was built with.
 */
package app.login.core;

import android.content.Context;
import android.os.Bundle;

import app.login.bundle.AppClock;
import app.login.core.providers.AnnotationDao;
import app.login.core.providers.AppContext;
import app.login.core.providers.AttributionInfo;
import app.login.core.providers.LoginCallback;
import app.login.core.util.LoginStartActivity;
import app.login.core.providers.PlatformLoginClient;
import app.login.core.providers.ProviderHolder;
import app.login.core.providers.StringDecoder;
import app.model.error.CodedException;
import app.ui.dialog.ByteTextHelper;
public interface AuthClient {

    void prepare(LoginListener loginListener);

    void startLogin(Bundle bundle, LoginListener listener);

    void loadAttribution(String uid, LoginListener listener);


    class Factory {

        public static AuthClient create(Context context, int type) {
            // Type 11 keeps the plain context; every other type expects an Activity.
            return AuthClient.Factory.build(type == 11 ? new ContextHolder(context)
                    : new ActivityContextHolder(context), type);
        }

        /**
         * A type that AppClock rejects throws a CodedException carrying that type. A type that
         * passes the check but has no case falls to default and returns null, so callers must
         * check for null. For example, create(ctx, 11) builds a ContextHolder and returns a
         * LoginCallback.
         */
        public static AuthClient build(AppEnv appEnv, int type) {

            if (!AppClock.isValidType(type)) {
                throw new CodedException(type, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }

            switch (type) {
                case 3:
                    return new ProviderHolder(appEnv, type);
                case 7:
                    return new StringDecoder(appEnv, type);
                case 8:
                    return new AttributionInfo(appEnv, type);
                case 9:
                    return new LoginStartActivity(appEnv, type);
                case 11:
                    return new LoginCallback(appEnv, type);
                case 12:
                    return new PlatformLoginClient(appEnv, type);
                case 14:
                    return new AnnotationDao(appEnv, type);
                case 15:
                    return new AppContext(appEnv, type);
                default:
                    return null;
            }

        }
    }
}
