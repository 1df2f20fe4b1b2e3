/*
 * Defines a Binder IPC contract for player control: state, mode, repeat mode, a position/duration
 * pair and volume. PlayerControlStub.onTransact reads each call's arguments in the order
 * PlayerControlProxy writes them, then calls the abstract setter. If transact returns false and
 * the static PlayerControlProxy.baseUrl has been set, the proxy redirects the call to that object
 * instead. Only setVolume declares RemoteException. The other proxy methods rethrow any Throwable
 * unchecked through sneakyThrow.
 */
package app.remote.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.dialog.ByteTextHelper;

public interface IPlayerControl extends IInterface {
    void setState(int trackId);
    void setMode(int trackId);
    void setRepeatMode(int trackId);
    void setRange(int position, int duration);
    void setVolume(float f) throws RemoteException;

    abstract class PlayerControlStub extends Binder implements IPlayerControl
    {
        /**
         * Used by the asInterface lookup, the onTransact checks and the INTERFACE_TRANSACTION
         * reply. The constructor and the proxy methods do not read this field; each builds its own
         * token with its own ByteTextHelper.toText call.
         */
        public static final String DESCRIPTOR = ByteTextHelper.toText(new byte[]{}, new byte[]{});

        /**
         * Codes run from FIRST_CALL_TRANSACTION + 0 for setState to + 4 for setVolume. Caller and
         * receiver must use the same numbering, so reordering or inserting codes breaks
         * compatibility with a peer built against the old numbering.
         */
        static final int TRANSACTION_setState = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setMode = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setRepeatMode = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setRange = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setVolume = IBinder.FIRST_CALL_TRANSACTION + 4;

        public PlayerControlStub()
        {
            this.attachInterface(this, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null for a null binder and the registered local object when one exists.
         * Otherwise it wraps the binder in a new proxy.
         */
        public static IPlayerControl asInterface(IBinder binder)
        {
            if (binder == null)
                return null;

            IInterface intf = binder.queryLocalInterface(DESCRIPTOR);

            if (intf != null && intf instanceof IPlayerControl)
                return (IPlayerControl) intf;

            return new PlayerControlProxy(binder);
        }

        /**
         * Returns the static fallback shared by every proxy instance. It stays null until some
         * code assigns PlayerControlProxy.baseUrl, and while it is null the proxies skip the
         * redirect.
         */
        public static IPlayerControl getDefaultImpl() {
            return PlayerControlProxy.baseUrl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch enforces the token, reads arguments in the proxy's write order, calls
            // the setter and writes an empty success reply. For setRange, Java evaluates arguments
            // left to right, so the first readInt becomes position and the second becomes
            // duration.
            String descriptor = DESCRIPTOR;
            if (code == TRANSACTION_setState) {
                data.enforceInterface(descriptor);
                setState(data.readInt());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_setMode) {
                data.enforceInterface(descriptor);
                setMode(data.readInt());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_setRepeatMode) {
                data.enforceInterface(descriptor);
                setRepeatMode(data.readInt());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_setRange) {
                data.enforceInterface(descriptor);
                setRange(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_setVolume) {
                data.enforceInterface(descriptor);
                setVolume(data.readFloat());
                reply.writeNoException();
                return true;
            }

            // Checked after the call codes. It needs no token, so it skips enforceInterface.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class PlayerControlProxy implements IPlayerControl
        {
            // Fallback implementation used when the remote transaction is not handled
            public static IPlayerControl baseUrl;

            /**
             * Target binder for every transact call here; asBinder exposes it.
             */
            public IBinder remote;

            public PlayerControlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setState(int state) {
                // The outer try covers parcel setup and the transaction. If transact reports the
                // code as unhandled and a fallback exists, the call goes to the fallback and
                // returns, and finally still recycles both parcels. Otherwise readException
                // surfaces any exception the receiver reported. The catch passes every Throwable,
                // including RemoteException, through sneakyThrow unchanged, even though setState
                // declares no checked exception.
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        data.writeInt(state);

                        boolean b = remote.transact(TRANSACTION_setState, data, reply, 0);

                        if (!b && getDefaultImpl() != null) {
                            getDefaultImpl().setState(state);
                            return;
                        }

                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void setMode(int mode) {
                // Same marshal, fallback and rethrow sequence as setState, using
                // TRANSACTION_setMode.
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        data.writeInt(mode);

                        boolean b = remote.transact(TRANSACTION_setMode, data, reply, 0);

                        if (!b && getDefaultImpl() != null) {
                            getDefaultImpl().setMode(mode);
                            return;
                        }

                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void setRepeatMode(int mode) {
                // Same sequence again with TRANSACTION_setRepeatMode. The single int must match
                // the stub's single readInt.
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        data.writeInt(mode);

                        boolean b = remote.transact(TRANSACTION_setRepeatMode, data, reply, 0);

                        if (!b && getDefaultImpl() != null) {
                            getDefaultImpl().setRepeatMode(mode);
                            return;
                        }

                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void setRange(int position, int duration) {
                // Writes position before duration to match the stub's read order; swapping these
                // writes would swap the values the receiver sees.
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        data.writeInt(position);
                        data.writeInt(duration);

                        boolean b = remote.transact(TRANSACTION_setRange, data, reply, 0);

                        if (!b && getDefaultImpl() != null) {
                            getDefaultImpl().setRange(position, duration);
                            return;
                        }

                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void setVolume(float f) throws RemoteException {
                // Because setVolume declares RemoteException, it needs no sneakyThrow wrapper.
                // Exceptions from transact, the fallback or readException propagate directly after
                // finally recycles the parcels.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    data.writeFloat(f);

                    boolean b = remote.transact(TRANSACTION_setVolume, data, reply, 0);

                    if (!b && getDefaultImpl() != null) {
                        getDefaultImpl().setVolume(f);
                        return;
                    }

                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows checked exceptions from methods that do not declare them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Generic type erasure turns the cast into a no-op at runtime, so the original
                // throwable is thrown as is. The RuntimeException return type only lets callers
                // write "throw sneakyThrow(t)", and the method never actually returns.
                throw (T) thrown;
            }
        }
    }
}
