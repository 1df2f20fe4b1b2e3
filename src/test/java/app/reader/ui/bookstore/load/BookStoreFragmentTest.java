package app.reader.ui.bookstore.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.CommonNovelListResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reader.home.tag.adapter.AppContext;
import app.reader.ui.bookstore.load.databinding.FragmentBookStoreBinding;
import app.reader.home.tag.adapter.LoginCallback;
import defPackage.BookshelfActivity;
import defPackage.ReaderActivity;
import stubs.server.NovelServerRule;

/** The store tab of the main screen: the server's tags and books, a tag's own page, the next page (a late page of another category dropped), a tap opens the reader. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreFragmentTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void storeListsTagsBooksAndPagesAndOpensTheReader() throws Exception {
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        BookStoreFragment store = (BookStoreFragment) activity.getPages().get(1);
        FragmentBookStoreBinding binding = BookStoreFragment.getBinding(store);
        waitFor(() -> binding.handleDelayedMessage.getTabCount() == 2 && titles(tagPage(store)).size() == 2);
        assertEquals("Adventure", binding.handleDelayedMessage.getTabAt(0).getText());
        assertEquals("Mystery", binding.handleDelayedMessage.getTabAt(1).getText());
        assertEquals(List.of("The Salt Road", "Lanterns of Orris"), titles(tagPage(store)));
        // the daily picks come first among the categories, with their books
        assertEquals("Adventure", binding.categoryTabs.getTabAt(0).getText());
        assertEquals(2, store.bookAdapter.getItemCount());

        binding.handleDelayedMessage.getTabAt(1).select(); // the Mystery tag's page loads its books
        waitFor(() -> titles(tagPage(store)).equals(List.of("The Quiet Inspector", "Lanterns of Orris")));

        binding.categoryTabs.getTabAt(1).select(); // Fantasy: the first page of the novel list
        waitFor(() -> store.bookAdapter.getItemCount() == 3);
        // a page of the category left before, coming late, is not shown in Fantasy's list
        CommonNovelListResponse late = new CommonNovelListResponse();
        late.setItems(new ArrayList<>(List.of(new NovelInfo())));
        new BookStoreFragment.PageHandler(store).invoke(true, store.categories.get(0).getId(), -1, -1, 2, late);
        assertEquals(3, store.bookAdapter.getItemCount());
        assertEquals(1, store.pageNum);
        BookStoreFragment.loadPage(store, store.pageNum + 1); // what loading more does
        waitFor(() -> store.pageNum == 2);
        assertTrue(store.bookAdapter.getItemCount() > 3);

        RecyclerView grid = tagPage(store).requireView().findViewById(R.id.ry);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.getChildAt(0).performClick();
        assertEquals(ReaderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeShowsItsRetryStateWithTheServerStopped() throws Exception {
        server.get().stop();
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        BookStoreFragment store = (BookStoreFragment) activity.getPages().get(1);
        FragmentBookStoreBinding binding = BookStoreFragment.getBinding(store);
        waitFor(() -> binding.email.retryListener != null);
        assertEquals(View.VISIBLE, binding.email.getVisibility());
        assertEquals(View.GONE, binding.UNKNOWN_ERROR_CODE.getVisibility());
    }

    private static LoginCallback tagPage(BookStoreFragment store) {
        return (LoginCallback) store.getChildFragmentManager().findFragmentById(R.id.store_tag_page);
    }

    private static List<String> titles(LoginCallback page) {
        List<String> titles = new ArrayList<>();
        AppContext adapter = page == null ? null : LoginCallback.getPreloadAdapter(page);
        if (adapter != null) {
            for (NovelInfo book : adapter.items) {
                titles.add(book.getTitle());
            }
        }
        return titles;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
