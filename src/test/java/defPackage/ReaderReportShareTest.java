package defPackage;

import static defPackage.ReaderPageTurnTest.openReader;
import static defPackage.ReaderPageTurnTest.pageText;
import static defPackage.ReaderPageTurnTest.tap;
import static defPackage.ReaderPageTurnTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.core.reader.book.page.PageView;
import com.bridge.core.util.ShareDialog;
import com.teltavik.fread.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.NovelServerRule;

/** The reader menu's report (a reason picked, thanks shown) and share (the WeChat share dialog). */
@RunWith(RobolectricTestRunner.class)
public class ReaderReportShareTest {
    private final String bookId = "rr" + System.nanoTime();
    @Rule
    public final NovelServerRule server = new NovelServerRule(() -> ReaderPageTurnTest.dataWithLongBook(bookId));

    @Before
    public void setUp() throws Exception {
        ReaderPageTurnTest.openDatabase();
    }

    @Test
    public void reportAndShareFromTheMenu() throws Exception {
        ActivityController<ReaderActivity> controller = openReader(bookId);
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        waitFor(() -> pageText(reader).contains("Chapter 1 begins here."));

        tap(pageView, pageView.getWidth() / 2f, pageView.getHeight() / 2f);
        reader.findViewById(R.id.reader_menu_report).performClick();
        androidx.appcompat.app.AlertDialog report = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(report);
        report.getListView().performItemClick(report.getListView().getChildAt(0), 0, 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(reader.getString(R.string.reader_report_done), ShadowToast.getTextOfLatestToast());

        tap(pageView, pageView.getWidth() / 2f, pageView.getHeight() / 2f);
        reader.findViewById(R.id.reader_menu_share).performClick();
        waitFor(() -> reader.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog));
        Fragment share = reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialog).findFirst().orElse(null);
        assertNotNull(share);
        controller.pause().stop().destroy();
    }
}
