package app.ui.dialog.bookshelf.dialog;

import static app.ui.dialog.bookshelf.dialog.ShelfAddTest.serverShelf;
import static app.ui.dialog.bookshelf.dialog.ShelfAddTest.shelfTab;
import static app.ui.dialog.bookshelf.dialog.ShelfAddTest.shown;
import static app.ui.dialog.bookshelf.dialog.ShelfAddTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.BookShelfItem;
import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cache.holder.DatabaseHolder;
import app.key.ConfirmDialog;
import app.network.client.api.repository.NovelRepository;
import app.reader.ui.binding.CoinViewModel2;
import app.ui.dialog.recycler.diff.BookSwipeCallback;
import defPackage.BookshelfActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.NovelServerRule;

/**
 * Job 11: with the local shelf empty the shelf tab takes the server's shelf and keeps it; in edit mode a chosen book
 * is deleted and a dragged book keeps its new place, locally (after a restart) and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfEditTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Before
    public void setUp() throws Exception {
        ShelfAddTest.freshDatabase();
        DatabaseHolder.getDatabase().getBookmarkDao().deleteAll();
    }

    @After
    public void tearDown() {
        DatabaseHolder.getDatabase().getBookmarkDao().deleteAll();
    }

    @Test
    public void shelfSyncsDeletesAndKeepsTheDraggedOrder() throws Exception {
        BookShelfUpdateSortRequest saved = new BookShelfUpdateSortRequest(new BookShelfItem[]{
                new BookShelfItem("b1", 1), new BookShelfItem("b2", 1), new BookShelfItem("b3", 1)});
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> NovelRepository.INSTANCE.updateBookShelfSort(saved, c));

        ActivityController<BookshelfActivity> main = Robolectric.buildActivity(BookshelfActivity.class).setup();
        ShelfFragment shelf = shelfTab(main.get());
        waitFor(() -> shown(shelf).equals(List.of("b1", "b2", "b3")));
        waitFor(() -> DatabaseHolder.getDatabase().getBookmarkDao().findAll().size() == 3);

        // Edit mode: choose b2, delete it and confirm.
        CoinViewModel2 views = shelf.getViewBinding();
        click(views.tvEdit);
        RecyclerView list = views.recyclerView;
        list.getChildAt(1).findViewById(R.id.shelf_book_item).performClick();
        click(views.tvDelete);
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog ask = null;
        for (Fragment f : shelf.getChildFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) ask = (ConfirmDialog) f;
        }
        assertNotNull(ask);
        ask.binding.confirm.performClick();
        waitFor(() -> shown(shelf).equals(List.of("b1", "b3")));
        waitFor(() -> DatabaseHolder.getDatabase().getBookmarkDao().findAll().size() == 2);
        waitFor(() -> serverShelfIs(List.of("b1", "b3")));

        // Edit mode again: drag b3 before b1, then finish.
        click(views.tvEdit);
        shown(shelf);
        new BookSwipeCallback(shelf).onMove(list, list.findViewHolderForAdapterPosition(1),
                list.findViewHolderForAdapterPosition(0));
        click(views.tvComplete);
        waitFor(() -> serverShelfIs(List.of("b3", "b1")));
        main.pause().stop().destroy();

        BookshelfActivity again = Robolectric.buildActivity(BookshelfActivity.class).setup().get();
        ShelfFragment shelf2 = shelfTab(again);
        waitFor(() -> shown(shelf2).equals(List.of("b3", "b1")));
        assertEquals(List.of("b3", "b1"), serverShelf());
    }

    /** A tap on a view whose clicks are debounced by 400 ms: the clock moves on first. */
    private static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    private static boolean serverShelfIs(List<String> ids) {
        try {
            return serverShelf().equals(ids);
        } catch (InterruptedException e) {
            return false;
        }
    }
}
