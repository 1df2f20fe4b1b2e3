package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.teltavik.fread.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NovelServerRule;

/** The listening screen opened for a book loads it from the server and shows its title. */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivity2Test {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void showsTheBookTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity2.class)
                .putExtra(ReaderActivity2.EXTRA_BOOK_ID, "b1");
        ReaderActivity2 activity = Robolectric.buildActivity(ReaderActivity2.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.xs);
        for (int i = 0; i < 50 && title.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("The Salt Road", title.getText().toString());
    }
}
