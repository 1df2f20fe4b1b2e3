/*
 * Builds a crash report when an uncaught exception reaches the handler. uncaughtException fills
 * the ReportBuilder taken from ctx with package, storage, preference, device, stack trace, install
 * and signing data, then calls collectDeviceInfo, appendVersionInfo and attachReport in that
 * order, all writing into that same report. A StringBuilder gathers a shorter summary that is
 * logged with Log.e at the very end. Most lookups sit in their own try blocks whose failures are
 * swallowed, so a missing value leaves the other entries in place. The Context and Function0
 * passed to the constructor are shared by every method.
 */
package app.crash.core.handler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.crash.core.CoroutineIntrinsics;
import app.crash.core.CrashContext;
import app.crash.core.CrashHandlerBase;
import app.cache3.SharedPrefs;
import app.device.info.StringCrypt.DeviceInfo;
import app.util.FileUtils;
import app.ui.dialog.ByteTextHelper;
public class CrashHandler extends CrashHandlerBase {
    /**
     * Key for the stack trace entry, shared by both branches of the trace block so exactly one of
     * them fills it.
     */
    public static final String refreshObservable = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Context behind every package-manager, preference, storage and device lookup in this class.
     */
    public Context baseUrl;
    /**
     * Supplies the version tag, native library name and callback data written into the report.
     */
    public Function0 INSTANCE;

    public CrashHandler(Context baseUrl, Function0 inner) {
        this.baseUrl = baseUrl;
        this.INSTANCE = inner;
    }

