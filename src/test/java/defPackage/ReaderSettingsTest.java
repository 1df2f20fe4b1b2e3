package defPackage;

import static defPackage.ReaderPageTurnTest.openReader;
import static defPackage.ReaderPageTurnTest.pageText;
import static defPackage.ReaderPageTurnTest.tap;
import static defPackage.ReaderPageTurnTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.bridge.core.util.ReaderPrefsStore;
import app.core.reader.book.page.PageView;
import app.ui.dialog.prefetch.AppStrings;
import com.teltavik.fread.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.NovelServerRule;

/**
 * The reader's settings from its menu: a larger font lays the chapter into more pages; the
 * background, the page-turn style and auto-unlock are kept and hold when the book is opened again
 * (the settings' cache dropped, as in a new process).
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    private final String bookId = "rs" + System.nanoTime();
    @Rule
    public final NovelServerRule server = new NovelServerRule(() -> ReaderPageTurnTest.dataWithLongBook(bookId));

    @Before
    public void setUp() throws Exception {
        ReaderPageTurnTest.openDatabase();
    }

    @After
    public void restoreSettings() throws Exception {
        ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
        prefs.setIntPreference(prefs.getReadStyleTextSizeKey(), 23);
        prefs.setIntPreference(prefs.getReadStyleReadBackgroundKey(), 0);
        prefs.setIntPreference(prefs.getReadStyleTurnPageTypeKey(), 0);
        prefs.setBooleanPreference(prefs.getReadStyleAutoUnlockKey(), false);
        dropCachedSettings();
    }

    private static void dropCachedSettings() {
        AppStrings.baseUrl = null;
        AppStrings.refreshObservable = null;
        AppStrings.SUCCESS_CODE = null;
        AppStrings.UNKNOWN_ERROR_CODE = null;
    }

    @Test
    public void settingsChangeThePageAndHoldAfterReopening() throws Exception {
        ActivityController<ReaderActivity> controller = openReader(bookId);
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        waitFor(() -> pageText(reader).contains("Chapter 1 begins here."));
        int pagesBefore = pageView.getPageFactory().getPageCount();

        // The menu's settings button opens the panel.
        tap(pageView, pageView.getWidth() / 2f, pageView.getHeight() / 2f);
        reader.findViewById(R.id.reader_menu_settings).performClick();
        View panel = reader.findViewById(R.id.reader_setting_view);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // A larger font: more pages.
        TextView larger = reader.findViewById(R.id.reader_setting_larger);
        assertEquals("A+", larger.getText().toString());
        ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
        for (int i = 0; i < 8; i++) {
            larger.performClick();
            // Each size is written in the background: one at a time, so that the last one written is the last chosen.
            int size = AppStrings.INSTANCE.getBaseUrl();
            waitFor(() -> prefs.putInt(prefs.getReadStyleTextSizeKey(), 0) == size);
        }
        assertEquals("31", ((TextView) reader.findViewById(R.id.reader_setting_size)).getText().toString());
        int pagesAfter = pageView.getPageFactory().getPageCount();
        assertTrue(pagesBefore + " -> " + pagesAfter, pagesAfter > pagesBefore);

        // The night background, no page-turn animation, auto-unlock on.
        LinearLayout backgrounds = reader.findViewById(R.id.reader_setting_backgrounds);
        backgrounds.getChildAt(2).performClick();
        reader.findViewById(R.id.reader_setting_turn_none).performClick();
        ((CheckBox) reader.findViewById(R.id.reader_setting_auto_unlock)).performClick();
        assertEquals(ContextCompat.getColor(reader, R.color.ff), pageView.getPageFactory().getTextPaint().getColor());
        controller.pause().stop().destroy();

        // Written in the background: wait for the store, then drop what AppStrings keeps.
        waitFor(() -> prefs.putInt(prefs.getReadStyleTextSizeKey(), 0) == 31
                && prefs.putInt(prefs.getReadStyleReadBackgroundKey(), 0) == 1
                && prefs.putInt(prefs.getReadStyleTurnPageTypeKey(), 0) == ReadSettingView.TURN_NONE
                && prefs.putBoolean(prefs.getReadStyleAutoUnlockKey(), false));
        dropCachedSettings();

        ActivityController<ReaderActivity> again = openReader(bookId);
        ReaderActivity reopened = again.get();
        PageView page = reopened.findViewById(R.id.reader_page_view);
        waitFor(() -> pageText(reopened).contains("Chapter 1 begins here."));
        assertEquals(1, AppStrings.INSTANCE.getRefreshValue());
        assertEquals(ContextCompat.getColor(reopened, R.color.ff), page.getPageFactory().getTextPaint().getColor());
        assertEquals(pagesAfter, page.getPageFactory().getPageCount());
        assertTrue(((CheckBox) reopened.findViewById(R.id.reader_setting_auto_unlock)).isChecked());
        Drawable night = ContextCompat.getDrawable(reopened, R.drawable.bz);
        assertEquals(shadowOf(night).getCreatedFromResId(), shadowOf(page.getBackground()).getCreatedFromResId());
        // Pages turn at once: nothing slides.
        tap(page, page.getWidth() - 5, page.getHeight() / 2f);
        assertEquals(0f, page.getCurPage().getTranslationX(), 0f);
        again.pause().stop().destroy();
    }
}
