package com.teltavik.fread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): creates the manifest's Application, launches its launcher activity,
 * follows the activities it starts while the main looper settles, then prints the resumed
 * activity's class and visible texts and saves its window as a PNG. A dialog that shows on the way
 * (the privacy consent) has its texts printed and is answered by {@code -Dstart.consent=agree|decline}
 * (default agree). Run alone with {@code mvn -q test -Dtest=StartApp}; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("the manifest has no launcher activity in the build yet");
            return;
        }
        boolean agree = !"decline".equals(System.getProperty("start.consent", "agree"));
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("not in the build yet: " + intent.getComponent().getClassName());
                return;
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int i = 0; i < 5 && dialog != null && dialog.isShowing(); i++) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView());
                View answer = dialog.findViewById(agree ? R.id.cp : R.id.yd);
                if (answer == null) {
                    break; // not the consent: it stays as the app shows it
                }
                System.out.println(agree ? "  -> agree" : "  -> decline");
                answer.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // ten seconds of the app's clock, then as long as the app's requests run in real time (up to a minute)
            for (int i = 0, quiet = 0; i < 3000 && (i < 100 || quiet < 10)
                    && (intent = shadowOf(app).getNextStartedActivity()) == null; i++) {
                if (i < 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                } else {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Thread.sleep(20);
                quiet = requestsRunning() ? 0 : quiet + 1;
            }
        }
        System.out.println((activity.isFinishing() ? "finished activity: " : "resumed activity: ")
                + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /** OkHttp names a thread after the request it runs. */
    private static boolean requestsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
