package app.ui.dialog.bookshelf.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.cache.dialog.app.dialog.StringDecoder;
import app.cache.holder.DatabaseHolder;

/** The bookshelf tab shows the books of the local shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfFragmentTest {
    @Test
    public void showsTheBookOnTheShelf() throws InterruptedException {
        StringDecoder book = new NovelInfo().toBookShelfDBBean(0);
        book.bookId = "b1";
        book.UNKNOWN_ERROR_CODE = "The Shelf Book";
        DatabaseHolder.getDatabase().getBookmarkDao().insert(book);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ShelfFragment()).commitNow();

        View root = activity.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            root.findViewsWithText(found, "The Shelf Book", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(found.size() == 1 && found.get(0).isShown());
    }
}
