package app.reader.main.tab.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.teltavik.fread.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.binding.DownloadDbHelper;
import app.ui.binding.LoginCallback;
import defPackage.BookshelfActivity;
import stubs.server.NovelServerRule;

/** The mine tab's invite entry sends the code typed; its key is hidden, so the server binds none and the entry stays. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void tearDown() {
        ReaderPrefsStore.INSTANCE.setBooleanPreference(ReaderPrefsStore.INSTANCE.getInviteCodeExchangeSuccessKey(), false);
    }

    @Test
    public void inviteCodeIsSentAndRefused() throws Exception {
        BookshelfActivity activity = Robolectric.buildActivity(BookshelfActivity.class).setup().get();
        ((LoginCallback) activity.getBinding()).tabBar.getBinding().titleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        DownloadDbHelper tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabFragment) {
                tab = MainTabFragment.bindingOf((MainTabFragment) f);
            }
        }
        assertEquals(View.VISIBLE, tab.hintView.getVisibility());

        tab.hintView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("ANA2024");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the code goes under a hidden key, which the server can't read: no code is bound and the entry stays
        assertEquals(activity.getString(R.string.minefrag_invite_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tab.hintView.getVisibility());
    }
}
