package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teltavik.fread.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.privacy.ui.binding.app2.AboutUsBinding;
import app.reader.main.tab.mine.MainTabFragment;
import stubs.server.NovelServerRule;

/** The mine tab's info entry opens About with the app's name; its user agreement link opens the agreement page in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void aboutShowsTheAppNameAndOpensTheAgreement() {
        BookshelfActivity main = Robolectric.setupActivity(BookshelfActivity.class);
        main.switchTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        MainTabFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabFragment) mine = (MainTabFragment) f;
        }
        mine.getViewBinding().dialogEntry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        AboutUsBinding binding = page.getBinding();
        assertEquals(main.getString(R.string.app_name), binding.SUCCESS_CODE.getText().toString());

        AboutActivity.onUserAgreementClick(page, binding.email);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(main.getString(R.string.splash_user_agreement_url),
                shadowOf(agreement.getBinding().FAILURE_CODE).getLastLoadedUrl());
    }
}
