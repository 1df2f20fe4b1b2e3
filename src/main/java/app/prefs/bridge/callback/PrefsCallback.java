/*
 * Defines a Binder callback that tells a client which preferences file and key changed.
 * asInterface turns an IBinder into a PrefsCallback. It returns the object itself when that object
 * lives in the same process, and otherwise wraps it in Proxy, which marshals each onChanged call
 * into a Parcel and sends it across the Binder.
 */
package app.prefs.bridge.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.ui.dialog.ByteTextHelper;

public interface PrefsCallback extends IInterface {

    void onChanged(final String prefs, final String key) throws RemoteException;

    abstract class Stub extends Binder implements PrefsCallback {

        public static final String DESCRIPTOR = ByteTextHelper.decode(new byte[]{}, new byte[]{});

        public static PrefsCallback asInterface(final IBinder iBinder) {
            if (iBinder == null) return null;
            // A non-null result means the binder is a local object registered under DESCRIPTOR, so
            // calls skip marshalling.
            final IInterface iInterface = iBinder.queryLocalInterface(Stub.DESCRIPTOR);
            if (iInterface != null && iInterface instanceof PrefsCallback) {
                return (PrefsCallback)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static final class Proxy implements PrefsCallback {

            public IBinder remote;

            public Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onChanged(final String prefs, final String key) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel recycle = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    obtain.writeString(prefs);
                    obtain.writeString(key);
                    // Transaction code 1 with flags 0 is a blocking call, and readException then
                    // rethrows any exception the remote side wrote into the reply.
                    remote.transact(1, obtain, recycle, 0);
                    recycle.readException();
                }
                finally {
                    recycle.recycle();
                    obtain.recycle();
                }
            }
        }

    }
}
