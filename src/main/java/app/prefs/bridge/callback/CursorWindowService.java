/*
 * Defines a cross-process key/value store API over Android Binder. Values are addressed by a file
 * name and a key, with typed getters that take defaults and typed setters. It also covers bulk
 * writes from a Map or Bundle, removal, clearing, a CursorWindow snapshot and change callbacks. A
 * server subclasses Stub and implements the abstract methods, and Stub.onTransact turns each
 * numbered transaction into one of those calls. Clients get an instance from Stub.asInterface,
 * which returns the server object itself in the same process or wraps a remote binder in Proxy2.
 * Proxy2 writes the interface token and arguments in a fixed order and onTransact reads them back
 * in that same order, so code numbers and argument order on both sides must change together.
 */
package app.prefs.bridge.callback;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.dialog.ByteTextHelper;
import java.util.List;
import java.util.Map;

/**
 * Every method is a blocking remote call when reached through Proxy2, so each declares
 * RemoteException. Each method has its own transaction code, used both in the switch of
 * Stub.onTransact and in the matching Proxy2 method.
 */
public interface CursorWindowService extends IInterface {
    void clear(String file) throws RemoteException;
    void putInt(String file, String key, int value) throws RemoteException;
    void putLong(String file, String key, long value) throws RemoteException;
    void putFloat(String file, String key, float value) throws RemoteException;
    void putBoolean(String file, String key, boolean value) throws RemoteException;
    void putString(String file, String key, String value) throws RemoteException;
    void putStringList(String file, String key, List<String> value) throws RemoteException;
    void remove(String file, String key) throws RemoteException;
    /**
     * The raw Map is sent with Parcel.writeMap and rebuilt on the server with readHashMap, so its
     * keys and values must be types Parcel can write as values.
     */
    void putMap(String file, Map map) throws RemoteException;
    void putBundle(String file, Bundle data) throws RemoteException;
    boolean hasKey(String file, String key) throws RemoteException;
    int getInt(String file, String key, int defaultValue) throws RemoteException;
    long getLong(String file, String key, long defaultValue) throws RemoteException;
    float getFloat(String file, String key, float defaultValue) throws RemoteException;
    List<String> getStringList(String file, String key) throws RemoteException;
    String getString(String file, String key, String defaultValue) throws RemoteException;
    /**
     * May return null; the null case crosses the wire as a 0 flag instead of a window.
     */
    CursorWindow getWindow(String file) throws RemoteException;
    /**
     * The boolean result comes back as an int, where any nonzero value reads as true.
     */
    boolean updateFlag(String file, String key, boolean value) throws RemoteException;
    /**
     * Callbacks travel as binders, so the server receives a handle it can use to call back into
     * the client's process.
     */
    void registerCallbackForKey(String file, String key, PrefsCallback callback) throws RemoteException;
    void registerCallback(String file, PrefsCallback callback) throws RemoteException;
    void unregisterCallback(String file, PrefsCallback callback) throws RemoteException;
    void unregisterCallbackForKey(String file, String key, PrefsCallback callback) throws RemoteException;

