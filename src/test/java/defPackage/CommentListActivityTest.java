package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bookshelf.adapter.callback.AppEnv;
import app.login.core.LoginListener;
import app.account.store.AuthResult;
import app.ui.dialog.ByteTextHelper;
import app.ui.toast.CommentReplyDialog;
import sdk.net.cache.core.store.CacheStore;
import sdk.net.cache.http.callback.RequestCallback;
import stubs.server.NovelServerRule;

/**
 * A book's comments, opened from the reader's menu: the server's comments in both orders, a comment
 * posted (an empty one refused) at the top and kept by the server, and one's own comment deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void tearDown() {
        CacheStore.logout(RuntimeEnvironment.getApplication());
        CommentReplyDialog.draftManager.clearAll();
    }

    /** Signs the phone's account in through the accounts stand-in, as the login screen's code step does. */
    public static void signIn(String phone) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        LoginListener quiet = new LoginListener() {
            public void onPrePrepare(int errorCode) { }
            public void onLoginFailed(int errorCode, String message) { }
            public void onPrepareFinish() { }
            public void onPreLogin(int errorCode) { }
            public void onLoginSuccess(AuthResult result) { }
        };
        CacheStore.sendCode(context, phone, quiet);
        CacheStore.verifyCode(context, phone, CacheStore.sentCode(phone), new RequestCallback<String>() {
            public void onStart() { }
            public void onSuccess(String result) { }
            public void onError(int code, String message) { }
            public void onFinish() { }
        });
        CacheStore.login(context, quiet);
        assertTrue(AppEnv.INSTANCE.shouldShowDialog());
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Past the click debounce of the screens' buttons. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String post(int port, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The reader's menu entry starts the comment list; the list this intent starts. */
    static ActivityController<CommentListActivity> openFromReader() throws InterruptedException {
        // The reader reads its book id under the hidden extra key ("[]"), as ReadBookTest starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "b1");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        idleUntil(reader::isBookLoaded); // the menu's buttons work once the book is there
        reader.findViewById(R.id.reader_menu_comment).performClick();
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CommentListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CommentListActivity.class, started).setup();
    }

    @SuppressWarnings("unchecked")
    static List<Object> rows(CommentListActivity list) {
        return (List<Object>) list.adapter.getModels();
    }

    @Test
    public void listsTheServersCommentsNewAndHot() throws Exception {
        ActivityController<CommentListActivity> controller = openFromReader();
        CommentListActivity list = controller.get();
        idleUntil(() -> list.adapter.getModels() != null && !list.adapter.getModels().isEmpty());
        assertEquals("Loved the desert scenes.", ((CommentInfo) rows(list).get(0)).getContent());
        assertEquals(list.getString(R.string.ax, 1), list.getBinding().countText.getText().toString());
        RecyclerView rv = list.getBinding().recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        TextView content = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xz);
        assertEquals("Loved the desert scenes.", content.getText().toString());

        later();
        list.getBinding().tabNew.performClick();
        idleUntil(() -> list.page == 2 && list.sortType == 1);
        assertEquals(1, list.sortType);
        assertEquals("Loved the desert scenes.", ((CommentInfo) rows(list).get(0)).getContent());
        later();
        list.getBinding().tabHot.performClick();
        idleUntil(() -> list.page == 2 && list.sortType == 2);
        assertEquals("Loved the desert scenes.", ((CommentInfo) rows(list).get(0)).getContent());
        controller.pause().stop().destroy();
    }

    @Test
    public void postsACommentAtTheTopAndItsDeleteIsRefused() throws Exception {
        signIn("13900000000");
        ActivityController<CommentListActivity> controller = openFromReader();
        CommentListActivity list = controller.get();
        idleUntil(() -> list.adapter.getModels() != null && !list.adapter.getModels().isEmpty());

        later();
        list.getBinding().replyButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentReplyDialog);
        EditText edit = dialog.findViewById(R.id.gm);
        TextView send = dialog.findViewById(R.id.xh);
        edit.setText("   ");
        assertFalse("an empty comment can't be sent", send.isEnabled());
        edit.setText("A fine ending.");
        assertTrue(send.isEnabled());
        later();
        send.performClick();
        idleUntil(() -> "A fine ending.".equals(((CommentInfo) rows(list).get(0)).getContent()));
        CommentInfo mine = (CommentInfo) rows(list).get(0);
        assertEquals("A fine ending.", mine.getContent());
        assertTrue(mine.isSelf());
        assertEquals(list.getString(R.string.ax, 2), list.getBinding().countText.getText().toString());
        assertTrue(post(server.get().port(), "/novel/comment/list", "{}").contains("A fine ending."));

        // one's own comment shows the delete button; its id goes under a hidden key, which the server can't
        // read, so the server refuses and the comment stays in the list and on the server
        RecyclerView rv = list.getBinding().recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        later();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.key.ConfirmDialog confirm = (app.key.ConfirmDialog) list.getSupportFragmentManager().getFragments().get(0);
        later();
        confirm.binding.confirm.performClick();
        idleUntil(() -> rows(list).size() == 1);
        assertEquals(2, rows(list).size());
        assertTrue(post(server.get().port(), "/novel/comment/list", "{}").contains("A fine ending."));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefusedLikeLeavesTheRowAsItWas() throws Exception {
        signIn("13900000000");
        ActivityController<CommentListActivity> controller = openFromReader();
        CommentListActivity list = controller.get();
        idleUntil(() -> list.adapter.getModels() != null && !list.adapter.getModels().isEmpty());
        RecyclerView rv = list.getBinding().recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        later();
        row.findViewById(R.id.dt).performClick();
        // The request's keys are hidden strings ("[]"): the server gets no comment id and refuses it.
        idleUntil(() -> !list.loadingDialog.isShowing());
        CommentInfo first = (CommentInfo) rows(list).get(0);
        assertEquals(0, first.isLike());
        assertEquals(3, first.getLikeNumber());
        assertEquals("3", ((TextView) row.findViewById(R.id.yx)).getText().toString());
        controller.pause().stop().destroy();
    }
}
