package defPackage;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;
import com.teltavik.reader.comment.bean.CommentInfo4Detail;
import com.teltavik.reader.comment.bean.CommentUserInfo;
import com.teltavik.reader.comment.bean.ReplyInfo;
import com.teltavik.reader.comment.bean.ReplyListResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;

import app.auth.ui.sms.AnnotationDao;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtils;
import app.core.main.view.dialog.LoadingDialog;
import app.reader.main.init.DebugConfig;
import app.ui.binding.ChapterListBinding;
import app.ui.dialog.ByteTextHelper;
import app.ui.toast.CommentReplyDialog;
import app.util.common.time.TimeUtils;
import app.view.helper.ImageStateHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * A comment with its replies (written: the tree names it, as CommentDetailActivity and ReplyListActivity,
 * and holds only its parts). CommentListActivity starts it with the comment (CommentInfo4Detail) and the
 * book id and reads the comment back as its result; the rows are bound by ReplyItemBinder, the replies come
 * from DebugConfig (/novel/comment/replyList), a like of the comment goes through SubmitCallback, a
 * dislike of a reply through CommentLikeClickListener and LikeStateCallback, and a reply is written in
 * CommentReplyDialog (mode 3) and shown at the top when the server has it.
 */
public final class CommentDetailActivity extends BaseViewModelActivity<ChapterListBinding, DebugConfig> {
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DebugConfig.class),
            new ActivityViewModelStoreGetter(this), new DefaultFactoryProvider(this));
    public CommentInfo4Detail commentDetail;
    public String bookId = "";
    public int page = 1;
    public BindingAdapter listAdapter;
    public LoadingDialog loadingDialog;

    public final CommentReplyDialog.OnCommentListener replyListener = new CommentReplyDialog.OnCommentListener() {
        @Override
        public void onReplyAdded(ReplyInfo info) {
            if (listAdapter == null || isFinishing()) {
                return;
            }
            getBinding().bottomBar.hide();
            BindingAdapter.addModels$default(listAdapter, Collections.singletonList(info), false, 0, 2, null);
            Object tag = getBinding().switchRankText.getTag();
            int count = (tag == null ? 0 : Integer.parseInt(tag.toString())) + 1;
            getBinding().switchRankText.setText(getString(R.string.lj, count));
            getBinding().switchRankText.setTag(count);
        }

        @Override
        public void onChanged(int type) {
        }

        @Override
        public void onCommentAdded(CommentInfo info) {
        }
    };

    public CommentDetailActivity() {
        super(ChapterListInflater.INSTANCE);
    }

    public static final LoadingDialog getLoadingDialog(CommentDetailActivity activity) {
        return activity.loadingDialog;
    }

    public static final CommentInfo4Detail getCommentDetail(CommentDetailActivity activity) {
        return activity.commentDetail;
    }

    public static final String getExtraText(CommentDetailActivity activity) {
        return activity.bookId;
    }

    public static final BindingAdapter getListAdapter(CommentDetailActivity activity) {
        return activity.listAdapter;
    }

    public static final ChapterListBinding getBinding(CommentDetailActivity activity) {
        return activity.getBinding();
    }

    /** The comment's like changed: the list gets it back when this screen closes. */
    public static final void onSubmitClicked(CommentDetailActivity activity) {
        Intent data = new Intent();
        data.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), activity.commentDetail);
        activity.setResult(RESULT_OK, data);
    }

    /** A reply's tap: writes a reply to the comment that quotes that reply. */
    public static final void prepareReplyTarget(CommentDetailActivity activity, BindingAdapter.BindingViewHolder holder) {
        ReplyInfo reply = holder.getModel();
        activity.openReply(reply.getContent(), reply.getFromUserInfo());
    }

    @Override
    public DebugConfig getViewModel() {
        return (DebugConfig) viewModel.getValue();
    }

    @Override
    public void initView() {
        Serializable extra = getIntent().getSerializableExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        String book = getIntent().getStringExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        if (!(extra instanceof CommentInfo4Detail)) {
            // the comment and the book id go under one hidden key ("[]"): the book id overwrites the comment
            finish();
            return;
        }
        commentDetail = (CommentInfo4Detail) extra;
        bookId = book == null ? "" : book;
        loadingDialog = new LoadingDialog(this);
        ChapterListBinding binding = getBinding();
        binding.itemHeader.title.setText(R.string.comment_title);
        binding.itemHeader.back.setOnClickListener(v -> finish());
        bindComment();
        RecyclerView recyclerView = binding.expandableList;
        RecyclerUtilsKt.linear$default(recyclerView, 0, false, false, false, 15, null);
        listAdapter = RecyclerUtilsKt.setup(recyclerView, (adapter, rv) -> {
            adapter.getTypePool().put(Reflection.typeOf(ReplyInfo.class), new ConstantResultFunction(R.layout.cj));
            adapter.onBind(new ReplyItemBinder(this));
            adapter.onClick(R.id.a0e, new CommentLikeClickListener(this));
            adapter.onClick(R.id.xz, new CommentOpenListener(this));
            adapter.onClick(R.id.a0f, new CommentDetailListener(this));
            return Unit.INSTANCE;
        });
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(layout -> loadReplies());
        ViewUtils.setDebouncedClickListenerDefaults(binding.contentLayout, 0L, view -> {
            onCommentLike();
            return Unit.INSTANCE;
        }, 1, null);
        ViewUtils.setDebouncedClickListenerDefaults(binding.switchLastChapterText, 0L, view -> {
            openReply("", new CommentUserInfo(commentDetail.getSupaNo(), "", ""));
            return Unit.INSTANCE;
        }, 1, null);
        CommentReplyDialog.draftManager.addListener(replyListener);
        getViewModel().getRefreshObservable().observe(this, this::onRepliesLoaded);
        loadReplies();
    }

    @Override
    public void onDestroy() {
        CommentReplyDialog.draftManager.removeListener(replyListener);
        super.onDestroy();
    }

    public final void bindComment() {
        ChapterListBinding binding = getBinding();
        CommentInfo4Detail detail = commentDetail;
        binding.switchAuthorText.setText(getString(R.string.cj, detail.getSupaNo()));
        binding.switchTypeText.setText(TimeUtils.INSTANCE.format(new Date(detail.getCreateTime()),
                ByteTextHelper.decode(new byte[]{}, new byte[]{})));
        binding.switchNameText.setText(detail.getContent());
        ImageStateHelper.setIconResource(binding.paragraphIndex, detail.isLike() == 1 ? R.drawable.k_ : R.drawable.km);
        binding.switchCatalogText.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(detail.isLike() == 2 ? R.drawable.kb : R.drawable.ln), null, null, null);
        binding.startOffset.setText(AnnotationDao.INSTANCE.formatCount(detail.getLikeNumber()));
        binding.endOffset.setText(AnnotationDao.INSTANCE.formatCount(detail.getUnLikeNumber()));
    }

    /** A tap on the comment's like: likes it, or takes the like back. */
    public final void onCommentLike() {
        loadingDialog.show();
        int attitude = commentDetail.isLike() == 1 ? 0 : 1;
        getViewModel().submitReply(bookId, commentDetail.getCommentId(), attitude, 1,
                new SubmitCallback(this, getBinding()));
    }

    public final void openReply(String quoted, CommentUserInfo quotedUser) {
        CommentReplyDialog.Builder builder = new CommentReplyDialog.Builder(this, 3)
                .setType(commentDetail.getCommentId())
                .setHint(getString(R.string.comment_reply_hint))
                .setReplyInfo(!quoted.isEmpty(), quoted, quotedUser);
        builder.draftKey = bookId;
        AnnotationDao.INSTANCE.openReply(this, builder.build());
    }

    public final void loadReplies() {
        getViewModel().loadReplies(bookId, commentDetail.getCommentId(), page, () -> {
            getBinding().smartRefreshLayout.finishLoadMore(false);
            if (page == 1) {
                getBinding().bottomBar.showMessage(getString(R.string.lk), R.drawable.kj);
            }
            return Unit.INSTANCE;
        });
    }

    public final void onRepliesLoaded(ReplyListResult result) {
        getBinding().switchRankText.setText(getString(R.string.lj, result.getTotal()));
        getBinding().switchRankText.setTag(result.getTotal());
        if (page == 1) {
            listAdapter.setModels(result.getList());
            if (result.getList() == null || result.getList().isEmpty()) {
                getBinding().bottomBar.showMessage(getString(R.string.lk), R.drawable.kj);
            } else {
                getBinding().bottomBar.hide();
            }
        } else {
            BindingAdapter.addModels$default(listAdapter, result.getList(), false, 0, 6, null);
        }
        if (result.getHasNextPage()) {
            getBinding().smartRefreshLayout.finishLoadMore();
        } else {
            getBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        page++;
    }
}