    /**
     * Server-side base class. A subclass supplies the interface methods, and this class is both
     * the binder handed to clients and the decoder of incoming transactions.
     */
    public static abstract class Stub extends Binder implements CursorWindowService {
        public Stub() {
            // Registers this object under the interface token so that queryLocalInterface in
            // asInterface can find it when caller and server share a process.
            this.attachInterface(this, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        /**
         * A null binder gives null. A binder whose local interface is a CursorWindowService is
         * returned as is, so in-process calls skip Parcel marshalling. Any other binder gets a new
         * Proxy2 on each call.
         */
        public static CursorWindowService asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iInterface = ibinder.queryLocalInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if ((iInterface != null) && (iInterface instanceof CursorWindowService)) {
                return (CursorWindowService) iInterface;
            }

            return new Proxy2(ibinder);
        }

        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            switch (n) {
                // Codes outside 1 to 22 land here, including the interface-descriptor query
                // handled just below.
                default:
                    String descriptor = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION
                    if (n == 1598968902) {
                        // Answers the descriptor query directly without enforceInterface, since
                        // that query carries no interface token.
                        parcel2.writeString(descriptor);
                        return true;
                    }

                    // Any other code goes to Binder's own handling, which covers its system codes
                    // and reports the rest as unhandled.
                    return super.onTransact(n, parcel, parcel2, n2);
                case 1: {
                    // enforceInterface throws SecurityException when the token the caller wrote
                    // does not match this descriptor, so a mismatched client fails before any
                    // argument is read.
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    CursorWindow cursorWindow = getWindow(parcel.readString());
                    parcel2.writeNoException();
                    // A 1 or 0 presence flag precedes the window, so Proxy2.getWindow can return
                    // null without trying to read one.
                    if (cursorWindow != null) {
                        parcel2.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the window
                        // as a call result being handed to the caller.
                        cursorWindow.writeToParcel(parcel2, 1);
                        return true;
                    }

                    parcel2.writeInt(0);
                    return true;
                }
                case 2: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Java evaluates arguments left to right, so the three readString calls
                    // consume file, key and default in exactly the order Proxy2.getString wrote
                    // them; splitting or reordering them would shift every field.
                    String string = getString(parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(string);
                    return true;
                }
                case 3: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    List<String> stringList = getStringList(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeStringList(stringList);
                    return true;
                }
                case 4: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // The caller's default travels to the server, so choosing between it and a
                    // stored value happens in the implementation, not here.
                    int int1 = getInt(parcel.readString(), parcel.readString(), parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(int1);
                    return true;
                }
                case 5: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    long long1 = getLong(parcel.readString(), parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    parcel2.writeLong(long1);
                    return true;
                }
                case 6: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    float float1 = getFloat(parcel.readString(), parcel.readString(), parcel.readFloat());
                    parcel2.writeNoException();
                    parcel2.writeFloat(float1);
                    return true;
                }
                case 7: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Booleans travel as ints: Proxy2 writes 1 or 0, and any nonzero value reads
                    // as true here.
                    boolean updateFlag = updateFlag(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
                    parcel2.writeNoException();
                    parcel2.writeInt(updateFlag ? 1 : 0);
                    return true;
                }
                case 8: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Setters reply with only the status header, which Proxy2 consumes through
                    // readException.
                    putString(parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                }
                case 9: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    putInt(parcel.readString(), parcel.readString(), parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                }
                case 10: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    putLong(parcel.readString(), parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                }
                case 11: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    putFloat(parcel.readString(), parcel.readString(), parcel.readFloat());
                    parcel2.writeNoException();
                    return true;
                }
                case 12: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    putBoolean(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
                    parcel2.writeNoException();
                    return true;
                }
                case 13: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // createStringArrayList yields null when the proxy sent a null list, because
                    // writeStringList records null as a length of -1.
                    putStringList(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
                    parcel2.writeNoException();
                    return true;
                }
                case 14: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    remove(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                }
                case 15: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // readHashMap needs a class loader to rebuild Parcelable or Serializable
                    // values; getClass() is the concrete Stub subclass, so values resolve through
                    // its loader.
                    putMap(parcel.readString(), parcel.readHashMap(getClass().getClassLoader()));
                    parcel2.writeNoException();
                    return true;
                }
                case 16: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    String file = parcel.readString();
                    Bundle bundle = null;
                    // Mirrors Proxy2.putBundle: 0 means a null Bundle was sent and nothing more is
                    // read, while nonzero means a Bundle follows.
                    if (parcel.readInt() != 0) {
                        // Bundle.CREATOR reads exactly what Bundle.writeToParcel wrote on the
                        // proxy side.
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }

