/*
 * Takes the Boolean result of an operation on one reply row of ReplyListActivity and first
 * dismisses the loading dialog if one exists. On success it drops every reply sharing the row's
 * commentId, and only when exactly one model disappeared does it push the new list, lower the
 * counter held in handleDelayedMessage and show the empty view once nothing is left; every other
 * outcome posts a toast coroutine for R.string.db.
 */
package defPackage;

import com.teltavik.reader.comment.bean.ReplyInfo;

import java.util.ArrayList;
import java.util.List;

import com.drake.brv.BindingAdapter;
import app.bridge.core.util.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2;
import app.bridge.core.util.u96a5u6700u82beu80c0_2;
import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u8494u930cu8b64u8e5du5022u9315u7eef.u9d51u583eu8608u6668u4fa6u66edu5a04u752fu5f93u9bb1u71da.u9513u8852u7a08u6e38u9333.u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64.u684au5f08;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ReplyLoadCallback extends Lambda implements Function1 {
    public final ReplyListActivity activity;
    public final BindingAdapter.BindingViewHolder holder;
    public ReplyLoadCallback(ReplyListActivity activity, BindingAdapter.BindingViewHolder viewHolder) {
        super(1);
        this.activity = activity;
        this.holder = viewHolder;
    }

    @Override
    public Object invoke(Object viewHolder) {
        onResult((Boolean) viewHolder);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean success) {
        ArrayList prepareReplyTarget;
        List<Object> cachedData;
        u684au5f08 loadingDialog = ReplyListActivity.getLoadingDialog(this.activity);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (success) {
            BindingAdapter cachedData2 = ReplyListActivity.getListAdapter(this.activity);
            if (cachedData2 != null) {
                Iterable cachedData3 = cachedData2.getModels();
                if (cachedData3 != null) {
                    BindingAdapter.BindingViewHolder viewHolder = this.holder;
                    // 只保留与当前条目 commentId 不同的回复
                    prepareReplyTarget = new ArrayList();
                    // Non-ReplyInfo models never set keep, so they are dropped from the new list
                    // as well.
                    for (Object obj : cachedData3) {
                        boolean keep = false;
                        if (obj instanceof ReplyInfo) {
                            int commentId = ((ReplyInfo) obj).getCommentId();
                            Object data = viewHolder.getModel();
                            ReplyInfo replyInfo = data instanceof ReplyInfo ? (ReplyInfo) data : null;
                            // If the row's own model is not a ReplyInfo, every ReplyInfo model is
                            // kept.
                            if (replyInfo == null || commentId != replyInfo.getCommentId()) {
                                keep = true;
                            }
                        }
                        if (keep) {
                            prepareReplyTarget.add(obj);
                        }
                    }
                    // 恰好少了一条时才刷新列表和计数
                    int handleDelayedMessage = prepareReplyTarget.size() + 1;
                    BindingAdapter currentAdapter = ReplyListActivity.getListAdapter(this.activity);
                    boolean sizeMatches = false;
                    if (currentAdapter != null && (cachedData = currentAdapter.getModels()) != null && handleDelayedMessage == cachedData.size()) {
                        sizeMatches = true;
                    }
                    if (sizeMatches) {
                        BindingAdapter targetAdapter = ReplyListActivity.getListAdapter(this.activity);
                        if (targetAdapter != null) {
                            BindingAdapter.setDifferModels$default(targetAdapter, prepareReplyTarget, false, null, 6, null);
                        }
                        // The count lives in the view's tag; with no tag the text is left
                        // unchanged.
                        Object contentsChanged = ReplyListActivity.getBinding(this.activity).handleDelayedMessage.getTag();
                        if (contentsChanged != null) {
                            ReplyListActivity host = this.activity;
                            // Parses the tag's string form and subtracts one, clamped at zero: a
                            // tag of 5 becomes 4, a tag of 0 stays 0; a non-numeric tag makes
                            // parseInt throw NumberFormatException.
                            int changedPayload = RangesKt.coerceAtLeast(0, Integer.parseInt(contentsChanged.toString()) - 1);
                            ReplyListActivity.getBinding(host).handleDelayedMessage.setText(host.getString(com.teltavik.fread.R.string.lj, Integer.valueOf(changedPayload)));
                            // Storing the new value back makes the next decrement start from it.
                            ReplyListActivity.getBinding(host).handleDelayedMessage.setTag(Integer.valueOf(changedPayload));
                        }
                        // An empty filtered list swaps in the empty view with R.string.lk and
                        // R.drawable.kj and passes the district view to u96a5u6700u82beu80c0_2.
                        if (prepareReplyTarget.isEmpty()) {
                            ReplyListActivity.getBinding(this.activity).FAILURE_CODE.showEmptyView(this.activity.getString(com.teltavik.fread.R.string.lk), com.teltavik.fread.R.drawable.kj);
                            u96a5u6700u82beu80c0_2.壢縘圴耈镭舘鹢怰(ReplyListActivity.getBinding(this.activity).district);
                            return;
                        }
                        return;
                    }
                }
            }
            // Reached when the adapter or its models are null or the count check fails.
            u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.簰奴果枢(new ReplyToastCoroutine(com.teltavik.fread.R.string.db, null));
            return;
        }
        // A false result shows the same R.string.db message through ErrorToastCoroutine.
        u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.簰奴果枢(new ErrorToastCoroutine(com.teltavik.fread.R.string.db, null));
    }
}
