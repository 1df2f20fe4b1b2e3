package app.reader.home.tag.adapter;

import app.util.KotlinResults;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.CategoryInfo;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.BookStoreTag;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.bridge.core.BaseViewModel.ViewUtilsKt2;
import app.ui.image.loader.GlideImageLoader;
import app.bridge.util.CoinViewModel2;
import app.feature.ui.adapter.databinding.ItemBookBinding;

public final class BookViewHolder extends RecyclerView.ViewHolder {

    public final ItemBookBinding binding;

    public BookViewHolder(@NonNull ItemBookBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(BookStoreTag tag, int listSize, int position, NovelInfo info) {
        try {
            Result.Companion companion = Result.Companion;
            int count = 4;
            boolean bool = listSize % count != 0;
            // items in the last row of the grid stretch to the full width
            boolean isRowEnd = position >= (bool ? listSize - listSize % count : listSize - count);
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = isRowEnd ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.getRoot().setLayoutParams(layoutParams);
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(e));
        }

        binding.tvIndex.setText(String.valueOf(position + 1));
        binding.tvTitle.setText(info.getTitle());
        List<CategoryInfo> list = info.getCategoryInfos();
        if (list != null) {
            CategoryInfo cate = CoinViewModel2.pickFirstCategory(list);
            if (cate != null) {
                String s = cate.getCateName();
                binding.tvCategory.setText(s != null ? s : "");
            }
        }
        GlideImageLoader.INSTANCE.load(
                binding.ivCover,
                info.getCover(),
                binding.ivCover,
                R.drawable.book_cover_holder,
                R.drawable.book_cover_holder,
                4);
        // mask 1: the click interval keeps its default value
        ViewUtilsKt2.setDebouncedClick$default(binding.getRoot(), 0L, new BookClickHandler(info, tag), 1, null);
    }
}
