/*
 * Service-side Binder stub registered under the same interface descriptor; onTransact checks the
 * token and hands each call to 偷獷翯翤芉詰譮菔鰶螩莺睓.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b extends Binder implements IInterface {

    public b() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // 16777215 is Binder.LAST_CALL_TRANSACTION: codes up to it are user calls whose token is
        // enforced, and larger ones are system codes tried on Binder first, returning true when it
        // handles them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, flags)) {
            return true;
        }
        偷獷翯翤芉詰譮菔鰶螩莺睓(i, parcel, parcel2);
        // throw null raises NullPointerException, so onTransact never returns normally once
        // dispatch has been reached.
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean 偷獷翯翤芉詰譮菔鰶螩莺睓(int transactionId, Parcel dataRequest, Parcel replyRequest) {
        throw null;
    }
}
