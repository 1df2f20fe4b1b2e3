package app.policy;

import android.app.Application;

import androidx.annotation.MainThread;

import java.util.concurrent.atomic.AtomicBoolean;

import core.sdk.loader.AppClock;
import core.sdk.loader.Boot;
import app.ui.dialog.ByteTextHelper;

public class AppInit {

    public static boolean baseUrl;
    public static AtomicBoolean INSTANCE;

    static {
        // Decoded at class load; the result is not used.
        ByteTextHelper.toText(new byte[] {
            
        }, new byte[] {
            
        });
        INSTANCE = new AtomicBoolean(false);
        baseUrl = false;
    }

    public static boolean isReady() {
        return baseUrl;
    }

    public static boolean isStarted() {
        return INSTANCE.get();
    }

    @MainThread
    public static void init(Application application, Class<? extends AppEnv> envClass) {
        if (INSTANCE.getAndSet(true)) {
            return;
        }
        Boot.preload(application);
        AppClock.start(application, envClass);
    }
}
