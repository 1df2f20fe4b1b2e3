/*
 * Extends the compressed body with local network details of the connection carrying the request,
 * and declares abstract getters for device and app identity values a subclass supplies. intercept
 * reads the local address of the chain's connection socket, derives an interface name and a
 * network type byte from it, stores both, then forwards through the inherited intercept.
 */
package app.network.request2;

import android.content.Context;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Response;

import app.device.info.NetworkChecker;
import app.device.probe.StorageUtil;

public abstract class NetworkInfoBody extends CompressedBody {
    public Context appContext;
    public int networkFlags = 0;
    public String networkAddress;

    @Deprecated
    public NetworkInfoBody(Context context) {
        super(context, "");
        // Kept separately because getAppContext is final here and returns this field rather than
        // the superclass's context.
        this.appContext = context;
    }

    @Override
    public final Context getAppContext() {
        return appContext;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // These defaults remain when there is no connection, socket or local address, or when
        // either lookup throws.
        String address = null;
        byte networkType = 0;

        try {
            Connection connection = chain.connection();
            if (connection != null) {
                Socket socket = connection.socket();
                if (socket != null) {
                    InetAddress localAddress = socket.getLocalAddress();
                    if (localAddress != null) {
                        address = StorageUtil.getInterfaceName(localAddress);
                        networkType = NetworkChecker.getNetworkTypeByAddress(appContext, localAddress);
                    }
                }
            }
        } catch (Exception ignored) {

        }
        // Overwritten on every intercept, so values from an earlier request do not carry over when
        // this one has none.
        networkAddress = address;
        // The byte is sign-extended, so a type byte of -1 reads back as -1 from getNetworkFlags.
        networkFlags = networkType;
        return super.intercept(chain);
    }

    public final int getNetworkFlags() {
        return networkFlags;
    }

    public final String getNetworkAddress() {
        return networkAddress;
    }

    public abstract String getDeviceId();

    public abstract byte[] getSecretKey();

    public abstract String getPackageName2(Context context);

    public abstract String getAppKey();

    public abstract String getUserAgent();

    public abstract String getChannel(Context context);

    public abstract String getAppVersion();

    public abstract String getSignature(Context context);

    public abstract List<String> listNetworkInfo(Context context);
}