    @Override
    public void uncaughtException(CrashContext ctx, Thread thread, Throwable ex) {
        CrashContext.ReportBuilder r = ctx.getReport();
        // 400 only sets the starting capacity; the summary grows past it as needed.
        StringBuilder sb = new StringBuilder(400);

        String packageName = baseUrl.getPackageName();
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), packageName);
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), CoroutineIntrinsics.notifyCallbacks(INSTANCE));
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), baseUrl.getApplicationInfo().dataDir);
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), TimeZone.getDefault().getDisplayName());
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), FileUtils.refreshObservable());
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The value joins a stored string, a separator text and a stored int read with -1 passed
        // as its default.
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), SharedPrefs.getString4(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{})) + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + SharedPrefs.getInt2(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}), -1));
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), FileUtils.refreshObservable());
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + FileUtils.refreshObservable());
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(SharedPrefs.getCount(baseUrl)));
        // Device ID
        try {
            // A failing device id lookup only leaves this entry unset; collection continues.
            String scheduler = DeviceInfo.getDeviceId(baseUrl);
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), scheduler);
        } catch (Throwable ignored) {
        }
        try {
            // The trace is captured with toString before the writer is closed, so closing does not
            // affect the stored text.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String stackString = sw.toString();
            pw.close();
            r.put(refreshObservable, stackString);
        } catch (Throwable t) {
            // If rendering the original trace fails, the trace of that failure is stored under the
            // same key behind a fixed prefix, so the entry still gets a value.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            r.put(refreshObservable, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + sw.toString());
            pw.close();
        }
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(FileUtils.getCacheSize(baseUrl)));
        String callbackSummaryStr = CoroutineIntrinsics.getCallbackSummary(INSTANCE);
        // The summary goes into the report only when non-empty, but the append below runs
        // regardless, so a null summary shows as the text "null" in the log line.
        if (!TextUtils.isEmpty(callbackSummaryStr))
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), callbackSummaryStr);
        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), INSTANCE.getVersionTag());
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + callbackSummaryStr);
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + INSTANCE.getVersionTag());
        try {
            PackageManager pm = baseUrl.getPackageManager();
            // 64 is PackageManager.GET_SIGNATURES, needed so pi.signatures is filled for the hash
            // and issuer steps below.
            PackageInfo pi = pm.getPackageInfo(packageName, 64);
            // Written before the null check; any exception in this block skips all remaining
            // package entries.
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), pm.getInstallerPackageName(packageName));
            if (pi != null) {
                // Version-code
                r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(pi.versionCode));
                sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + pi.versionCode);
                // System-app flag
                boolean sys = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
                r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(sys));
                // Signature hash
                try {
                    // A failing hash skips only this entry and its summary part.
                    String hash = FileUtils.hashString(FileUtils.getSignatureBytes(pi.signatures));
                    r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), hash);
                    sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + hash);
                } catch (Throwable ignored) {
                }
                // Signature info
                try {
                    // getSignatureInfo returns null on failure, which String.valueOf turns into
                    // the text "null" before URL-encoding.
                    r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                            java.net.URLEncoder.encode(String.valueOf(getSignatureInfo(pi.signatures)), ByteTextHelper.toText(new byte[]{}, new byte[]{})));
                } catch (Throwable ignored) {
                }
                // APK checksum
                if (TextUtils.isEmpty(pi.applicationInfo.publicSourceDir))
                    r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                else {
                    // The checksum is computed only for a readable regular file; an empty path or
                    // an unreadable file gets a fixed value instead.
                    File apk = new File(pi.applicationInfo.publicSourceDir);
                    if (apk.isFile() && apk.canRead()) {
                        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(FileUtils.fileChecksum(apk)));
                    } else
                        r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable ignored) {
        }
        // These three run whatever happened in the package block, each guarding its own failures.
        collectDeviceInfo(ctx);
        appendVersionInfo(ctx.getReport());
        attachReport(ctx);
        // Logged last so the summary holds every part appended above.
        Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sb.toString());
    }

    /**
     * Fills report with Android API level and basic device info.
     */
    public final void collectDeviceInfo(CrashContext ctx) {
        // A failure partway leaves the entries already put in place and skips the rest.
        try {
            CrashContext.ReportBuilder r = ctx.getReport();
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(Build.VERSION.SDK_INT));
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Build.MODEL);
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(Build.MANUFACTURER));
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Build.CPU_ABI);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Parses each signature's bytes as an X.509 certificate with the factory type from
     * ByteTextHelper, appends each issuer name followed by a separator, and trims the ends of the
     * result; any failure, including a null array, returns null.
     */
    public final String getSignatureInfo(Signature[] signatures) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            StringBuilder info = new StringBuilder();
            for (Signature signature : signatures) {
                X509Certificate x = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                info.append(x.getIssuerDN().toString());
                info.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            return info.toString().trim();
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Appends version information fields to the report.
     */
    public final void appendVersionInfo(final CrashContext.ReportBuilder report) {
        try {
            PackageManager pm = baseUrl.getPackageManager();
            try {
                // Two package lookups with separate guards: the first failing still lets the
                // second run, while the second failing just leaves its own entry out.
                PackageInfo pi = pm.getPackageInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
                // Value is versionName, a separator, then versionCode, e.g. name "2.1" and code 21
                // give "2.1", the separator, "21".
                String versionName = pi.versionName + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + pi.versionCode;
                report.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), versionName);
            } catch (Throwable ignored) {
            }

            PackageInfo pi2 = pm.getPackageInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
            String versionName2 = pi2.versionName + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + pi2.versionCode;
            report.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), versionName2);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Attaches native-library and timing metadata to the report.
     */
    public final void attachReport(CrashContext ctx) {
        try {
            CrashContext.ReportBuilder r = ctx.getReport();
            // The native library name is also parsed as a number below to derive the age entry.
            String base = INSTANCE.getNativeLibName();
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), base);
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(common.cache3.CrashHandler.wallStartSeconds));
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(common.cache3.CrashHandler.uptimeSeconds));
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(common.cache3.CrashHandler.uiEnabled ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{})));
            // Integer division by 1000 drops the remainder, e.g. a stored 5500 becomes 5.
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(SharedPrefs.getStoredLong(baseUrl) / 1000L));
            // -2 remains when base is not a number, including null, since Long.parseLong throws
            // NumberFormatException for both.
            long age = -2L;
            try {
                long scheduler = Long.parseLong(base);
                // -1 when either value is 1 or less; otherwise the difference, e.g. 1500 and 1200
                // give 300.
                age = (scheduler > 1L && common.cache3.CrashHandler.wallStartSeconds > 1L) ? (scheduler - common.cache3.CrashHandler.wallStartSeconds) : -1L;
            } catch (NumberFormatException ignored) {
            }
            r.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(age));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Supplies the string values the handler reads from its second constructor argument: a version
     * tag, a session id, a native library name and a base URL.
     */
    public interface Function0 {
        String getVersionTag();

        String getSessionId();

        String getNativeLibName();

        String getBaseUrl();
    }
}
