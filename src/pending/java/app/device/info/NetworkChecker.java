/*
 * Classifies the device's current connection into small byte codes, and collects related network
 * details such as the Wi-Fi SSID and BSSID, hardware addresses of selected interfaces, the user
 * agent, and VPN and proxy state. getSimState and getLogDensityList check Wi-Fi first and
 * otherwise fall through to getNetworkTypeFromSubtype. For LTE, that method calls
 * getServiceStateCode to inspect the service state of the default data subscription. Two static
 * caches are shared across threads: the interface list, filled at most once while empty, and the
 * user agent string, set by loadUserAgent and later replaced by a background thread.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.common.FeatureSwitch;
import app.device.info.ContextProvider;
import app.cache.storage.prefs.CacheHelper;
import app.device.info2.PermissionUtil;
import app.device.info2.ReflectUtils;
import app.device.info2.ServiceLauncher;
import app.ui.dialog.ByteTextHelper;

/**
 * Utility methods for inspecting network and telephony state.
 */
public class NetworkChecker {
    /**
     * Shared cache filled by listInterfaces; the same list instance is returned to every caller,
     * so changes a caller makes to it affect later calls.
     */
    public static ArrayList<AppEnv> interfaces = new ArrayList<>();
    /**
     * Volatile so the double-checked locking in loadUserAgent sees a fully published value, and so
     * the background thread's later replacement is visible to other threads.
     */
    public static volatile String userAgent = null;

    /**
     * Returns -1 when there is no active network info and 9 when Wi-Fi is connected. Otherwise it
     * returns the mobile code, taken from the active network's subtype on API 29 and above, or
     * from TelephonyManager on older releases.
     */
    public static byte getSimState(Context context) {
        if (!isNetworkConnected(context)) {
            return (byte) -1;
        }
        if (isWifiConnected(context)) {
            return (byte) 9;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return getMobileNetworkType(context);
        }
        return getTelephonyNetworkType(context);
    }

    /**
     * On Wi-Fi it returns 8 when the address passes isPrivateIpv4 and 9 otherwise. Off Wi-Fi it
     * ignores the address and returns the telephony-based code.
     */
    public static byte getLogDensityList(Context context, InetAddress inetAddress) {
        if (isWifiConnected(context)) {
            return isPrivateIpv4(context, inetAddress) ? (byte) 8 : (byte) 9;
        }
        return getTelephonyNetworkType(context);
    }

