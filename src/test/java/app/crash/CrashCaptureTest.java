package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Parcel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache3.CacheBundle;
import app.cache3.CrashHandler;
import app.crash.report.CrashInfo;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    static Throwable handedOn;

    // the system's handler, which the app's handler wraps when the app starts
    @BeforeClass
    public static void systemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn = e);
    }

    @Test
    public void uncaughtExceptionOnTheMainThreadIsRecorded() {
        Thread main = Looper.getMainLooper().getThread();
        IllegalStateException crash = new IllegalStateException("boom on main");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(main, crash);

        CrashInfo info = CrashHandler.lastCrash;
        assertTrue(info.stackTrace.contains("boom on main"));
        assertTrue(info.listener.storeFile.isFile());
        Parcel parcel = Parcel.obtain();
        parcel.writeString(info.listener.storeFile.getAbsolutePath());
        parcel.setDataPosition(0);
        CacheBundle stored = CacheBundle.CREATOR.createFromParcel(parcel);
        assertEquals("boom on main", stored.cause.getMessage());
        assertSame(crash, handedOn);
    }
}
