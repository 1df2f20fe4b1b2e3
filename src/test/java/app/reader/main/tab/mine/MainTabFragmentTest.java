package app.reader.main.tab.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.bookshelf.adapter.callback.AppEnv;
import app.ui.binding.DownloadDbHelper;
import app.ui.binding.LoginCallback;
import defPackage.BookshelfActivity;
import defPackage.LoginActivity;
import sdk.net.cache.core.store.CacheStore;
import stubs.server.NovelServerRule;

/**
 * The mine tab from the main screen: signed out it offers the login; its login entry opens the phone
 * login, where a wrong code is refused and the code the stand-in issued signs in; back on the tab the
 * user shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentTest {
    private static final String PHONE = "13900000000";
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void signOut() {
        AppEnv.INSTANCE.logout(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void loginFromTheMineTabShowsTheUser() {
        ActivityController<BookshelfActivity> main = Robolectric.buildActivity(BookshelfActivity.class).setup();
        BookshelfActivity activity = main.get();
        ((LoginCallback) activity.getBinding()).tabBar.getBinding().titleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        MainTabFragment mine = mineTab(activity);
        DownloadDbHelper tab = MainTabFragment.bindingOf(mine);
        assertEquals(View.VISIBLE, tab.loginView.getVisibility());
        assertEquals(View.GONE, tab.userInfoLayout.getVisibility());

        tab.loginView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.login_agree).performClick();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        login.findViewById(R.id.login_get_code).performClick();
        String code = CacheStore.sentCode(PHONE);
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.login_code)).setText(wrong);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppEnv.INSTANCE.shouldShowDialog());
        assertEquals(login.getString(R.string.fn), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());

        main.pause().resume(); // back on the main screen
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.loginView.getVisibility());
        assertEquals(View.VISIBLE, tab.userInfoLayout.getVisibility());
        assertEquals(PHONE, tab.userIdText.getText().toString());
    }

    private static MainTabFragment mineTab(BookshelfActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabFragment) {
                return (MainTabFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }
}
