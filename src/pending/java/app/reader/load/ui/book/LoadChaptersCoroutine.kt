/*
 * Starts chapter loading for a decoder: with none, it posts an error callback to the main thread
 * and returns the host to tab 0; otherwise it subscribes a ChapterLoadCallback to the decoder's
 * last-update stream.
 */
package app.reader.load.ui.book

import app.book.core.ImageLoader
import app.bridge.core.util.AppUtils
import app.reader.load.app.load.StringDecoder
import com.teltavik.fread.R
import defPackage.BookshelfActivity

suspend fun loadChapters(
    decoder: StringDecoder?,
    commentInputCallback: CommentInputBinding,
    title: String,
) {
    // Nothing to load: report the error and switch the host back to the first tab
    if (decoder == null) {
        AppUtils.launchMain(ErrorToastCallback(R.string.b1, null))
        (commentInputCallback.activity as BookshelfActivity).selectTab(0)
        return
    }

    val lastUpdateFlow = ImageLoader.with(commentInputCallback).hideKeyboard()
        .lastUpdate(decoder.lastUpdateTime)

    // The callback receives the original binding, decoder and title.
    lastUpdateFlow.subscribe(
        ChapterLoadCallback(commentInputCallback, decoder, title)
    )
}
