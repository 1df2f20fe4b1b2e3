/*
 * Opens the reader for a tapped novel row. invoke casts the first argument to a
 * BindingAdapter.BindingViewHolder and ignores the int. It then reads the holder's model as a
 * NovelInfo and passes its book id, the owning CategoryFragment's activity and false to
 * ReaderActivity.Companion.start.
 */
package app.bookshelf.adapter.binding;

import androidx.fragment.app.FragmentActivity;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import defPackage.ReaderActivity;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CategoryFragment$1$3_ extends Lambda implements Function2 {
    public final CategoryFragment $owner;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        open((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void open(BindingAdapter.BindingViewHolder $this$viewHolder, int i) {
        Object item = $this$viewHolder.getModel();
        CategoryFragment categoryFragment = this.$owner;
        // The cast throws ClassCastException for any row whose model is not a NovelInfo.
        NovelInfo data = (NovelInfo) item;
        ReaderActivity.Companion launcher = ReaderActivity.Companion;
        FragmentActivity activity = categoryFragment.getActivity();
        launcher.start(activity, data.getBookId(), false);
    }

    public CategoryFragment$1$3_(CategoryFragment categoryFragment) {
        super(2);
        this.$owner = categoryFragment;
    }
}
