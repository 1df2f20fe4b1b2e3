package defPackage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.teltavik.fread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.bridge.core.util.ShareDialog;

/**
 * The web page's JS bridge: the page's back closes the screen; its share opens the share sheet for a
 * shelf book, or with an empty shelf says so and closes. The page is opened with its address alone:
 * WebPageActivity.start puts the address and the title-bar flag under one hidden key, so the flag
 * overwrites the address and a page opened that way closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {
    @Test
    public void bridgeBackAndShare() throws Exception {
        WebPageActivity back = open();
        WebPageActivity.JsBridge bridge = bridge(back);
        bridge.back();
        assertTrue(back.isFinishing());

        WebPageActivity share = open();
        bridge(share).share("a line to share");
        for (int i = 0; i < 50 && !share.isFinishing() && dialog(share) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(dialog(share) != null
                || (share.isFinishing() && share.getString(R.string.b1).equals(ShadowToast.getTextOfLatestToast())));
    }

    private static WebPageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra("[]", "about:blank"); // the hidden extra key reads "[]"
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    private static WebPageActivity.JsBridge bridge(WebPageActivity activity) {
        WebView web = activity.findViewById(R.id.a2_);
        Object bridge = shadowOf(web).getJavascriptInterface("[]");
        assertNotNull(bridge);
        return (WebPageActivity.JsBridge) bridge;
    }

    private static ShareDialog dialog(WebPageActivity activity) {
        return (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("");
    }
}
