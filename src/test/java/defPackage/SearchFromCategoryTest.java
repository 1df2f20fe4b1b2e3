package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.bridge.core.util.ReaderPrefsStore;
import app.reader.ui.home.category.CategoryTabFragment;
import app.ui.binding.LoginCallback;
import app.ui.binding.SyncBridge;
import app.ui.dialog.helpers.dialog.AnnotationDao;
import stubs.server.NovelServerRule;

/**
 * Search opened from the category tab: an empty keyword asks for one, typing suggests, searching lists the books
 * and a book opens the reader; the keyword stays in the history of a new search page until the history is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFromCategoryTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Before
    public void setUp() throws Exception {
        // other tests in this JVM may have searched before
        ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getSearchHistoryKey(), "");
    }

    @Test
    public void searchFromTheCategoryTabKeepsItsHistory() throws Exception {
        BookshelfActivity main = Robolectric.setupActivity(BookshelfActivity.class);
        ((LoginCallback) main.getBinding()).tabBar.getBinding().desLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryTabFragment) ((CategoryTabFragment) f).getViewBinding().loadingView.performClick();
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, open).setup();
        SearchActivity search = controller.get();
        assertTrue(search.currentFragment instanceof AnnotationDao);

        // an empty keyword (and no hint) asks for one and stays on the history
        search.findViewById(R.id.zq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(search.getString(R.string.js), ShadowToast.getTextOfLatestToast());
        assertTrue(search.currentFragment instanceof AnnotationDao);

        EditText input = search.findViewById(R.id.gr);
        input.requestFocus();
        input.setText("salt");
        assertEquals("The Salt Road", firstRow(search, R.id.a0j).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.findViewById(R.id.zq).performClick();
        TextView result = firstRow(search, R.id.category_book_title);
        assertEquals("The Salt Road", result.getText().toString());
        ((View) result.getParent()).performClick();
        assertEquals(ReaderActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // a new search page lists the keyword in its history
        for (int i = 0; i < 50 && !historyStored("salt"); i++) Thread.sleep(100);
        controller.pause().stop().destroy();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        AnnotationDao history = (AnnotationDao) again.currentFragment;
        SyncBridge binding = AnnotationDao.instance(history);
        assertEquals(View.VISIBLE, binding.refreshObservable.getVisibility());
        assertEquals("salt", firstRow(again, binding.UNKNOWN_ERROR_CODE, R.id.a0j).getText().toString());

        // clearing empties it
        binding.SUCCESS_CODE.performClick();
        assertEquals(View.GONE, binding.refreshObservable.getVisibility());
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals(View.GONE, AnnotationDao.instance((AnnotationDao) third.currentFragment).refreshObservable.getVisibility());
    }

    private static boolean historyStored(String keyword) {
        ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
        return prefs.putString(prefs.getSearchHistoryKey(), "").startsWith(keyword);
    }

    private static TextView firstRow(SearchActivity activity, int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        return firstRow(activity, (RecyclerView) activity.currentFragment.requireView(), id);
    }

    /** Waits for the list to fill, lays it out and answers its first row's view of the id. */
    private static TextView firstRow(SearchActivity activity, RecyclerView list, int id) throws InterruptedException {
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0).findViewById(id);
    }
}
