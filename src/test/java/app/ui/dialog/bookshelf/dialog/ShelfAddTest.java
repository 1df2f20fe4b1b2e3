package app.ui.dialog.bookshelf.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.data.AppDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cache.holder.DatabaseHolder;
import app.key.ConfirmDialog;
import app.network.client.api.repository.NovelRepository;
import app.reader.ui.binding.CoinViewModel2;
import app.ui.binding.LoginCallback;
import app.ui.dialog.ByteTextHelper;
import defPackage.BookshelfActivity;
import defPackage.ReaderActivity;
import defPackage.ReaderActivity2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.NovelServerRule;

/**
 * Job 12: a book is added on leaving the reader (its dialog) and from the listening screen's shelf button; the shelf
 * tab of the main screen shows both, the server keeps them, they stay after a restart, and a tap opens the reader or,
 * for the audio book, the listening screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfAddTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Before
    public void setUp() throws Exception {
        freshDatabase();
        DatabaseHolder.getDatabase().getBookmarkDao().deleteAll();
    }

    @After
    public void tearDown() {
        DatabaseHolder.getDatabase().getBookmarkDao().deleteAll();
    }

    /** Another test may have closed the database the holder keeps: hand the holder a new one (as ReadBookTest). */
    static void freshDatabase() throws Exception {
        DatabaseHolder.getDatabase().close();
        Field value = DatabaseHolder.database.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        AppDatabase.setInstance(null);
        value.set(DatabaseHolder.database, AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication()));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the main screen's shelf tab and answers its fragment, once its list stands laid out. */
    static ShelfFragment shelfTab(BookshelfActivity activity) throws InterruptedException {
        ((LoginCallback) activity.getBinding()).tabBar.getBinding().footerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShelfFragment[] shelf = new ShelfFragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShelfFragment && f.getView() != null) shelf[0] = (ShelfFragment) f;
            }
            return shelf[0] != null;
        });
        return shelf[0];
    }

    /** The book ids the shelf tab shows, in order. */
    static List<String> shown(ShelfFragment shelf) {
        RecyclerView list = shelf.getViewBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.isShown()) {
                ids.add(((NovelInfo) ((com.drake.brv.BindingAdapter.BindingViewHolder) list.getChildViewHolder(child))
                        .getModel()).getBookId());
            }
        }
        return ids;
    }

    static List<String> serverShelf() throws InterruptedException {
        List<NovelInfo> list = (List<NovelInfo>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> NovelRepository.INSTANCE.fetchRankList(c));
        List<String> ids = new ArrayList<>();
        for (NovelInfo book : list) ids.add(book.getBookId());
        return ids;
    }

    @Test
    public void bookAddedOnLeavingTheReaderShowsOnTheShelf() throws Exception {
        ActivityController<BookshelfActivity> main = Robolectric.buildActivity(BookshelfActivity.class).setup();
        ShelfFragment shelf = shelfTab(main.get());
        waitFor(() -> shelf.getViewBinding().emptyView.isShown());

        // The reader's id extra key is a hidden string ("[]"): the reader is opened with the id alone.
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "b1");
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, read).setup();
        waitFor(() -> reader.get().isBookLoaded());
        reader.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog ask = (ConfirmDialog) find(reader.get(), ConfirmDialog.class);
        assertNotNull(ask);
        ask.binding.confirm.performClick();
        waitFor(() -> reader.get().isFinishing());
        waitFor(() -> shown(shelf).equals(List.of("b1")));
        waitFor(() -> {
            try {
                return serverShelf().equals(List.of("b1"));
            } catch (InterruptedException e) {
                return false;
            }
        });

        // The listening screen's shelf button adds the audio book, at the top of the shelf.
        Intent listen = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity2.class)
                .putExtra(ReaderActivity2.EXTRA_BOOK_ID, "b2");
        ActivityController<ReaderActivity2> player = Robolectric.buildActivity(ReaderActivity2.class, listen).setup();
        String add = RuntimeEnvironment.getApplication().getString(R.string.a4);
        ArrayList<View> button = new ArrayList<>();
        waitFor(() -> {
            button.clear();
            player.get().getWindow().getDecorView().findViewsWithText(button, add, View.FIND_VIEWS_WITH_TEXT);
            return !button.isEmpty() && DatabaseHolder.getDatabase().getBookDao().findByBookId("b2") != null;
        });
        button.get(0).performClick();
        waitFor(() -> shown(shelf).equals(List.of("b2", "b1")));
        player.pause().stop().destroy();
        reader.pause().stop().destroy();
        main.pause().stop().destroy();

        // After a restart the shelf still holds both; a tap opens the listening screen for the audio book.
        BookshelfActivity again = Robolectric.buildActivity(BookshelfActivity.class).setup().get();
        ShelfFragment shelf2 = shelfTab(again);
        waitFor(() -> shown(shelf2).equals(List.of("b2", "b1")));
        RecyclerView list = shelf2.getViewBinding().recyclerView;
        list.getChildAt(0).findViewById(R.id.shelf_book_item).performClick();
        assertEquals(ReaderActivity2.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).findViewById(R.id.shelf_book_item).performClick();
        assertEquals(ReaderActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    static Fragment find(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
}
