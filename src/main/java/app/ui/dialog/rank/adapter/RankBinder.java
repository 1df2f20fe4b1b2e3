/*
 * Fills one list row from its NovelInfo model through a Formatter binding, but only when the
 * holder's view type is R.layout.cl. The row gets the cover through GlideImageLoader with a
 * placeholder drawable, the title and review, a one-based rank number, and a badge background for
 * the first three places. A nested list of category models is set up when the novel has
 * categories. The fragment captured at construction supplies the resources for the badge
 * drawables. The boxed invoke casts its argument to a holder and returns Unit.
 */
package app.ui.dialog.rank.adapter;

import android.view.View;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.Collection;

import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.drake.brv.utils.RecyclerUtilsKt;

import app.feature.ui.adapter.load.RankFragment;
import app.ui.dialog.fragments.dialog.RecyclerSetup;
import app.ui.image.loader.GlideImageLoader;
import app.ui.dialog.databinding.Formatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Binds a novel row of the rank list: cover, title, review, rank number and category tags. */
public final class RankBinder extends Lambda implements Function1 {
    public final RankFragment $fragment;

    public RankBinder(RankFragment annotationDao) {
        super(1);
        this.$fragment = annotationDao;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BindingViewHolder viewHolder) {
        // Holders of any other view type are left untouched.
        if (viewHolder.getItemViewType() == R.layout.cl) {
            View view = viewHolder.itemView;
            Formatter bind = Formatter.bind(view);
            RankFragment annotationDao = this.$fragment;
            Object item = viewHolder.getModel();
            NovelInfo novelInfo = (NovelInfo) item;
            GlideImageLoader.INSTANCE.load(bind.coverView, novelInfo.getCover(), bind.coverView, R.drawable.book_cover_holder, R.drawable.book_cover_holder, 6);
            bind.titleView.setText(novelInfo.getTitle());
            bind.reviewView.setText(novelInfo.getBookReview());
            // The adapter position is zero-based, so adding one gives the shown rank: position 2
            // gives rank 3 and the third badge. A holder with no position (-1) shows 0 and takes
            // the default branch.
            int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition() + 1;
            bind.rankView.setText(String.valueOf(absoluteAdapterPosition));
            // Only the first three places get a badge background
            switch (absoluteAdapterPosition) {
                case 1:
                    bind.rankView.setBackground(annotationDao.getResources().getDrawable(R.drawable.kk));
                    break;
                case 2:
                    bind.rankView.setBackground(annotationDao.getResources().getDrawable(R.drawable.le));
                    break;
                case 3:
                    bind.rankView.setBackground(annotationDao.getResources().getDrawable(R.drawable.lg));
                    break;
                default:
                    // Holders are recycled, so a row that once showed a top-three badge keeps it
                    // unless the background is cleared here.
                    bind.rankView.setBackground(null);
                    break;
            }
            Collection categoryInfos = novelInfo.getCategoryInfos();
            // With null or empty categories the nested list is neither set up nor given new
            // models.
            if (categoryInfos != null && !categoryInfos.isEmpty()) {
                RecyclerUtilsKt.linear$default(bind.recyclerView, 0, false, false, false, 14, null);
                // The nested recycler gets an adapter configured by RecyclerSetup.INSTANCE and is
                // fed this novel's categories.
                RecyclerUtilsKt.setup(bind.recyclerView, RecyclerSetup.INSTANCE).setModels(novelInfo.getCategoryInfos());
            }
        }
    }
}