                    putBundle(file, bundle);
                    parcel2.writeNoException();
                    return true;
                }
                case 17: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    clear(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                }
                case 18: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // The boolean goes back as 1 or 0 for Proxy2.hasKey to test against zero.
                    boolean hasKey = hasKey(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(hasKey ? 1 : 0);
                    return true;
                }
                case 19: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // readStrongBinder gives this process's handle for the client's callback
                    // binder. Binder hands back the same IBinder object for the same remote
                    // object, so binder identity stays stable across register and unregister
                    // calls.
                    unregisterCallbackForKey(parcel.readString(), parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                }
                case 20: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Same as code 19 but without a key: only the file and the callback binder are
                    // read.
                    unregisterCallback(parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                }
                case 21: {
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    registerCallbackForKey(parcel.readString(), parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                }
                case 22:
                    parcel.enforceInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Reads only the file and the callback binder; code 21 is the variant that
                    // also carries a key.
                    registerCallback(parcel.readString(), PrefsCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();

                    return true;
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub itself is the Binder object, so handing it to another process hands over
            // this object.
            return this;
        }

        /**
         * Client side for a binder in another process. Each method takes two pooled Parcels,
         * writes the token and arguments, and makes a synchronous transact. readException then
         * rethrows any exception the server reported, any result is read, and both Parcels are
         * recycled in finally even when an exception escapes.
         */
        public static final class Proxy2 implements CursorWindowService {
            /**
             * Set once by the constructor; every call goes through it, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy2(IBinder ibinder) {
                this.remote = ibinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void putLong(String file, String key, long value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The server's enforceInterface compares this token with its own descriptor
                    // before reading anything else.
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeLong(value);
                    // Code 10 must match the putLong case in onTransact. Flag 0 makes the call
                    // synchronous, so it blocks until the server's reply is in obtain2.
                    this.remote.transact(10, obtain, obtain2, 0);
                    // Rethrows locally an exception the server wrote in place of writeNoException;
                    // otherwise it consumes the status header.
                    obtain2.readException();
                } finally {
                    // finally returns both pooled Parcels whether transact, readException or a
                    // read throws, so a failing call leaks neither.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putStringList(String file, String key, List<String> value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    // A null list is written as length -1 and arrives on the server as null.
                    obtain.writeStringList(value);
                    this.remote.transact(13, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final CursorWindow getWindow(String file) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    CursorWindow cursorWindow = null;
                    // The 0/1 flag written by onTransact decides whether a window follows; 0 gives
                    // null.
                    if (obtain2.readInt() != 0) {
                        // CursorWindow.CREATOR rebuilds the window from what the server's
                        // writeToParcel wrote after the flag.
                        cursorWindow = CursorWindow.CREATOR.createFromParcel(obtain2);
                    }

                    return cursorWindow;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void registerCallback(String file, PrefsCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    // A null callback is sent as a null binder rather than failing on asBinder().
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }

                    obtain.writeStrongBinder(iBinder);
                    this.remote.transact(22, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putString(String file, String key, String value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeString(value);
                    this.remote.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final float getFloat(String file, String key, float defaultValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeFloat(defaultValue);
                    this.remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply must be read here inside try, before finally recycles obtain2.
                    return obtain2.readFloat();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void registerCallbackForKey(String file, String key, PrefsCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }

                    obtain.writeStrongBinder(iBinder);
                    this.remote.transact(21, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putBundle(String file, Bundle data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    // This presence flag is what onTransact case 16 checks before rebuilding a
                    // Bundle.
                    if (data != null) {
                        obtain.writeInt(1);
                        // Flag 0 marks an ordinary argument, not a return value.
                        data.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    this.remote.transact(16, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void clear(String file) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    this.remote.transact(17, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putFloat(String file, String key, float value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeFloat(value);
                    this.remote.transact(11, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean updateFlag(String file, String key, boolean value) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{ 120, 9, 112, 85, 127, 20, 122, 30, 103, 23, 118, 21, 114, 15, 57, 8, 127, 26, 101, 30, 115, 11, 101, 30, 113, 85, 94, 56, 101, 20, 100, 8, 71, 9, 120, 24, 114, 8, 100, 40, 127, 26, 101, 30, 115, 43, 101, 30, 113 }, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    // Encoded as 1 or 0; the server reads any nonzero value as true.
                    obtain.writeInt(!value ? 0 : 1);
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any nonzero int in the reply means true, matching the 1 or 0 that onTransact
                    // writes.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }

                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putBoolean(String file, String key, boolean value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{ -15, -108, -7, -56, -10, -119, -13, -125, -18, -118, -1, -120, -5, -110, -80, -107, -10, -121, -20, -125, -6, -106, -20, -125, -8, -56, -41, -91, -20, -119, -19, -107, -50, -108, -15, -123, -5, -107, -19, -75, -10, -121, -20, -125, -6, -74, -20, -125, -8 }, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeInt(value ? 1 : 0);
                    this.remote.transact(12, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putInt(String file, String key, int value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeInt(value);
                    this.remote.transact(9, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean hasKey(String file, String key) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{ 62, -66, 54, -30, 57, -93, 60, -87, 33, -96, 48, -94, 52, -72, 127, -65, 57, -83, 35, -87, 53, -68, 35, -87, 55, -30, 24, -113, 35, -93, 34, -65, 1, -66, 62, -81, 52, -65, 34, -97, 57, -83, 35, -87, 53, -100, 35, -87, 55 }, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    this.remote.transact(18, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }

                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int getInt(String file, String key, int defaultValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeInt(defaultValue);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final long getLong(String file, String key, long defaultValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeLong(defaultValue);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readLong();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void putMap(String file, Map value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    // writeMap writes each entry through Parcel.writeValue, which throws
                    // RuntimeException for a value type it cannot write, before any transaction
                    // happens.
                    obtain.writeMap(value);
                    this.remote.transact(15, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void unregisterCallbackForKey(String file, String key, PrefsCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }

                    obtain.writeStrongBinder(iBinder);
                    this.remote.transact(19, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void unregisterCallback(String file, PrefsCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }

                    obtain.writeStrongBinder(iBinder);
                    this.remote.transact(20, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String file, String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // Returns null when the server's list was null, since the length is then -1.
                    return obtain2.createStringArrayList();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getString(String file, String key, String defaultValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    obtain.writeString(defaultValue);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    // The result is whatever String the server wrote, which may be null.
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void remove(String file, String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    obtain.writeString(file);
                    obtain.writeString(key);
                    this.remote.transact(14, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
