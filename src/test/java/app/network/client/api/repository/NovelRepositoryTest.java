package app.network.client.api.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.network.client.coin.coroutines.AppEnv;
import app.network.client.remote.api.ApiException;
import app.ui.dialog.ByteTextHelper;
import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddCommentResponse;
import com.teltavik.reader.comment.bean.CommentListResult;
import com.teltavik.reader.home.bean.BookStoreData;
import com.teltavik.reader.read.model.CoinBean;
import com.teltavik.reader.read.model.NovelDetailNet;
import com.teltavik.reader.read.model.PointBalanceItem;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.ResponseBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.NovelServerRule;

/** The app's API layer (NovelRepository through Retrofit) against the replacement server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class NovelRepositoryTest {
    private final NovelRepository api = NovelRepository.INSTANCE;
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void storeDetailCommentsAndCoinsComeFromTheServer() throws Exception {
        BookStoreData home = call(api::fetchBookStore);
        assertEquals("The Salt Road", home.getTagNovelInfos().get(0).getTitle());
        assertEquals(2, home.getCategorys().size());

        NovelDetailNet detail = call(c -> api.fetchNovelDetail("b1", 1, false, c));
        assertEquals(3, detail.getChapters().size());
        assertEquals("The caravan stopped at the last well before the dunes.", text(detail, 0));

        AddCommentResponse added = call(c -> api.addComment(new AddCommentRequest("b2", 1, "Bright pages"), c));
        HashMap<String, Object> page = new HashMap<>(); // keys are hidden strings, as the app sends them
        page.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 20);
        CommentListResult comments = call(c -> api.fetchCommentList(page, c));
        assertEquals(added.getCommentId(), comments.getList().get(0).getCommentId());
        assertEquals("Bright pages", comments.getList().get(0).getContent());

        assertEquals(50, balance());
        call(c -> api.spendPoint("b1", 2, c));
        assertEquals(35, balance());
        assertEquals("The storm came from the east and buried the road.",
                text(call(c -> api.fetchNovelDetail("b1", 2, false, c)), 1));
        CoinBean.CoinObtainRecordData log = call(c -> AppEnv.INSTANCE.queryObtainRecord(page, c));
        // the coins received: the recharges of the data file, not what was spent
        assertEquals(1, log.getRecords().size());
        assertTrue(log.getRecords().get(0).getPoints() > 0);
    }

    @Test
    public void spendingMoreThanTheBalanceFails() throws Exception {
        call(c -> api.spendPoint("b3", 2, c));
        call(c -> api.spendPoint("b1", 2, c));
        call(c -> api.spendPoint("b1", 3, c));
        assertThrows(ApiException.class, () -> call(c -> api.spendPoint("b2", 2, c)));
        assertEquals(0, balance());
    }

    private int balance() throws Exception {
        List<PointBalanceItem> items = call(api::fetchPointBalance);
        return items.stream().mapToInt(PointBalanceItem::getPoints).sum();
    }

    private String text(NovelDetailNet detail, int index) throws Exception {
        ResponseBody body = call(c -> api.fetchNovelText(detail.getChapters().get(index).getContentUrl(), c));
        return body.string();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function1<Continuation, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> block.invoke(c));
    }
}
