package app.reader.ui.bookstore.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.Category;
import com.teltavik.reader.category.bean.CommonNovelListResponse;
import com.teltavik.reader.home.bean.BookStoreTag;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bridge.core.util.CacheLoader;
import app.reader.home.tag.adapter.BookClickHandler;
import app.reader.home.tag.adapter.LoginCallback;
import app.reader.settings.dialog.BaseFragment;
import app.reader.ui.bookstore.load.databinding.FragmentBookStoreBinding;
import app.ui.dialog.bookstore.BookStoreViewModel;
import app.ui.image.loader.GlideImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Reflection;

/**
 * The book store tab of the main screen: tag tabs over the selected tag's page (LoginCallback), the category
 * tabs (the daily picks first) over their books, a page at a time, and the search box's hot title.
 */
public final class BookStoreFragment extends BaseFragment<FragmentBookStoreBinding, BookStoreViewModel> {
    public final Lazy viewModelLazy = LazyKt.lazy(() ->
            isAdded() && !isDetached() ? new ViewModelProvider(this).get(BookStoreViewModel.class) : null);
    public AtomicBoolean loadingFlag;
    public int tabIndex;
    public boolean loadingVisible;
    public List<BookStoreTag> tags = new ArrayList<>();
    public List<NovelInfo> tagBooks = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    /** The selected category and the last page of its books shown. */
    public int categoryId = -1;
    public int pageNum = 1;
    public BindingAdapter bookAdapter;

    public BookStoreFragment() {
    }

    public static final FragmentBookStoreBinding getBinding(BookStoreFragment fragment) {
        return fragment.getViewBinding();
    }

    public static final AtomicBoolean getLoadingFlag(BookStoreFragment fragment) {
        return fragment.loadingFlag;
    }

    public static final void setLoadingFlag(BookStoreFragment fragment, AtomicBoolean flag) {
        fragment.loadingFlag = flag;
    }

    public static final void setTabIndex(BookStoreFragment fragment, int index) {
        fragment.tabIndex = index;
    }

    public static final void setLoadingVisible(BookStoreFragment fragment, boolean visible) {
        fragment.loadingVisible = visible;
    }

    public static final void bindTags(BookStoreFragment fragment, List<BookStoreTag> tags, List<NovelInfo> books) {
        fragment.tags = tags;
        fragment.tagBooks = books;
        TabLayout tabs = getBinding(fragment).handleDelayedMessage;
        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();
        tabs.addOnTabSelectedListener(new TabSelectListener(position -> showTagPage(fragment, position)));
        for (BookStoreTag tag : tags) {
            tabs.addTab(tabs.newTab().setText(tag.getName()));
        }
    }

    public static final void bindCategories(BookStoreFragment fragment, List<Category> categories, List<NovelInfo> books) {
        fragment.categories = categories;
        TabLayout tabs = getBinding(fragment).categoryTabs;
        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();
        for (Category category : categories) {
            tabs.addTab(tabs.newTab().setText(category.getName()));
        }
        // The first category's books (the daily picks when there are some) come with the store.
        fragment.categoryId = categories.isEmpty() ? -1 : categories.get(0).getId();
        fragment.pageNum = 1;
        fragment.bookAdapter.setModels(new ArrayList<Object>(books));
        getBinding(fragment).refresh.resetNoMoreData();
        tabs.addOnTabSelectedListener(new TabSelectListener(position -> {
            fragment.categoryId = fragment.categories.get(position).getId();
            loadPage(fragment, 1);
        }));
    }

    /** Shows the page of the tag at the position: the first tag's books come with the store, the others load. */
    public static final void showTagPage(BookStoreFragment fragment, int position) {
        boolean preloaded = position == 0 && !fragment.tagBooks.isEmpty();
        LoginCallback page = new LoginCallback();
        page.setData(fragment.tags.get(position), preloaded, preloaded ? fragment.tagBooks : new ArrayList<>());
        fragment.getChildFragmentManager().beginTransaction().replace(R.id.store_tag_page, page).commitAllowingStateLoss();
    }

