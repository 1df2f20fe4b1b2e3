package app.ui.dialog.rank.adapter;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import defPackage.ReaderActivity;

import app.framework.screen.RecyclerHolders.ViewHolder;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.report.FirebaseAnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Reports the click on a ranked novel and opens it in the reader. */
public final class RankOpenHandler extends Lambda implements Function2 {
    public final AnnotationDao $fragment;

    public RankOpenHandler(AnnotationDao annotationDao) {
        super(2);
        this.$fragment = annotationDao;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((ViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder viewHolder, int i) {
        Object item = viewHolder.getItem();
        AnnotationDao annotationDao = this.$fragment;
        NovelInfo novelInfo = (NovelInfo) item;
        String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        FirebaseAnalyticsHelper.report$default(text, null, null, null, novelInfo.getBookId(), null, null, 0L, 238, null);
        ReaderActivity.Companion.open(annotationDao.getActivity(), novelInfo.getBookId(), true);
    }
}
