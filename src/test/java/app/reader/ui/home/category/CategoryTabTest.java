package app.reader.ui.home.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.fread.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bookshelf.adapter.binding.CategoryFragment;
import app.ui.binding.LoginCallback;
import defPackage.BookshelfActivity;
import defPackage.ReaderActivity;
import defPackage.SearchActivity;
import remote.core.HostManager;
import stubs.server.NovelServerRule;

/** From the main screen, the category tab shows the server's categories and the first one's books; a book opens the reader, the search button opens search. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void categoryTabShowsCategoriesAndBooks() throws Exception {
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        ((LoginCallback) activity.getBinding()).tabBar.getBinding().desLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryTabFragment category = find(activity, CategoryTabFragment.class);
        TabLayout tabs = category.getViewBinding().tabLayout;
        for (int i = 0; i < 50 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fantasy", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.z2)).getText().toString());
        assertEquals("Detective", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.z2)).getText().toString());

        layout(activity.getWindow().getDecorView());
        CategoryFragment page = find(activity, CategoryFragment.class);
        RecyclerView books = page.getViewBinding().bookList;
        for (int i = 0; i < 50 && (books.getAdapter() == null || books.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        layout(books);
        assertEquals(2, books.getAdapter().getItemCount());
        View first = books.getChildAt(0);
        assertEquals("The Salt Road", ((TextView) first.findViewById(R.id.category_book_title)).getText().toString());

        // a reload that fails shows the page's state view; its retry loads the books again
        HostManager.getInstance().setHost("http://127.0.0.1:1/");
        page.resetPage();
        for (int i = 0; i < 50 && books.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, page.getViewBinding().stateLayout.getVisibility());
        HostManager.getInstance().setHost("http://127.0.0.1:" + server.get().port() + "/");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.getViewBinding().stateLayout.findViewById(R.id.x4).performClick();
        for (int i = 0; i < 50 && books.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, books.getVisibility());
        layout(books);

        first = books.getChildAt(0);
        first.performClick();
        assertEquals(ReaderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        category.getViewBinding().loadingView.performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends Fragment> T find(BookshelfActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