    /**
     * Returns 0 when the service lookup yields no manager; any other subtype is mapped by
     * getNetworkTypeFromSubtype.
     */
    public static byte getTelephonyNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) ServiceLauncher.getService(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (telephonyManager != null) {
            return getNetworkTypeFromSubtype(context, telephonyManager.getNetworkType());
        }
        return (byte) 0;
    }

    public static boolean disableUms(Context context) {
        // Passing null makes the pre-API-21 branch of isVpnUsed look up the active network's type
        // name itself.
        return isVpnUsed(context, null);
    }

    /**
     * Returns 20 when the service state of the default data subscription matches
     * {@link #isRoamingInfo(String)}, otherwise the given type.
     */
    @SuppressLint({"MissingPermission"})
    public static int getServiceStateCode(Context context, int i) {
        // A permission check result of 0 is PackageManager.PERMISSION_GRANTED. Without it, or
        // below API 29, the input is returned unchanged.
        if (Build.VERSION.SDK_INT >= 29 && context.checkSelfPermission(ByteTextHelper.toText(new byte[]{}, new byte[]{})) == 0) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                int defaultDataSubId = getDefaultDataSubId();
                ServiceState serviceState;
                // -1 means there is no default data subscription, either because the platform
                // reports none or because the API is below 24, so the manager's own default
                // service state is used.
                if (defaultDataSubId == -1) {
                    serviceState = telephonyManager != null ? telephonyManager.getServiceState() : null;
                } else {
                    // Apps targeting API 28 or lower call the declared method directly after
                    // making it accessible. Newer targets go through ReflectUtils, and a result
                    // that is not a ServiceState counts as null.
                    if (context.getApplicationInfo().targetSdkVersion <= 28) {
                        Method method = TelephonyManager.class.getDeclaredMethod(ByteTextHelper.toText(new byte[]{}, new byte[]{}), int.class);
                        method.setAccessible(true);
                        serviceState = (ServiceState) method.invoke(telephonyManager, defaultDataSubId);
                    } else {
                        Object result = ReflectUtils.invokeMethod(telephonyManager,
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                new Class[]{int.class}, defaultDataSubId);
                        serviceState = result instanceof ServiceState ? (ServiceState) result : null;
                    }
                    // If the per-subscription lookup gives nothing, the method falls back to the
                    // manager's default service state so the check still runs.
                    if (serviceState == null) {
                        serviceState = telephonyManager != null ? telephonyManager.getServiceState() : null;
                    }
                }
                // The match is tested against the service state's toString text. Any Throwable
                // from the reflection or the lookups lands in the empty catch, and the method
                // returns i.
                if (serviceState != null && isRoamingInfo(serviceState.toString())) {
                    return 20;
                }
            } catch (Throwable unused) {
            }
        }
        return i;
    }

    public static String getChecksum30(String str) {
        return escapeNonPrintable(str);
    }

    public static boolean isNetworkRoaming2(Context context) {
        return ((TelephonyManager) ServiceLauncher.getService(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}))).isNetworkRoaming();
    }

    public static int getDefaultDataSubId() {
        // Below API 24 there is no default-subscription call, so -1 is returned. This is the same
        // value the platform uses for an invalid subscription.
        return Build.VERSION.SDK_INT >= 24 ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
    }

    public static String setCachedUserAgent(String str) {
        // Returns its argument so the caller can store and use the value in one expression, as the
        // background thread in loadUserAgent does.
        userAgent = str;
        return str;
    }

    public static ArrayList<AppEnv> listInterfaces() {
        // The scan runs only while the cache is empty and one of two things holds: the context
        // provider is unsupported, or the switch is off, the provider is legacy and the stored
        // config value is positive. Otherwise the existing list, possibly empty, is returned
        // untouched.
        if ((!ContextProvider.isSupported() || (!FeatureSwitch.isEnabled() && ContextProvider.isLegacy() && CacheHelper.getConfigBytes(ByteTextHelper.toText(new byte[]{}, new byte[]{}), (long) 0) > 0)) && interfaces.isEmpty()) {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // Set of five interface display names to keep; names are compared after
                // lowercasing.
                HashSet hashSet = new HashSet(7);
                hashSet.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                hashSet.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                hashSet.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                hashSet.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                hashSet.add(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface nextElement = networkInterfaces.nextElement();
                    String displayName = nextElement.getDisplayName();
                    if (!TextUtils.isEmpty(displayName)) {
                        displayName = displayName.toLowerCase();
                        if (hashSet.contains(displayName)) {
                            // Interfaces without a hardware address are skipped. Each kept
                            // interface records its lowercased name, its address bytes in baseUrl,
                            // and its up state in refreshObservable.
                            byte[] hardwareAddress = nextElement.getHardwareAddress();
                            if (hardwareAddress != null) {
                                AppEnv appEnv = new AppEnv();
                                appEnv.name = displayName;
                                appEnv.baseUrl = hardwareAddress;
                                appEnv.refreshObservable = nextElement.isUp();
                                interfaces.add(appEnv);
                            }
                        }
                    }
                }
            } catch (SocketException unused) {
            }
        }
        return interfaces;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ServiceLauncher.getService(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = null;
        try {
            // Type 1 is ConnectivityManager.TYPE_WIFI. A null manager or any exception leaves
            // networkInfo null, so the method reports false.
            networkInfo = connectivityManager.getNetworkInfo(1);
        } catch (Exception unused) {
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    public static String getUserAgent(Context context) {
        // When the provider is supported and either the switch is on or the provider is not
        // legacy, a fixed string is returned. Build.BRAND matching either of two names selects the
        // alternative string; otherwise the default one is used. In every other case the cached
        // system or WebView user agent is used.
        if (ContextProvider.isSupported() && (FeatureSwitch.isEnabled() || !ContextProvider.isLegacy())) {
            String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            return (ByteTextHelper.toText(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND) || ByteTextHelper.toText(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND)) ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : text;
        }
        return loadUserAgent(context);
    }

    public static boolean isRoamingInfo(String str) {
        // Null or empty input gives false; otherwise true if the text contains either of two
        // markers.
        return !TextUtils.isEmpty(str) && (str.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{})) || str.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
    }

    public static boolean isPrivateIpv4(Context context, InetAddress inetAddress) {
        // Only IPv4 addresses can match; null and IPv6 fail here. The context is not consulted.
        if (!(inetAddress instanceof Inet4Address)) {
            return false;
        }
        String hostAddress = ((Inet4Address) inetAddress).getHostAddress();
        // The check is a textual prefix test on the dotted-decimal form, not a numeric range
        // check.
        if (hostAddress.startsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{})) || hostAddress.startsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    public static String getWifiSsid(Context context) {
        // Both the permission-denied path and the failure path return the same fallback text. When
        // the provider is supported and the switch is on, a fixed text is returned without
        // touching WifiManager.
        if (PermissionUtil.checkPermission(context, ByteTextHelper.toText(new byte[]{}, new byte[]{})) == 0) {
            if (ContextProvider.isSupported() && FeatureSwitch.isEnabled()) {
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }
            try {
                WifiManager wifiManager = (WifiManager) ServiceLauncher.getService(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(connectionInfo.getSSID());
                        // The SSID and BSSID are joined by a separator into a single string.
                        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        sb.append(connectionInfo.getBSSID());
                        return sb.toString();
                    }
                }
            } catch (Throwable unused) {
            }
        }
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        try {
            // Counts as connected whenever active network info exists; isConnected is not checked.
            // A missing manager or any error yields false.
            if (((ConnectivityManager) ServiceLauncher.getService(context, ByteTextHelper.toText(new byte[]{}, new byte[]{})))
                    .getActiveNetworkInfo() != null) {
                z = true;
            }
        } catch (Throwable unused) {
        }
        return z;
    }

    public static boolean isProxySet() {
        // Reads the global default proxy host; a null or empty host means no proxy.
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public static byte getMobileNetworkType(Context context) {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Returns 0 when there is no manager or no active network. This is the same code
        // getTelephonyNetworkType uses for a missing manager.
        if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null) {
            return (byte) 0;
        }
        return getNetworkTypeFromSubtype(context, activeNetworkInfo.getSubtype());
    }

    public static String loadUserAgent(Context context) {
        // Double-checked locking: only the first caller that finds the field null sets the
        // provisional value and starts the refresher thread. Because the field is non-null
        // afterwards, the thread is started once.
        if (userAgent == null) {
            synchronized (NetworkChecker.class) {
                if (userAgent == null) {
                    String property = System.getProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // The provisional value is the escaped system property, or an empty string
                    // when it is missing. This first call returns that value rather than the
                    // WebView one.
                    userAgent = escapeNonPrintable(TextUtils.isEmpty(property) ? "" : property);
                    new Thread() {
                        @Override
                        public void run() {
                            String str;
                            if (Build.VERSION.SDK_INT >= 17) {
                                try {
                                    // WebSettings.getDefaultUserAgent needs API 17. Errors fall
                                    // back to the system property, and the result replaces the
                                    // cached value once the thread finishes.
                                    str = WebSettings.getDefaultUserAgent(context);
                                } catch (Exception unused) {
                                    str = System.getProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                str = System.getProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                            }
                            NetworkChecker.setCachedUserAgent(NetworkChecker.getChecksum30(str));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    /**
     * The input must be non-null, since length is read directly. For example, "a\tb" keeps 'a' and
     * 'b', while the tab (9) is replaced by the formatted form of its code.
     */
    public static String escapeNonPrintable(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Control characters (0 to 31) and everything from 127 upward, including all non-ASCII
            // characters, are escaped; printable ASCII is kept as is.
            if (charAt <= 31 || charAt >= Byte.MAX_VALUE) {
                stringBuffer.append(String.format(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new Object[]{Integer.valueOf(charAt)}));
            } else {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }

    public static boolean isVpnUsed(Context context, String str) {
        boolean z;
        ConnectivityManager connectivityManager = (ConnectivityManager) ServiceLauncher.getService(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Transport 4 is NetworkCapabilities.TRANSPORT_VPN. On API 23 and above only the active
        // network is checked, and a missing network or missing capabilities falls through to
        // false.
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(4);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                z = false;
                // Every connected network with capabilities overwrites z, so the result reflects
                // the last such network in the array.
                for (Network network : allNetworks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities2 != null) {
                            z = networkCapabilities2.hasTransport(4);
                        }
                    }
                }
                return z;
            }
        } else {
            // Below API 21 the answer comes from a network type name: either the one given, or,
            // when the permission check passes, the active network's type name. It is true only if
            // that name starts with the given prefix.
            if (TextUtils.isEmpty(str)) {
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                if (PermissionUtil.checkPermission(context, ByteTextHelper.toText(new byte[]{}, new byte[]{})) == 0) {
                    NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        str = activeNetworkInfo.getTypeName();
                    }
                }
            }
            z = !TextUtils.isEmpty(str) ? str.startsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{})) : false;
            return z;
        }
        z = false;
        return z;
    }

    public static byte getNetworkTypeFromSubtype(Context context, int i) {
        // The cases are TelephonyManager.NETWORK_TYPE_* values. For example, 1 and 2 (GPRS and
        // EDGE) give 2, 3 (UMTS) gives 3, and 20 (NR) gives 5. Unknown or unlisted subtypes,
        // including 0, give -2.
        switch (i) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return (byte) 2;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return (byte) 3;
            case 13:
                // LTE (13) is refined by getServiceStateCode: a matching service state returns 20,
                // giving 5; otherwise 13 comes back unchanged and the result is 4.
                return getServiceStateCode(context, 13) == 20 ? (byte) 5 : 4;
            case 19:
                return (byte) 4;
            case 20:
                return (byte) 5;
            default:
                return (byte) -2;
        }
    }

    /**
     * Record for one interface kept by listInterfaces: its name, its hardware address bytes in
     * baseUrl, and its up state in refreshObservable.
     */
    public static class AppEnv {
        public byte[] baseUrl;
        public String name;
        public boolean refreshObservable;

        @Override
        public String toString() {
            // Uses Object's default identity text, so the fields are not shown.
            return super.toString();
        }
    }

}
