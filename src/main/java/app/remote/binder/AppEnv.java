/*
 * Defines a Binder IPC contract for four player callbacks: pause, resume, buffering start, and a
 * play-state change that carries one int. On the receiving side, AppEnvStub.onTransact unpacks
 * each incoming transaction and calls the matching abstract method. On the calling side,
 * asInterface returns the local stub when the binder lives in the same process. Otherwise it
 * returns an AppEnvProxy, which packs each call into a Parcel. Both sides must agree on DESCRIPTOR
 * and on transaction codes numbered from FIRST_CALL_TRANSACTION in declaration order.
 */
package app.remote.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.dialog.ByteTextHelper;

public interface AppEnv extends IInterface {
    void onPause();

    void onResume();

    void onBufferingStart();

    void onPlayStateChanged(int index);

    abstract class AppEnvStub extends Binder implements AppEnv
    {
        /**
         * The proxy writes this string as the interface token, onTransact checks it with
         * enforceInterface, and attachInterface registers it so queryLocalInterface can find the
         * local object.
         */
        public static final String DESCRIPTOR = ByteTextHelper.toText(new byte[]{}, new byte[]{});

        /**
         * The four codes are consecutive, so the range check in onTransact covers exactly these
         * four. A new method needs the next code after onPlayStateChanged, and that range check
         * must be widened to include it.
         */
        static final int TRANSACTION_onPause = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onResume = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onBufferingStart = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onPlayStateChanged = IBinder.FIRST_CALL_TRANSACTION + 3;

        public AppEnvStub()
        {
            // After this registration, queryLocalInterface(DESCRIPTOR) returns this object, so
            // asInterface hands in-process callers the stub itself and no Parcel is built.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when one is registered under
         * DESCRIPTOR. Otherwise it builds a new proxy on every call.
         */
        public static AppEnv asInterface(IBinder binder)
        {
            if (binder == null)
                return null;

            IInterface intf = binder.queryLocalInterface(DESCRIPTOR);

            if (intf != null && intf instanceof AppEnv)
                return (AppEnv) intf;

            return new AppEnvProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before enforceInterface because this system query carries no interface
            // token.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Because of this range check, the final else only ever sees
            // TRANSACTION_onPlayStateChanged (FIRST_CALL_TRANSACTION + 3), and it reads the single
            // int the proxy wrote.
            if (code >= TRANSACTION_onPause && code <= TRANSACTION_onPlayStateChanged) {
                data.enforceInterface(DESCRIPTOR);
                if (code == TRANSACTION_onPause) {
                    onPause();
                } else if (code == TRANSACTION_onResume) {
                    onResume();
                } else if (code == TRANSACTION_onBufferingStart) {
                    onBufferingStart();
                } else {
                    onPlayStateChanged(data.readInt());
                }
                reply.writeNoException();
                return true;
            }
            // Codes outside the range fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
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

            @Override
            public void onPause() {
                call(TRANSACTION_onPause, null);
            }

            @Override
            public void onResume() {
                call(TRANSACTION_onResume, null);
            }

            @Override
            public void onBufferingStart() {
                call(TRANSACTION_onBufferingStart, null);
            }

            @Override
            public void onPlayStateChanged(int index) {
                call(TRANSACTION_onPlayStateChanged, index);
            }

            /**
             * A null arg sends only the token, so this one helper serves the three no-argument
             * calls as well as onPlayStateChanged. Flags 0 makes transact wait for the reply, and
             * readException rethrows any exception the stub reported. A RemoteException becomes an
             * unchecked IllegalStateException because the interface methods declare none. Both
             * parcels are recycled in finally whether or not the call fails.
             */
            private void call(int code, Integer arg) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (arg != null) {
                        data.writeInt(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
