/*
 * Binds one book into a grid cell: its rank, title, first category name and cover. Before filling
 * the views, it sizes the cell so that the last row of a four-column grid spans the full width. It
 * also attaches a click handler that opens the book.
 */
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

import app.bridge.core.util.ViewUtils;
import app.ui.image.loader.GlideImageLoader;
import kotlin.collections.CollectionsKt;
import app.ui.dialog.binding.AvatarBinding;

public final class BookViewHolder extends RecyclerView.ViewHolder {

    public final AvatarBinding binding;

    public BookViewHolder(@NonNull AvatarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(BookStoreTag tag, int listSize, int position, NovelInfo info) {
        try {
            Result.Companion companion = Result.Companion;
            int count = 4;
            // True when the last row is partly filled.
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

        // Ranks are shown one-based, so position 0 appears as 1.
        binding.FAILURE_CODE.setText(String.valueOf(position + 1));
        binding.UNKNOWN_ERROR_CODE.setText(info.getTitle());
        List<CategoryInfo> list = info.getCategoryInfos();
        // With no categories, or an empty list, the category text is left as the view already had
        // it; a null name shows as empty text.
        if (list != null) {
            CategoryInfo cate = CollectionsKt.firstOrNull(list);
            if (cate != null) {
                String s = cate.getCateName();
                binding.SUCCESS_CODE.setText(s != null ? s : "");
            }
        }
        // The same image view is passed as both the first and third argument, and the cover
        // placeholder drawable is also passed for the failure image.
        GlideImageLoader.INSTANCE.load(
                binding.refreshObservable,
                info.getCover(),
                binding.refreshObservable,
                R.drawable.book_cover_holder,
                R.drawable.book_cover_holder,
                4);
        // mask 1: the click interval keeps its default value
        ViewUtils.setDebouncedClickListenerDefaults(binding.getRoot(), 0L, new BookClickHandler(info, tag), 1, null);
    }
}
