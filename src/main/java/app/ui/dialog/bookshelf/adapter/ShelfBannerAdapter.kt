package app.ui.dialog.bookshelf.adapter

import app.ui.image.loader.GlideImageLoader
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.NovelInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The shelf banner: each page shows the cover of a recommended book. */
class ShelfBannerAdapter(books: List<NovelInfo>) : BannerImageAdapter<NovelInfo>(books) {
    override fun onBindView(holder: BannerImageHolder, data: NovelInfo, position: Int, size: Int) {
        GlideImageLoader.INSTANCE.load(
            holder.imageView, data.cover, holder.imageView,
            R.drawable.book_cover_holder, R.drawable.book_cover_holder, 6
        )
    }
}
