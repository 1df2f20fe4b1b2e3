/*
 * Client-side Binder proxy that holds a remote IBinder and builds request parcels stamped with the
 * interface descriptor. A caller fills a parcel from 偷獷翯翤芉詰譮菔鰶螩莺睓 and passes it to 蘆棫, which sends
 * it with transaction code 1 and returns the reply.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wrapper that allows us to get IBinder service instance and invoke methods on it.
 */
public class a implements IInterface {
    public final IBinder 寻铊;
    public final java.lang.String 鵑堾蘈晨侦曭娄甯従鮱燚;

    public a(IBinder binder) {
        寻铊 = binder;
        鵑堾蘈晨侦曭娄甯従鮱燚 = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return 寻铊;
    }

    public final Parcel 偷獷翯翤芉詰譮菔鰶螩莺睓() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(鵑堾蘈晨侦曭娄甯従鮱燚);
        return parcel;
    }

    public final Parcel 蘆棫(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a blocking two-way call; readException rethrows any exception the
            // service wrote into the reply.
            寻铊.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            // On a runtime failure the reply is recycled before rethrowing; on success the caller
            // owns the reply and must recycle it, while the request parcel is always recycled
            // here.
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
