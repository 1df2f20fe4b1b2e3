package app.share.wechat.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bridge.core.util.ShareDialogKt;
import com.bridge.main.share.ShareInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.share.wechat.ShareParams;
import kotlin.Unit;

/**
 * Share to WeChat: the share sheet offers chat and moments and hands the page to the WeChat SDK; without
 * the WeChat app the SDK answers that it is missing, and a caller with a fallback hears it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDelegateTest {
    @Test
    public void shareMeetsTheSdksAnswer() {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap cover = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        ShareParams params = ShareParams.createWebpageShare(false, "http://127.0.0.1/book/b1", cover, "The Salt Road", "A. Author");

        AtomicInteger missing = new AtomicInteger();
        assertFalse(ShareDelegate.holder.getInstance().shareWithCallback(app, params, () -> {
            missing.incrementAndGet();
            return Unit.INSTANCE;
        }));
        assertEquals(1, missing.get());
        // without a fallback the request is built and handed to the SDK all the same
        assertTrue(ShareDelegate.holder.getInstance().shareWithCallback(app, params, null));

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ShareDialogKt.showShareDialog(new ShareInfo("b1", "The Salt Road", "A. Author", cover, "http://127.0.0.1/book/b1"),
                activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, sheet.getListView().getAdapter().getCount());
        shadowOf(sheet).clickOnItem(1); // moments
        shadowOf(Looper.getMainLooper()).idle();
    }
}
