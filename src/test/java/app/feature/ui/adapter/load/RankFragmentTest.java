package app.feature.ui.adapter.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.LoginCallback;
import defPackage.BookshelfActivity;
import defPackage.ReaderActivity;
import stubs.server.NovelServerRule;

/** The rank tab of the main screen lists the server's hot list in its order, numbered by place; a tap opens the reader. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void rankListsTheHotListInTheServersOrder() throws Exception {
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        ((LoginCallback) activity.getBinding()).tabBar.getBinding().AddLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RankFragment rank = (RankFragment) activity.getPages().get(3);
        for (int i = 0; i < 50 && (rank.adapter == null || rank.adapter.getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (Object book : rank.adapter.getModels()) {
            titles.add(((NovelInfo) book).getTitle());
        }
        assertEquals(List.of("The Salt Road", "The Quiet Inspector", "Lanterns of Orris"), titles);

        RecyclerView list = rank.getViewBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View second = list.getChildAt(1);
        assertEquals("2", ((TextView) second.findViewById(R.id.rank_number)).getText().toString());
        assertEquals("The Quiet Inspector", ((TextView) second.findViewById(R.id.rank_title)).getText().toString());

        second.performClick(); // a tap on a book opens the reader
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName()
                .equals(ReaderActivity.class.getName()));
    }
}
