/*
 * Shows a book's comments in a paged, pull-to-refresh list and lets the user switch between two
 * sort orders, post a new comment and open a comment's detail page. The first page is requested
 * from initView, and every later page through the refresh layout. Results come back through the
 * view model's refresh observable into onCommentListLoaded, which fills the adapter and advances
 * the page counter. A failed load goes to a callback that ends the refresh or load-more state
 * instead. Comments posted elsewhere arrive through a listener on the reply dialog's shared draft
 * manager, and like counts changed on the detail page are copied back when that page returns.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;
import com.teltavik.reader.comment.bean.CommentInfo4Detail;
import com.teltavik.reader.comment.bean.CommentListResult;
import com.teltavik.reader.comment.bean.ReplyInfo;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ViewUtils;
import defPackage.BaseViewModelActivity;
import app.reader.settings.init.AppClock;
import app.monitor.lifecycle.report.FragmentDialogs;
import app.core.feature.ui.CommentListBinding;
import app.core.reader.viewmodel.ReaderEventHub;
import app.auth.ui.sms.AnnotationDao;
import app.ui.toast.CommentReplyDialog;
import app.core.main.view.dialog.LoadingDialog;
import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

// 评论列表页
public final class CommentListActivity extends BaseViewModelActivity<CommentListBinding, AppClock> {
    /**
     * Holds the static start helper that callers use to open this screen with a book id and title.
     */
    public static final Launcher companion = new Launcher(null);

    // 数据
    public LoadingDialog loadingDialog;
    /**
     * Set only in initRecyclerView, so every user of it checks for null first.
     */
    public BindingAdapter adapter;
    /**
     * Resolves the AppClock view model lazily, scoped to this activity's ViewModelStore.
     */
    public final Lazy viewModel;
    /**
     * Page to request next. It is 1-based, reset to 1 for a fresh load, and raised only after a
     * page loads successfully, so a failed page is requested again on retry.
     */
    public int page;
    /**
     * Read from the launching intent. It is sent with every page request and used as the draft key
     * for new comments.
     */
    public String bookId;
    public String title;
    public HashMap<Integer, Integer> indexMap;
    /**
     * Passed to the view model with each request. The "new" tab sets 1 and the "hot" tab sets 2,
     * so the default of 2 matches the hot tab.
     */
    public int sortType;
    /**
     * Registered with CommentReplyDialog.draftManager in initView and removed in onDestroy, so
     * this screen stops receiving callbacks once it is gone.
     */
    public final CommentReplyDialog.OnCommentListener replyListener;
    /**
     * Must be created in the constructor, because registerForActivityResult has to be called
     * before the activity is started.
     */
    public final ActivityResultLauncher<Intent> launcher;
    /**
     * Watches the app-wide user-changed event and reloads from page 1 when it reports true.
     */
    public final Observer<Boolean> loadStateObserver;

    /**
     * Fields get their defaults here. Views, the loading dialog and the adapter are only built
     * later, in initView.
     */
    public CommentListActivity() {
        super(ViewBindingInflater.INSTANCE);
        DefaultFactoryProvider o = new DefaultFactoryProvider(this);
        // The factory provider and store getter both take this activity, so the view model lives
        // as long as the activity's store.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppClock.class), new ActivityViewModelStoreGetter(this), o);
        this.page = 1;
        this.bookId = "";
        this.title = "";
        this.indexMap = new HashMap<>();
        this.sortType = 2;
        this.replyListener = new CommentReplyDialog.OnCommentListener() {
            @Override
            public void onChanged(int commentId) {
                // The callbacks only log unless a comment is added. Logging runs only when
                // LogConfig allows it.
                if (LogConfig.isEnabled()) {
                    String t0 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    String t1 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    Log.i(t0, Intrinsics.stringPlus(t1, Integer.valueOf(commentId)));
                }
            }

            @Override
            public void onReplyAdded(ReplyInfo info) {
                if (LogConfig.isEnabled()) {
                    String t0 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    String t1 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    Log.i(t0, Intrinsics.stringPlus(t1, info));
                }
            }

            // Inserts a newly posted comment into the list without reloading, and raises the
            // displayed total by one.
            @Override
            public void onCommentAdded(CommentInfo commentInfo) {
                if (LogConfig.isEnabled()) {
                    String t0 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    String t1 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    Log.i(t0, Intrinsics.stringPlus(t1, commentInfo));
                }
                // The callback can fire after the activity has finished, and touching its views
                // then would act on a dead screen.
                if (!CacheLoader.isActivityAlive(CommentListActivity.this)) {
                    return;
                }
                // 0 is View.VISIBLE. The empty-state view is hidden and the list shown, so the
                // first comment on an empty book becomes visible.
                if (CommentListActivity.getBinding(CommentListActivity.this).stateLayout.getVisibility() == 0) {
                    CommentListActivity.getBinding(CommentListActivity.this).stateLayout.hide();
                }
                if (CommentListActivity.getBinding(CommentListActivity.this).recyclerView.getVisibility() != 0) {
                    ViewUtils.show(CommentListActivity.getBinding(CommentListActivity.this).recyclerView);
                }
                BindingAdapter current = CommentListActivity.getAdapter(CommentListActivity.this);
                Boolean bool = null;
                // With no model list yet, the new comment becomes the whole list. Otherwise it is
                // added to the existing models.
                if ((current == null ? null : current.getModels()) == null) {
                    BindingAdapter adapter = CommentListActivity.getAdapter(CommentListActivity.this);
                    if (adapter != null) adapter.setModels(CollectionsKt.mutableListOf(new CommentInfo[] { commentInfo }));
                } else {
                    BindingAdapter adapter2 = CommentListActivity.getAdapter(CommentListActivity.this);
                    // With this mask the 0 is passed as the insertion index, so the comment goes
                    // to the top, which is why the list then scrolls to position 0.
                    if (adapter2 != null) BindingAdapter.addModels$default(adapter2, CollectionsKt.mutableListOf(new CommentInfo[] { commentInfo }), false, 0, 2, null);
                    CommentListActivity.getBinding(CommentListActivity.this).recyclerView.scrollToPosition(0);
                }
                // The tag holds the last total as an Integer. For example, a tag of 5 makes the
                // text show 6 and sets the tag to 6.
                Object tag = CommentListActivity.getBinding(CommentListActivity.this).countText.getTag();
                if (tag != null) {
                    CommentListActivity activity2 = CommentListActivity.this;
                    CommentListActivity.getBinding(activity2).countText.setText(activity2.getString(R.string.ax, Integer.valueOf(Integer.parseInt(tag.toString()) + 1)));
                    CommentListActivity.getBinding(activity2).countText.setTag(Integer.valueOf(Integer.parseInt(tag.toString()) + 1));
                    bool = Boolean.TRUE;
                }

                // No tag means no total has been loaded yet, so the count starts at 1.
                if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    CommentListActivity.getBinding(CommentListActivity.this).countText.setText(CommentListActivity.this.getString(R.string.ax, Integer.valueOf(1)));
                    CommentListActivity.getBinding(CommentListActivity.this).countText.setTag(Integer.valueOf(1));
                }
            }
        };
        // Results from the detail page are handed to onReplyResult to sync like data.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), given0 -> onReplyResult(this, given0));

        this.loadStateObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean given0) {
                if (LogConfig.isEnabled()) {
                    String t0 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    String t1 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                    Log.i(t0, Intrinsics.stringPlus(t1, given0));
                }
                // False and null are ignored. On true, the no-more-data flag is cleared first so
                // that paging works again after the reload from page 1.
                if (Intrinsics.areEqual(given0, Boolean.TRUE)) {
                    CommentListActivity.getBinding(CommentListActivity.this).refreshLayout.resetNoMoreData();
                    CommentListActivity.refreshState(CommentListActivity.this);
                }
            }
        };
    }

    /**
     * These static accessors let the nested handler classes reach private state and methods of
     * this activity.
     */
    public static final void reloadComments(CommentListActivity activity) {
        activity.loadComments();
    }

    public static final CommentListBinding getBinding(CommentListActivity activity) {
        return activity.getBinding();
    }

    public static final String getBookId(CommentListActivity activity) {
        return activity.bookId;
    }

    public static final int getPage(CommentListActivity activity) {
        return activity.page;
    }

    // 处理评论数据加载成功
    public static final void onCommentListLoaded(CommentListActivity activity, CommentListResult result) {
        activity.onCommentListLoaded(result);
    }

    // 详情页返回后同步对应评论的点赞状态
    public static final void onReplyResult(CommentListActivity activity, ActivityResult result) {
        // -1 is Activity.RESULT_OK. Cancelled or other results leave the list unchanged.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            List<Object> list = null;
            Serializable serializable;
            if (data == null) {
                serializable = null;
            } else {
                serializable = data.getSerializableExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            // A returned detail object is required. If it is missing, a NullPointerException is
            // thrown instead of the item being skipped.
            if (serializable == null) {
                throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            CommentInfo4Detail commentInfo4Detail = (CommentInfo4Detail) serializable;
            int id = commentInfo4Detail.getCommentId();
            int isLiked = commentInfo4Detail.isLike();
            int likeCount = commentInfo4Detail.getLikeNumber();
            int dislikeCount = commentInfo4Detail.getUnLikeNumber();
            BindingAdapter adapter = activity.adapter;
            if (adapter != null) {
                list = (List) adapter.getModels();
            }
            // Having no adapter or no model list on an OK result also throws. The loop that
            // follows casts every model to CommentInfo.
            if (list == null) {
                throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            // index follows the adapter position of the current model, so notifyItemChanged
            // redraws only the rows that match.
            Iterator<Object> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int next = index + 1;
                CommentInfo comment = (CommentInfo) iterator.next();
                // The loop does not stop at the first match, so every model with this id gets the
                // like state, like count and dislike count.
                if (comment.getCommentId() == id) {
                    comment.setLike(isLiked);
                    comment.setLikeNumber(likeCount);
                    comment.setUnLikeNumber(dislikeCount);
                    RecyclerView.Adapter li = activity.adapter;
                    if (li != null) li.notifyItemChanged(index);
                }
                index = next;
            }
        }
    }

    public static final void startDetail(CommentListActivity activity, CommentInfo info) {
        activity.startDetail(info);
    }

    public static final BindingAdapter getAdapter(CommentListActivity activity) {
        return activity.adapter;
    }

    public static final HashMap getIndexMap(CommentListActivity activity) {
        return activity.indexMap;
    }

    public static final void setSortType(CommentListActivity activity, int sortType) {
        activity.sortType = sortType;
    }

    /**
     * Goes through resetAndLoad, so the next request is for page 1.
     */
    public static final void refreshState(CommentListActivity activity) {
        activity.resetAndLoad();
    }

    public static final LoadingDialog getLoadingDialog(CommentListActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public void onDestroy() {
        // The reply listener is removed before the draft manager's drafts are cleared. The
        // user-changed observer is removed here as well, since it was registered against the
        // application-level hub.
        CommentReplyDialog.draftManager.removeListener(replyListener);
        CommentReplyDialog.draftManager.clearAll();
        ReaderEventHub.get(AppUtils.getApp()).getUserChanged().removeObserver(this.loadStateObserver);
        super.onDestroy();
    }

    public final void resetAndLoad() {
        // Page 1 makes onCommentListLoaded replace the models rather than append to them.
        this.page = 1;
        loadComments();
    }

    public final void startDetail(CommentInfo given0) {
        // The detail page receives a detail copy of the comment plus the book id. It is opened
        // through the result launcher, so that changes made there come back to onReplyResult.
        CommentInfo4Detail it = given0.generateCommentInfo4Detail();
        Intent t2 = new Intent(this, CommentDetailActivity.class);
        t2.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), it);
        t2.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), bookId);
        this.launcher.launch(t2);
    }

    /**
     * Sends one page request for the current page, sort type and book. Success is delivered
     * through the refresh observable. Failure runs the handler defined below.
     */
    public final void loadComments() {
        LoadingDialog t0 = this.loadingDialog;
        if (t0 != null) {
            t0.show();
        }
        // Called by the view model on failure. It ends whichever spinner is active, depending on
        // whether the first page or a later page failed.
        final class LoadErrorHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                LoadingDialog dialog = CommentListActivity.getLoadingDialog(CommentListActivity.this);
                if (dialog != null) {
                    dialog.dismiss();
                }

                // A failed first page ends the refresh with no more data, sets a retry action on
                // the state layout and hides the list (8 is View.GONE).
                if (CommentListActivity.getPage(CommentListActivity.this) == 1) {
                    CommentListActivity.getBinding(CommentListActivity.this).refreshLayout.finishRefreshWithNoMoreData();
                    CommentListActivity.getBinding(CommentListActivity.this).stateLayout.setRetryListener(new ErrorLogRunnable(CommentListActivity.this));
                    CommentListActivity.getBinding(CommentListActivity.this).recyclerView.setVisibility(8);
                } else {
                    // A failed later page only marks the load-more as failed. page is unchanged,
                    // so pulling again asks for the same page.
                    CommentListActivity.getBinding(CommentListActivity.this).refreshLayout.finishLoadMore(false);
                }
            }

            public LoadErrorHandler() {
                super(0);
            }
        }
        getViewModel().loadComments(bookId, page, sortType, new LoadErrorHandler());
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarLightMode(this, false);
        // A missing book id or title becomes an empty string, so the fields are never null.
        String t2 = getIntent().getStringExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        bookId = t2 == null ? "" : t2;
        String t4 = getIntent().getStringExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        title = t4 != null ? t4 : "";
        getBinding().titleText.setText(title);

        // The dialog is stored before resetAndLoad runs, so loadComments can show it and the
        // result and error paths can dismiss it.
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        loadingDialog = dialog;

        // Registered before the first request is sent, so that its result goes to
        // onCommentListLoaded.
        getViewModel().getRefreshObservable().observe(this, given0 -> onCommentListLoaded(this, given0));
        // The first request is sent before initRecyclerView assigns the adapter, which is why the
        // result handler checks the adapter for null.
        resetAndLoad();
        initButtons();
        initRecyclerView();
        CommentReplyDialog.draftManager.addListener(replyListener);
        // Observed with this activity as lifecycle owner, yet it is still removed explicitly in
        // onDestroy.
        ReaderEventHub.get(AppUtils.getApp()).getUserChanged().observe(this, loadStateObserver);
        FragmentDialogs.report$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
    }

    public final void initButtons() {
        final CommentListBinding binding = getBinding();
        // Load-more requests the current page, which was already advanced by the last success.
        // Refresh starts again from page 1.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout annotationDao) {
                reloadComments(CommentListActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout annotationDao) {
                refreshState(CommentListActivity.this);
            }
        });
        // The back view and the close view both finish the activity through debounced click
        // listeners.
        final class BackClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                CommentListActivity.this.finish();
            }

            public BackClickAction() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(binding.backView, 0L, new BackClickAction(), 1, null);
        final class CloseClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                CommentListActivity.this.finish();
            }

            public CloseClickAction() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(binding.closeView, 0L, new CloseClickAction(), 1, null);

        final class NewTabClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            /**
             * Switches to sort type 1, then scrolls to the top and clears no-more-data before
             * reloading from page 1, so that paging starts fresh for the new order.
             */
            public final void invoke(View it) {
                CommentListActivity.setSortType(CommentListActivity.this, 1);
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.resetNoMoreData();
                CommentListActivity.refreshState(CommentListActivity.this);
                binding.tabNew.setTextColor(CommentListActivity.this.getColor(R.color.ab));
                binding.tabHot.setTextColor(CommentListActivity.this.getColor(R.color.ez));
                binding.tabNew.setBackground(CommentListActivity.this.getDrawable(R.drawable.b7));
                binding.tabHot.setBackground(null);

                FragmentDialogs.report$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
            }

            public NewTabClickAction() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(binding.tabNew, 0L, new NewTabClickAction(), 1, null);
        final class HotTabClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            /**
             * Mirrors the other tab with sort type 2 and swaps which tab gets the highlighted text
             * color and background.
             */
            public final void invoke(View it) {
                CommentListActivity.setSortType(CommentListActivity.this, 2);
                binding.recyclerView.scrollToPosition(0);
                binding.refreshLayout.resetNoMoreData();
                CommentListActivity.refreshState(CommentListActivity.this);
                binding.tabHot.setTextColor(CommentListActivity.this.getColor(R.color.ab));
                binding.tabNew.setTextColor(CommentListActivity.this.getColor(R.color.ez));
                binding.tabHot.setBackground(CommentListActivity.this.getDrawable(R.drawable.b7));
                binding.tabNew.setBackground(null);

                FragmentDialogs.report$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
            }

            public HotTabClickAction() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(binding.tabHot, 0L, new HotTabClickAction(), 1, null);

        final class ReplyClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            /**
             * Opens the reply dialog keyed by this book's id. Posted comments come back through
             * draftManager callbacks to replyListener.
             */
            public final void invoke(View it) {
                FragmentDialogs.report$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
                AnnotationDao dialogHelper = AnnotationDao.INSTANCE;
                CommentListActivity activity = CommentListActivity.this;
                CommentReplyDialog.Builder builder = new CommentReplyDialog.Builder(activity, 1);
                builder.draftKey = CommentListActivity.getBookId(activity);
                dialogHelper.openReply(activity, builder.build());
            }

            public ReplyClickAction() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(binding.replyButton, 0L, new ReplyClickAction(), 1, null);
    }

    public final void onCommentListLoaded(CommentListResult given0) {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The total is stored both as text and as the view's tag, so onCommentAdded can raise it
        // later without asking the server.
        getBinding().countText.setText(getString(R.string.ax, Integer.valueOf(given0.getTotal())));
        getBinding().countText.setTag(Integer.valueOf(given0.getTotal()));
        // Page 1 replaces the models and picks between the empty message and the list. Later pages
        // only append their models.
        if (page == 1) {
            Collection list = given0.getList();
            // A null list counts as empty, so the message is shown, and the null list is still
            // passed to setModels.
            boolean isEmpty = list == null || list.isEmpty();
            if (isEmpty) {
                getBinding().stateLayout.showMessage(getString(R.string.cd), R.drawable.kj);
            } else {
                getBinding().stateLayout.hide();
                getBinding().recyclerView.setVisibility(0);
            }
            BindingAdapter current = adapter;
            if (current != null) {
                current.setModels(given0.getList());
            }
        } else {
            BindingAdapter current = adapter;
            if (current != null) {
                // With this mask the animation and index arguments keep their defaults, so the
                // page is added after the current items.
                BindingAdapter.addModels$default(current, given0.getList(), false, 0, 6, null);
            }
        }
        boolean hasNext = given0.getHasNextPage();
        // Ends the matching spinner. When there is no next page, the layout is marked as having no
        // more data, which stops further load-more until resetNoMoreData is called.
        if (page == 1) {
            if (hasNext) {
                getBinding().refreshLayout.finishRefresh();
            } else {
                getBinding().refreshLayout.finishRefreshWithNoMoreData();
            }
        } else if (hasNext) {
            getBinding().refreshLayout.finishLoadMore();
        } else {
            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Runs after every successful page. For example, the first load requests page 1 and leaves
        // page at 2, so the next load-more requests page 2.
        page++;
    }

    /**
     * The first call creates the view model through the lazy holder, and later calls return the
     * same instance.
     */
    public AppClock getViewModel() {
        return (AppClock) this.viewModel.getValue();
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        // Uses a vertical linear layout manager with all optional arguments at their defaults.
        RecyclerUtilsKt.linear$default(recyclerView, 0, false, false, false, 15, null);
        final class RecyclerSetup extends Lambda implements Function2 {
            @Override
            public Object invoke(Object holders, Object view) {
                invoke((BindingAdapter) holders, (RecyclerView) view);
                return Unit.INSTANCE;
            }

            public final void invoke(BindingAdapter holders, RecyclerView view) {
                // BRV keeps interface types and concrete classes in separate pools, so the layout
                // for CommentInfo goes into the pool that matches its kind.
                if (Modifier.isInterface(CommentInfo.class.getModifiers())) {
                    holders.getInterfacePool().put(Reflection.typeOf(CommentInfo.class), new ConstantResultFunction(R.layout.cc));
                } else {
                    holders.getTypePool().put(Reflection.typeOf(CommentInfo.class), new ConstantResultFunction(R.layout.cc));
                }

                // Item binding and clicks on each listed view id are sent to handler objects built
                // with this activity. Those handlers reach its state through the static accessors
                // above.
                holders.onBind(new CommentItemBinder(CommentListActivity.this));
                holders.onClick(R.id.dt, new LikeClickHandler(CommentListActivity.this));
                holders.onClick(R.id.a0e, new LikeClickListener(CommentListActivity.this));
                holders.onClick(R.id.a0b, new CommentActionHandler(CommentListActivity.this));
                holders.onClick(R.id.dy, new ReportClickHandler(CommentListActivity.this));
                holders.onClick(R.id.lk, new DialogConfirmCallback(CommentListActivity.this));
                holders.onClick(R.id.yf, new CommentCollapseBinder(CommentListActivity.this));
                holders.onClick(R.id.n2, new CommentItemBinder2(CommentListActivity.this));
            }

            public RecyclerSetup() {
                super(2);
            }
        }
        // Only from this point can load results and reply callbacks put models into the list.
        this.adapter = RecyclerUtilsKt.setup(recyclerView, new RecyclerSetup());
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The two extras written here are the ones initView reads back into bookId and title.
         */
        public final void start(Context context, String bookId, String title) {
            Intent it = new Intent(context, CommentListActivity.class);
            it.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), bookId);
            it.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), title);
            context.startActivity(it);
        }

        /**
         * Kotlin's synthetic constructor, used to build the companion instance.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
