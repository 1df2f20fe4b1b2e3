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

/** The mine tab's invite entry exchanges a code once: the server binds it and the entry goes away. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void tearDown() {
        ReaderPrefsStore.INSTANCE.setBooleanPreference(ReaderPrefsStore.INSTANCE.getInviteCodeExchangeSuccessKey(), false);
    }

    @Test
    public void inviteCodeIsExchangedOnce() throws Exception {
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
        for (int i = 0; i < 50 && tab.hintView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.minefrag_invite_done), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.hintView.getVisibility());
    }
}
