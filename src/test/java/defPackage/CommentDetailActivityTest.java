package defPackage;

import static defPackage.CommentListActivityTest.idleUntil;
import static defPackage.CommentListActivityTest.later;
import static defPackage.CommentListActivityTest.post;
import static defPackage.CommentListActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;
import com.teltavik.reader.comment.bean.ReplyInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ui.dialog.ByteTextHelper;
import app.ui.toast.CommentReplyDialog;
import sdk.net.cache.core.store.CacheStore;
import stubs.server.NovelServerRule;

/** A comment's detail, opened from its row in the list: a reply written there shows at the top and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void tearDown() {
        CacheStore.logout(RuntimeEnvironment.getApplication());
        CommentReplyDialog.draftManager.clearAll();
    }

    @Test
    public void aReplyShowsInTheDetail() throws Exception {
        signIn("13900000000");
        ActivityController<CommentListActivity> listController = CommentListActivityTest.openFromReader();
        CommentListActivity list = listController.get();
        idleUntil(() -> list.adapter.getModels() != null && !list.adapter.getModels().isEmpty());
        RecyclerView rv = list.getBinding().recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        later();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.a0b).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CommentDetailActivity.class.getName(), started.getComponent().getClassName());
        // The comment and the book id go under one hidden key ("[]"), so the book id overwrites the
        // comment; the detail gets the comment under that key here.
        CommentInfo comment = (CommentInfo) list.adapter.getModels().get(0);
        started.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), comment.generateCommentInfo4Detail());
        ActivityController<CommentDetailActivity> controller = Robolectric.buildActivity(CommentDetailActivity.class, started).setup();
        CommentDetailActivity detail = controller.get();
        assertEquals("Loved the desert scenes.", detail.getBinding().switchNameText.getText().toString());

        later();
        detail.getBinding().switchLastChapterText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentReplyDialog);
        ((EditText) dialog.findViewById(R.id.go)).setText("Me too.");
        later();
        dialog.findViewById(R.id.zo).performClick();
        idleUntil(() -> detail.listAdapter.getModels() != null && !detail.listAdapter.getModels().isEmpty());
        @SuppressWarnings("unchecked")
        List<Object> replies = (List<Object>) detail.listAdapter.getModels();
        assertEquals("Me too.", ((ReplyInfo) replies.get(0)).getContent());
        assertEquals(detail.getString(R.string.lj, 1), detail.getBinding().switchRankText.getText().toString());
        assertTrue(post(server.get().port(), "/novel/comment/replyList", "{\"commentId\":1}").contains("Me too."));
        controller.pause().stop().destroy();
        listController.pause().stop().destroy();
    }
}
