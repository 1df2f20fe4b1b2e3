/*
 * Handles the boolean result of a comment action on one list row. The loading dialog is dismissed
 * first; then, only while the activity is alive and the result is true, the adapter's models are
 * rebuilt without that row's comment and applied. The visible count is decremented, and an
 * empty-state message replaces the list when nothing is left. Every other outcome launches
 * ReplyToastCoroutine with R.string.db through AppUtils.launchMain.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import java.util.ArrayList;
import java.util.List;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.CacheLoader;
import app.core.main.view.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class CommentLoadCallback extends Lambda implements Function1 {
    /**
     * Row whose CommentInfo model identifies the comment to drop from the list.
     */
    public final BindingAdapter.BindingViewHolder $commentHolder;
    public final CommentListActivity this$0;

    public CommentLoadCallback(CommentListActivity commentListActivity, BindingAdapter.BindingViewHolder viewHolder) {
        super(1);
        this.this$0 = commentListActivity;
        this.$commentHolder = viewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails on the cast or the
        // unboxing.
        onCommentsResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onCommentsResult(boolean z) {
        List<?> items;
        // The dialog is dismissed before the liveness check, so it closes even when the activity
        // is no longer alive.
        LoadingDialog loadingDialog = CommentListActivity.getLoadingDialog(this.this$0);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (CacheLoader.isActivityAlive(this.this$0)) {
            if (z) {
                BindingAdapter.BindingViewHolder viewHolder = this.$commentHolder;
                BindingAdapter adapter = CommentListActivity.getAdapter(this.this$0);
                ArrayList arrayList = null;
                if (adapter != null && (items = adapter.getModels()) != null) {
                    ArrayList arrayList2 = new ArrayList();
                    // Keep every comment except the one that was just removed
                    for (Object obj : items) {
                        boolean z3 = false;
                        // Models that are not CommentInfo leave z3 false and are dropped as well.
                        // If the row's own model is not a CommentInfo, commentInfo is null and
                        // every CommentInfo is kept.
                        if (obj instanceof CommentInfo) {
                            int commentId = ((CommentInfo) obj).getCommentId();
                            Object item = viewHolder.getModel();
                            CommentInfo commentInfo = item instanceof CommentInfo ? (CommentInfo) item : null;
                            if (!(commentInfo != null && commentId == commentInfo.getCommentId())) {
                                z3 = true;
                            }
                        }
                        if (z3) {
                            arrayList2.add(obj);
                        }
                    }
                    arrayList = arrayList2;
                }
                List list2 = arrayList;
                if (list2 != null) {
                    // Adding one back lets the next check compare against the current model count.
                    // For example, 5 models with one match filter down to 4, so 4 + 1 == 5 and the
                    // list is refreshed. With no match the filter keeps 5, 6 != 5, and control
                    // falls through to the toast.
                    int size = list2.size() + 1;
                    BindingAdapter adapter2 = CommentListActivity.getAdapter(this.this$0);
                    if (adapter2 != null) {
                        List<?> items2 = adapter2.getModels();
                        // Refresh only when exactly one item was removed
                        if (items2 != null && size == items2.size()) {
                            BindingAdapter adapter3 = CommentListActivity.getAdapter(this.this$0);
                            if (adapter3 != null) {
                                // Applies the filtered list through the adapter's diffing setter,
                                // leaving its other parameters at their Kotlin defaults.
                                BindingAdapter.setDifferModels$default(adapter3, list2, false, null, 6, null);
                            }
                            Object tag = CommentListActivity.getBinding(this.this$0).countText.getTag();
                            if (tag != null) {
                                CommentListActivity commentListActivity = this.this$0;
                                // The tag holds the current count as text. A tag of "3" becomes 2,
                                // and a tag of "0" stays at 0 because of the clamp. A tag that is
                                // not an integer makes parseInt throw NumberFormatException.
                                int i2 = RangesKt.coerceAtLeast(0, Integer.parseInt(tag.toString()) - 1);
                                CommentListActivity.getBinding(commentListActivity).countText.setText(commentListActivity.getString(R.string.ax, new Object[]{Integer.valueOf(i2)}));
                                CommentListActivity.getBinding(commentListActivity).countText.setTag(Integer.valueOf(i2));
                            }
                            // When the last comment was removed, the state layout shows a message
                            // with an icon and the recycler view is hidden.
                            if (list2.isEmpty()) {
                                CommentListActivity.getBinding(this.this$0).stateLayout.showMessage(this.this$0.getString(R.string.cd), R.drawable.kj);
                                ViewUtils.hide(CommentListActivity.getBinding(this.this$0).recyclerView);
                            }
                            return;
                        }
                    }
                }
                // Reached when the adapter or its models are null, or when the size check does not
                // match.
                AppUtils.launchMain(new ReplyToastCoroutine(R.string.db, null));
                return;
            }
            // Reached when the action reported false.
            AppUtils.launchMain(new ReplyToastCoroutine(R.string.db, null));
        }
    }
}
