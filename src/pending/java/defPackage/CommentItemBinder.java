package defPackage;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import app.recycler.adapter.RecyclerHolders;
import app.ui.dialog.binding.CommentViewHolder;
import app.ui.dialog.report.AttributionInfo;
import app.monitor.lifecycle.report.TextAppender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class CommentItemBinder extends Lambda implements Function1 {
    public final CommentListActivity commentListActivity;

    public final void bindItem(final RecyclerHolders.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == R.layout.ck) {
            CommentViewHolder holder = CommentViewHolder.create(viewHolder.itemView);
            final CommentListActivity activity = this.commentListActivity;

            Object obj = viewHolder.getData();
            
            final ReplyInfo info = (ReplyInfo) obj;

            AttributionInfo.buildText(
                    holder.textView,
                    new Function1() {
                        @Override
                        public final Object invoke(Object o) {
                            buildReply((TextAppender) o);
                            return Unit.INSTANCE;
                        }

                        public final void buildReply(TextAppender textAppender) {
                            textAppender.append(info.getFromUserInfo().getSupaNo(), FromUserNameStyle.INSTANCE);
                            if (info.getToUserInfo().getSupaNo() != null) {
                                textAppender.append(" " + activity.getString(R.string.li) + " ", ReplyWordStyle.INSTANCE);
                                textAppender.append(info.getToUserInfo().getSupaNo(), ToUserNameStyle.INSTANCE);
                            }
                            textAppender.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ReplyLabelStyle.INSTANCE);
                            textAppender.append(info.getContent(), CommentContentStyle.INSTANCE);
                        }
                    });
        }
    }

    @Override
    public Object invoke(Object o) {
        bindItem((RecyclerHolders.ViewHolder) o);
        return Unit.INSTANCE;
    }

    public CommentItemBinder(CommentListActivity commentListActivity) {
        super(1);
        this.commentListActivity = commentListActivity;
    }
}
