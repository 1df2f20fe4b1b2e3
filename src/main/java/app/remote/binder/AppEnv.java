package app.remote.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.ui.dialog.ByteTextHelper;

public interface AppEnv extends IInterface {

    abstract class AppEnvStub extends Binder implements AppEnv
    {
        public static final String DESCRIPTOR = ByteTextHelper.toText(new byte[]{}, new byte[]{});

        public static AppEnv asInterface(IBinder binder)
        {
            if (binder == null)
                return null;

            IInterface intf = binder.queryLocalInterface(DESCRIPTOR);

            if (intf != null && intf instanceof AppEnv)
                return (AppEnv) intf;

            return new AppEnvProxy(binder);
        }

        public static class AppEnvProxy implements AppEnv
        {
            public IBinder remote;

            public AppEnvProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
