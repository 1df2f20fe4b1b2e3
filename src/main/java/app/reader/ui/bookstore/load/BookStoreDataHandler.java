/*
 * Applies a successful book store response to the fragment, and BookStoreListener passes it as the
 * success callback next to TabLoadTask. Once the fragment is ready, it puts onDataChanged into
 * loading mode and creates or resets the fragment's loading flag. It then shows
 * UNKNOWN_ERROR_CODE, hides email and refreshes the view. Last, it binds the tag and category
 * lists with their novel infos and calls finishLoading.
 */
package app.reader.ui.bookstore.load;

import com.teltavik.reader.home.bean.BookStoreData;

import java.util.concurrent.atomic.AtomicBoolean;

import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.CacheLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookStoreDataHandler extends Lambda implements Function1 {
    private final BookStoreFragment debugConfig;

    public BookStoreDataHandler(BookStoreFragment debugConfig) {
        super(1);
        this.debugConfig = debugConfig;
    }

    @Override
    public Object invoke(Object o) {
        handleData((BookStoreData) o);
        return Unit.INSTANCE;
    }

    /**
     * A response that arrives while CacheLoader.isFragmentReady is false is dropped without
     * touching any view.
     */
    public final void handleData(BookStoreData data) {
        if (!CacheLoader.isFragmentReady(debugConfig)) {
            return;
        }
        BookStoreFragment.getBinding(debugConfig).onDataChanged.setLoading(true);
        // On the first response the flag is null, so it is created as true; later responses reuse
        // the same object and set it to false.
        AtomicBoolean ab = BookStoreFragment.getLoadingFlag(debugConfig);
        if (ab == null) {
            BookStoreFragment.setLoadingFlag(debugConfig, new AtomicBoolean(true));
        } else {
            ab.set(false);
        }
        ViewUtils.show(BookStoreFragment.getBinding(debugConfig).UNKNOWN_ERROR_CODE);
        ViewUtils.hide(BookStoreFragment.getBinding(debugConfig).email);
        BookStoreFragment.getBinding(debugConfig).onDataChanged.updateView();
        BookStoreFragment.bindTags(debugConfig, data.getTags(), data.getTagNovelInfos());
        BookStoreFragment.bindCategories(debugConfig, data.getCategorys(), data.getCateNovelInfos());
        BookStoreFragment.finishLoading(debugConfig);
    }
}
