/*
 * OkHttp Dns that delegates to the platform resolver, Dns.SYSTEM, and turns any failure into an
 * UnknownHostException that keeps the original message.
 */
package app.http.client.parser;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import app.ui.dialog.ByteTextHelper;
public class SystemDns implements Dns {

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Runtime errors are wrapped as well, so lookup fails only with its declared exception
        // type.
        try {
            return SYSTEM.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
