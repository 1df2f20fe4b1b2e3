/*
 * Handles a click on a ranked novel row. The boxed invoke unboxes the position and calls the typed
 * invoke, which reads the holder's NovelInfo model. It then sends a report through FragmentDialogs
 * carrying the book id, and starts ReaderActivity for that book from the captured fragment's
 * activity.
 */
package app.ui.dialog.rank.adapter;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import defPackage.ReaderActivity;

import com.drake.brv.BindingAdapter.BindingViewHolder;
import app.ui.dialog.ByteTextHelper;
import app.feature.ui.adapter.load.RankFragment;
import app.monitor.lifecycle.report.FragmentDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Reports the click on a ranked novel and opens it in the reader. */
public final class RankOpenHandler extends Lambda implements Function2 {
    public final RankFragment $fragment;

    public RankOpenHandler(RankFragment annotationDao) {
        super(2);
        this.$fragment = annotationDao;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The position argument is not used; the model comes from the holder itself.
     */
    public final void invoke(BindingViewHolder viewHolder, int i) {
        Object item = viewHolder.getModel();
        RankFragment annotationDao = this.$fragment;
        NovelInfo novelInfo = (NovelInfo) item;
        String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // Mask 238 leaves only the first argument and the book id unmasked, so the nulls and 0L
        // are replaced by defaults.
        FragmentDialogs.report$default(text, null, null, null, novelInfo.getBookId(), null, null, 0L, 238, null);
        ReaderActivity.Companion.start(annotationDao.getActivity(), novelInfo.getBookId(), true);
    }
}
