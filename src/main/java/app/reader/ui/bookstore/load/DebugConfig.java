package app.reader.ui.bookstore.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.Category;
import com.teltavik.reader.home.bean.BookStoreTag;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.reader.settings.dialog.BaseFragment;
import app.reader.ui.bookstore.load.databinding.FragmentBookStoreBinding;
import app.ui.dialog.bookstore.BookStoreViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;

/** The book store tab of the main screen: tag tabs, the daily picks and the search box's hot title. */
public final class DebugConfig extends BaseFragment<FragmentBookStoreBinding, BookStoreViewModel> {
    public final Lazy viewModelLazy = LazyKt.lazy(() ->
            isAdded() && !isDetached() ? new ViewModelProvider(this).get(BookStoreViewModel.class) : null);
    public AtomicBoolean loadingFlag;
    public int tabIndex;
    public boolean loadingVisible;

    public DebugConfig() {
    }

    public static final FragmentBookStoreBinding getBinding(DebugConfig fragment) {
        return fragment.getViewBinding();
    }

    public static final AtomicBoolean getLoadingFlag(DebugConfig fragment) {
        return fragment.loadingFlag;
    }

    public static final void setLoadingFlag(DebugConfig fragment, AtomicBoolean flag) {
        fragment.loadingFlag = flag;
    }

    public static final void setTabIndex(DebugConfig fragment, int index) {
        fragment.tabIndex = index;
    }

    public static final void setLoadingVisible(DebugConfig fragment, boolean visible) {
        fragment.loadingVisible = visible;
    }

    public static final void bindTags(DebugConfig fragment, List<BookStoreTag> tags, List<NovelInfo> books) {
        TabLayout tabs = getBinding(fragment).handleDelayedMessage;
        tabs.removeAllTabs();
        for (BookStoreTag tag : tags) {
            tabs.addTab(tabs.newTab().setText(tag.getName()));
        }
    }

    public static final void bindCategories(DebugConfig fragment, List<Category> categories, List<NovelInfo> books) {
        TabLayout tabs = getBinding(fragment).categoryTabs;
        tabs.removeAllTabs();
        for (Category category : categories) {
            tabs.addTab(tabs.newTab().setText(category.getName()));
        }
        StringBuilder titles = new StringBuilder();
        for (NovelInfo book : books) {
            titles.append(book.getTitle()).append('\n');
        }
        getBinding(fragment).books.setText(titles.toString().trim());
    }

    public static final void finishLoading(DebugConfig fragment) {
        fragment.loadingVisible = false;
        if (fragment.loadingFlag != null) {
            fragment.loadingFlag.set(false);
        }
    }

    public static final void selectTab(DebugConfig fragment, TabLayout.Tab tab) {
        getBinding(fragment).handleDelayedMessage.selectTab(tab);
    }

    public BookStoreViewModel getViewModel() {
        return (BookStoreViewModel) viewModelLazy.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookStoreBinding> createBindingInflater() {
        return FragmentBookStoreBinding::inflate;
    }

    @Override
    public void setupViews() {
        new BookStoreListener(this).onResult(null);
        BookStoreViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.fetchRecommendedNovel(new TitleTextHandler(this));
        }
    }
}
