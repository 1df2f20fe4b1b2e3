/*
 * Binds one row of a novel list. Rows whose view type is R.layout.cf get their item view wrapped
 * in a NovelItemBinding and their model read as a NovelInfo. The cover is then loaded through
 * GlideImageLoader with book_cover_holder as both fallback drawables, and the title and brief text
 * are set. invoke forwards to bind and returns Unit.
 */
package app.bookshelf.adapter.binding;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import app.bookshelf.adapter.databinding.NovelItemBinding;
import app.ui.image.loader.GlideImageLoader;
import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryFragment$1$1 extends Lambda implements Function1 {
    public static final CategoryFragment$1$1 INSTANCE = new CategoryFragment$1$1();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        bind((BindingAdapter.BindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public final void bind(BindingAdapter.BindingViewHolder $this$viewHolder) {
        // Holders of any other view type are left as they are.
        if ($this$viewHolder.getItemViewType() == R.layout.cf) {
            NovelItemBinding binding = NovelItemBinding.bind($this$viewHolder.itemView);
            Object item = $this$viewHolder.getModel();
            NovelInfo data = (NovelInfo) item;
            GlideImageLoader.INSTANCE.load(binding.cover, data.getCover(), binding.cover, R.drawable.book_cover_holder, R.drawable.book_cover_holder, 6);
            binding.title.setText(data.getTitle());
            binding.brief.setText(data.getBriefIntro());
        }
    }

    public CategoryFragment$1$1() {
        super(1);
    }
}
