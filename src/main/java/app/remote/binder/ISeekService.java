/*
 * Defines a single-method Binder IPC contract that passes a start and end pair of longs.
 * SeekServiceStub.onTransact unpacks the two values and calls setBounds. SeekServiceProxy packs
 * them, and when transact returns false it redirects to the static fallback in
 * SeekServiceProxy.baseUrl, if one is set.
 */
package app.remote.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.dialog.ByteTextHelper;

public interface ISeekService extends IInterface {

    void setBounds(long start, long end) throws RemoteException;

    abstract class SeekServiceStub extends Binder implements ISeekService
    {
        /**
         * Used for the local lookup in asInterface, for enforceInterface and for the
         * INTERFACE_TRANSACTION reply.
         */
        public static final String DESCRIPTOR = ByteTextHelper.toText(new byte[]{}, new byte[]{});

        /**
         * The only call code, so any other value reaching onTransact falls through to Binder's
         * default handling.
         */
        static final int TRANSACTION_setBounds = IBinder.FIRST_CALL_TRANSACTION;

        public SeekServiceStub()
        {
            this.attachInterface(this, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        public static ISeekService asInterface(IBinder binder)
        {
            if (binder == null)
                return null;

            IInterface intf = binder.queryLocalInterface(DESCRIPTOR);

            if (intf != null && intf instanceof ISeekService)
                return (ISeekService) intf;

            return new SeekServiceProxy(binder);
        }

        /**
         * Returns the fallback shared by all proxies, or null when none has been assigned.
         */
        public static ISeekService getDefaultImpl() {
            return SeekServiceProxy.baseUrl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            if (code == TRANSACTION_setBounds) {
                data.enforceInterface(descriptor);
                // Reads start before end in separate statements so the values match the order the
                // proxy writes them.
                long start = data.readLong();
                long end = data.readLong();
                setBounds(start, end);
                reply.writeNoException();
                return true;
            }

            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class SeekServiceProxy implements ISeekService
        {
            // Fallback implementation used when the remote transaction is not handled
            public static ISeekService baseUrl;

            public IBinder remote;

            public SeekServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setBounds(long start, long end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    data.writeLong(start);
                    data.writeLong(end);

                    // A false result means the receiver did not handle the code. With a fallback
                    // present, the call goes to the fallback and returns early. Otherwise
                    // readException rethrows any exception the stub reported, and RemoteException
                    // propagates because setBounds declares it.
                    boolean b = remote.transact(TRANSACTION_setBounds, data, reply, 0);

                    if (!b && getDefaultImpl() != null) {
                        getDefaultImpl().setBounds(start, end);
                        return;
                    }

                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