    /** Loads a page of the selected category's books: the first replaces the list, a later one adds to it. */
    public static final void loadPage(BookStoreFragment fragment, int page) {
        BookStoreViewModel viewModel = fragment.getViewModel();
        if (viewModel != null) {
            viewModel.fetchBookStoreNovelList(fragment.categoryId, -1, -1, page, new PageHandler(fragment));
        }
    }

    public static final void finishLoading(BookStoreFragment fragment) {
        fragment.loadingVisible = false;
        if (fragment.loadingFlag != null) {
            fragment.loadingFlag.set(false);
        }
    }

    public static final void selectTab(BookStoreFragment fragment, TabLayout.Tab tab) {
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
        RecyclerUtilsKt.linear$default(getViewBinding().books, 0, false, false, false, 15, null);
        bookAdapter = RecyclerUtilsKt.setup(getViewBinding().books, (bindingAdapter, recyclerView) -> {
            bindingAdapter.getTypePool().put(Reflection.typeOf(NovelInfo.class),
                    (Function2<Object, Integer, Integer>) (model, position) -> R.layout.store_book_item);
            bindingAdapter.onBind(holder -> {
                NovelInfo book = holder.getModel();
                GlideImageLoader.INSTANCE.load(holder.findView(R.id.store_book_cover), book.getCover(),
                        holder.findView(R.id.store_book_cover), R.drawable.book_cover_holder, R.drawable.book_cover_holder, 4);
                ((android.widget.TextView) holder.findView(R.id.store_book_title)).setText(book.getTitle());
                ((android.widget.TextView) holder.findView(R.id.store_book_brief)).setText(book.getBriefIntro());
                return Unit.INSTANCE;
            });
            bindingAdapter.onClick(R.id.store_book_item, (holder, id) -> {
                new BookClickHandler(holder.getModel(), null).onClick(holder.itemView);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        getViewBinding().refresh.setEnableRefresh(false);
        getViewBinding().refresh.setOnLoadMoreListener(layout -> loadPage(this, pageNum + 1));
        new BookStoreListener(this).onResult(null);
        BookStoreViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.fetchRecommendedNovel(new TitleTextHandler(this));
        }
    }

    /** Hands the position of a selected tab on. */
    public static final class TabSelectListener implements TabLayout.OnTabSelectedListener {
        private final IntConsumer onSelected;

        public TabSelectListener(IntConsumer onSelected) {
            this.onSelected = onSelected;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onSelected.accept(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /** Shows a loaded page of the category's books; a failed load leaves the list as it was. */
    public static final class PageHandler implements Function6<Boolean, Integer, Integer, Integer, Integer, CommonNovelListResponse, Unit> {
        private final BookStoreFragment fragment;

        public PageHandler(BookStoreFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(Boolean success, Integer category, Integer status, Integer vipCategory, Integer page,
                CommonNovelListResponse response) {
            if (!CacheLoader.isFragmentReady(fragment)) {
                return Unit.INSTANCE;
            }
            if (category != null && category.intValue() != fragment.categoryId) {
                return Unit.INSTANCE;
            }
            FragmentBookStoreBinding binding = getBinding(fragment);
            if (!success || response == null) {
                binding.refresh.finishLoadMore(false);
                return Unit.INSTANCE;
            }
            List<Object> books = response.getItems() == null ? new ArrayList<>() : new ArrayList<>(response.getItems());
            if (page == 1) {
                binding.refresh.resetNoMoreData();
                fragment.bookAdapter.setModels(books);
            } else {
                fragment.bookAdapter.addModels(books);
            }
            fragment.pageNum = page;
            if (response.getHasNextPage()) {
                binding.refresh.finishLoadMore();
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            return Unit.INSTANCE;
        }
    }
}
