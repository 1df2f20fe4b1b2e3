/*
 * Shows a category browser: a row of parent categories, a row of their child categories, and a
 * paged, pull-to-refresh list of novels for the current selection. setupViews builds the loading
 * dialog, then loadArguments reads the cached categories and the fragment arguments, sets up both
 * category rows and subscribes to the view model's refresh LiveData. Category clicks store the
 * chosen ids and call resetPage, which sets pageNumber to 1 and calls loadCategories. Each
 * response goes to handleCategoryResponse, which either replaces or appends the list and then
 * advances pageNumber, so the next load-more asks for the following page. Lifecycle callbacks
 * report page visits and time spent through FragmentDialogs.
 */
package app.bookshelf.adapter.binding;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.SafeFlexboxLayoutManager;
import com.teltavik.reader.category.bean.Category;
import com.teltavik.reader.category.bean.CategoryResult;
import com.teltavik.reader.category.bean.CommonNovelListResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;

import app.reader.settings.dialog.BaseFragment;
import app.bridge.reader.category.adapter.CategoryAdapter;
import app.ui.binding.RefreshListBinding;
import app.monitor.lifecycle.report.FragmentDialogs;
import app.core.main.view.dialog.LoadingDialog;
import app.reader.settings.init.AppStrings;
import app.reader.ui.viewmodel.CategoryRepository;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import app.ui.dialog.ByteTextHelper;

/**
 * 分类Fragment
 */
public final class CategoryFragment extends BaseFragment<RefreshListBinding, AppStrings> {

    /**
     * Bundle keys that loadArguments reads the category index and name under; ByteTextHelper
     * builds them when the class initialises.
     */
    public static final String ARG_CATEGORY_INDEX = ByteTextHelper.loadText(new byte[]{}, new byte[]{});
    public static final String ARG_CATEGORY_NAME = ByteTextHelper.loadText(new byte[]{}, new byte[]{});
    /**
     * Single holder for the newInstance factory, which puts the index and name into the fragment's
     * arguments.
     */
    public static final Companion Companion = new Companion();

    // 页数
    public int pageNumber = 1;

    // 小说分类结果
    public CategoryResult country;

    // 父级 和 子级 分类适配器
    public CategoryAdapter parentAdapter;
    /**
     * Both adapters are created in setupChildRecycler; a parent click replaces childAdapter's
     * contents with that parent's children.
     */
    public CategoryAdapter childAdapter;

    // 小说列表适配器
    public BindingAdapter bookAdapter;

    /**
     * Stays null if there was no context when setupViews ran, which is why every show and dismiss
     * call checks it for null first.
     */
    public LoadingDialog loadingDialog;

    // 分类索引，分类ID，分类名称
    public int categoryIndex;
    /**
     * Id of the category at categoryIndex, or -1 when the repository result, its list or that
     * entry is null; it is the first argument to loadNovelList.
     */
    public int parentCategoryId = -1;
    public String categoryName = "";

    // 选中的父级、子级分类ID
    public int parentPosition = -1;
    /**
     * Despite their names, parentPosition and childPosition hold category ids, not adapter
     * positions; -1 means nothing is selected. Both are passed to loadNovelList.
     */
    public int childPosition = -1;

    /**
     * True while the matching row uses the wrapping flexbox layout and false while it is a single
     * horizontal line; the toggle methods choose collapse or expand from these flags.
     */
    public boolean parentExpanded = true;
    public boolean childExpanded = true;

    /**
     * Value of SystemClock.elapsedRealtime in milliseconds at the last onResume; onPause subtracts
     * it to get the stay time.
     */
    public long lastResumeTime;

    // 获取ViewModel
    public AppStrings getViewModel() {
        // The first call builds the view model through the Lazy, scoped to this fragment's
        // ViewModelStore.
        return (AppStrings) viewModel.getValue();
    }

    // ViewModel
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AppStrings.class),
            () -> getViewModelStore(),
            null
    );

    // 绑定 RefreshListBinding 布局
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, RefreshListBinding> createBindingInflater() {
        // The framework calls this to inflate the RefreshListBinding that every getViewBinding
        // call returns.
        return RefreshListBinding::inflate;
    }

    // 加载分类数据
    public final void loadCategories() {
        // 显示加载框
        if (loadingDialog != null) loadingDialog.show();

        AppStrings viewModel = getViewModel();
        // Asks for page pageNumber of the selected parent and child ids. The Function0 passed here
        // clears the dialog and the refresh state without any data; when it runs is decided inside
        // loadNovelList.
        if (viewModel != null) viewModel.loadNovelList(parentCategoryId, parentPosition, childPosition, pageNumber, new Function0() {

                    @Override
                    public Object invoke() {
                        // Adapts the Kotlin Function0 contract, whose invoke must return
                        // Unit.INSTANCE.
                        invoke_1();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_1() {
                        if (loadingDialog != null) loadingDialog.dismiss();

                        // On the first page it ends the refresh as having no more data, attaches
                        // an ErrorRetryAction for this fragment to the state layout, and hides the
                        // book list.
                        if (pageNumber == 1) {
                            getViewBinding().refreshLayout.finishRefreshWithNoMoreData();
                            getViewBinding().stateLayout.setRetryListener(new ErrorRetryAction(CategoryFragment.this));
                            getViewBinding().bookList.setVisibility(View.GONE);
                        } else {
                            // SmartRefreshLayout's finishLoadMore(false) ends the load-more as
                            // unsuccessful, so no rows are appended and the list stays as it was.
                            getViewBinding().refreshLayout.finishLoadMore(false);
                        }
                    }
                }
            );
        }

    // 展开子级列表
    public final void expandChildList() {
        // The flag is set first so that toggleChildList sees the new state on the next tap.
        childExpanded = true;
        RecyclerView.LayoutManager layoutManager;
        Context context = getContext();
        // With no context the RecyclerView gets a null layout manager, and a RecyclerView lays out
        // no items without one.
        if (context == null) layoutManager = null;
        else layoutManager = new SafeFlexboxLayoutManager(context);

        getViewBinding().childList.setLayoutManager(layoutManager);
        // A rotation of 0 marks the expanded state; collapseChildList turns the same image to 180.
        getViewBinding().coverImage.setRotation(0f);
    }

    // 切换父级显示折叠和展开
    public final void toggleParentList() {
        // Flips between the wrapping layout and the single-line layout based on parentExpanded.
        if (parentExpanded) collapseParentList();
        else expandParentList();
    }

    // 收缩子级列表
    public final void collapseChildList() {
        childExpanded = false;
        // A horizontal LinearLayoutManager shows all children in one scrollable line, which is the
        // collapsed look.
        getViewBinding().childList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getViewBinding().coverImage.setRotation(180f);
    }

    // 初始化控件
    @Override
    public void setupViews() {
        Context context = getContext();
        LoadingDialog dialog;
        // Without a context the dialog stays null, so loads still run but show no progress.
        if (context == null) {
            dialog = null;
        } else {
            dialog = new LoadingDialog(context);
            // Lets a tap outside the dialog dismiss it.
            dialog.setOutsideCancelable(true);
        }
        loadingDialog = dialog;

        // The dialog is built before loadArguments because loadArguments can call resetPage, which
        // shows the dialog.
        loadArguments();
        setupParentRecycler();
        OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more uses pageNumber unchanged, because handleCategoryResponse already
                // raised it after the previous page.
                loadCategories();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1.
                resetPage();
            }
        };
        getViewBinding().refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
    }

    // 加载参数
    public final void loadArguments() {
        // Takes the category tree and initial novel list held by the CategoryRepository singleton.
        country = CategoryRepository.Companion.getInstance(AppUtils.getApp()).getCategories();

        Bundle bundle = getArguments();
        // Defaults to index 0 when the fragment has no arguments.
        categoryIndex = bundle == null ? 0 : bundle.getInt(ARG_CATEGORY_INDEX);

        Bundle bundle2 = getArguments();
        String str = "";
        if (bundle2 != null) {
            String string = bundle2.getString(ARG_CATEGORY_NAME);
            // A missing name is left as "", so categoryName is never null in the reports.
            if (string != null) str = string;
        }
        categoryName = str;

        // 1 更新小说列表
        CategoryResult categoryResult = country;
        if (categoryResult == null) {
            parentCategoryId = -1;
        } else {
            ArrayList<Category> categorys = categoryResult.getCategorys();
            if (categorys == null) {
                parentCategoryId = -1;
            } else {
                // categoryIndex must be a valid index into the category list for this lookup.
                Category category = categorys.get(categoryIndex);
                if (category == null) {
                    parentCategoryId = -1;
                } else {
                    parentCategoryId = category.getId();
                }
            }
        }

        // For index 0 no request is made: a response built from the repository's cached novel list
        // is posted instead. Any other index loads page 1 through resetPage.
        if (categoryIndex == 0) {
            AppStrings viewModel = getViewModel();
            if (viewModel != null) {
                MutableLiveData<CommonNovelListResponse> novelListLiveData = viewModel.getRefreshObservable();
                if (novelListLiveData != null) {
                    // The list may be null when country is null; handleCategoryResponse then shows
                    // the empty-state message.
                    CommonNovelListResponse commonNovelListResponse = new CommonNovelListResponse(country == null ? null : country.getNovelList(), 0, 0, 0, 0, true);
                    novelListLiveData.postValue(commonNovelListResponse);
                }
            }
        } else {
            resetPage();
        }

        // 2 更新子分类列表
        try {
            ArrayList<Category> categorys = country == null ? null : country.getCategorys();
            // Any exception in this lookup, such as a null category list, is swallowed, and the
            // category rows are then left without adapters.
            ArrayList<Category> childCategorys = categorys.get(categoryIndex).getChildCategorys();
            setupChildRecycler(childCategorys);
        } catch (Exception e) {
        }

        // 监听数据变化
        AppStrings viewModel = getViewModel();
        if (viewModel != null) {
            LiveData<CommonNovelListResponse> novelListLiveData = viewModel.getRefreshObservable();
            // The observer is tied to this fragment's lifecycle, and LiveData delivers its latest
            // value to it, including the response posted above for index 0.
            if (novelListLiveData != null)
                novelListLiveData.observe(this, response -> handleCategoryResponse(response));
        }
    }

    // 设置小说列表
    public final void setupParentRecycler() {
        RecyclerView bookList = getViewBinding().bookList;
        // A vertical linear layout for the novel list, with the library's default arguments.
        RecyclerUtilsKt.linear$default(bookList, 0, false, false, false, 15, null);

        // Registers NovelInfo rows, their binder and their click handler, and keeps the returned
        // adapter in bookAdapter for handleCategoryResponse.
        bookAdapter = RecyclerUtilsKt.setup(bookList, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke_1((BindingAdapter) obj, (RecyclerView) obj2);
                return Unit.INSTANCE;
            }

            public final void invoke_1(BindingAdapter adapter, RecyclerView recyclerView) {
                // BRV keeps interface types and concrete types in separate pools, so the
                // registration has to go in the matching one.
                if (Modifier.isInterface(NovelInfo.class.getModifiers())) {
                    adapter.getInterfacePool().put(Reflection.typeOf(NovelInfo.class), (model, position) -> R.layout.cf);
                } else {
                    adapter.getTypePool().put(Reflection.typeOf(NovelInfo.class), (model, position) -> R.layout.cf);
                }
                adapter.onBind(CategoryFragment$1$1.INSTANCE);
                // Clicks on the view with id R.id.dy inside each row go to a handler bound to this
                // fragment.
                adapter.onClick(R.id.dy, new CategoryFragment$1$3_(CategoryFragment.this));
            }
        });
    }

    // 展开父级列表
    public final void expandParentList() {
        parentExpanded = true;

        RecyclerView.LayoutManager layoutManager;
        Context context = getContext();
        if (context == null) layoutManager = null;
        else layoutManager = new SafeFlexboxLayoutManager(context);
        getViewBinding().parentList.setLayoutManager(layoutManager);
        getViewBinding().backImage.setRotation(0f);
    }

    // 切换子级列表 收缩和展开
    public final void toggleChildList() {
        if (childExpanded) collapseChildList();
        else expandChildList();
    }

    // 处理分类结果
    public final void handleCategoryResponse(CommonNovelListResponse commonNovelListResponse) {
        // The dialog is dismissed for every response, whether it is a first page or a later one.
        if (loadingDialog != null) loadingDialog.dismiss();

        if (pageNumber == 1) {
            Collection items = commonNovelListResponse.getItems();
            // A null or empty first page shows a message and image in the state layout instead of
            // the list.
            if (items == null || items.isEmpty()) {
                getViewBinding().stateLayout.showMessage(getString(R.string.my), R.drawable.kj);
            } else {
                getViewBinding().stateLayout.hide();
                getViewBinding().bookList.setVisibility(View.VISIBLE);
            }
            BindingAdapter adapter = bookAdapter;
            if (adapter != null) {
                // On page 1 the rows are replaced, so results from the previous selection are
                // dropped.
                adapter.setModels(commonNovelListResponse.getItems());
            }
        } else {
            BindingAdapter adapter = bookAdapter;
            if (adapter != null) {
                // Later pages are appended to the rows already shown.
                BindingAdapter.addModels$default(adapter, commonNovelListResponse.getItems(), false, 0, 6, null);
            }
        }

        // 结束刷新或加载更多
        boolean hasNextPage = commonNovelListResponse.getHasNextPage();

        // Ending with no more data turns off load-more until a category click calls
        // resetNoMoreData.
        if (pageNumber == 1) {
            if (hasNextPage) getViewBinding().refreshLayout.finishRefresh();
            else getViewBinding().refreshLayout.finishRefreshWithNoMoreData();
        } else {
            if (hasNextPage) getViewBinding().refreshLayout.finishLoadMore();
            else getViewBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Each response moves to the next page. For example, a response for page 1 sets the rows,
        // pageNumber becomes 2, and the next load-more requests page 2.
        pageNumber++;
    }

    public final void resetPage() {
        // Must be set to 1 before loadCategories so the request and the response handling both
        // treat this as a fresh list.
        pageNumber = 1;
        loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records when the page became visible, then reports a view event with the category name.
        lastResumeTime = SystemClock.elapsedRealtime();
        // 页面显示
        FragmentDialogs.report$default(ByteTextHelper.loadText(new byte[]{}, new byte[]{}), null, null, null, null, categoryName, null, 0L, 222, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whole seconds on screen, truncated. For example, resuming at 10000 ms and pausing at
        // 12500 ms gives 2.
        long j = (SystemClock.elapsedRealtime() - lastResumeTime) / 1000;
        // Stays shorter than one second are not reported; otherwise the seconds go in as the third
        // argument.
        if (j > 0)
            // 页面停留
            FragmentDialogs.report$default(ByteTextHelper.loadText(new byte[]{}, new byte[]{}), null, String.valueOf(j), null, null, categoryName, null, 0L, 218, null);
    }

    // 收缩父级列表
    public final void collapseParentList() {
        parentExpanded = false;

        // Collapses the parent row into a single horizontal line and flips its toggle image to
        // 180.
        getViewBinding().parentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getViewBinding().backImage.setRotation(180f);
    }

    // 设置父级和子级分类列表
    public final void setupChildRecycler(ArrayList<Category> categorys) {
        // 父级分类点击
        final Function2 parentClick = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke_1((Category) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke_1(Category category, int i) {
                // Reports the click with the chosen parent category's name.
                FragmentDialogs.report$default(ByteTextHelper.loadText(new byte[]{}, new byte[]{}), null, null, null, null, category.getName(), null, 0L, 222, null);

                // A parent with id -1 clears both selections and empties the child row.
                if (category.getId() == -1) {
                    parentPosition = -1;
                    childPosition = -1;

                    childAdapter.updateCategories(new ArrayList<>());
                } else {
                    childAdapter.updateCategories(category.getChildCategorys());
                    parentPosition = category.getId();
                    // Selecting a parent also selects its first child, so that parent's child list
                    // must not be empty.
                    childPosition = category.getChildCategorys().get(0).getId();
                    // Makes sure the new children are shown wrapped.
                    if (!childExpanded) expandChildList();
                }
                // Collapses the parent row after a choice, and scrollToPosition below keeps the
                // chosen item in view.
                if (parentExpanded) collapseParentList();

                // Turns load-more back on in case the previous selection ended with no more data.
                getViewBinding().refreshLayout.resetNoMoreData();
                getViewBinding().bookList.scrollToPosition(0);
                getViewBinding().parentList.scrollToPosition(i);
                resetPage();
                // Posted so that it runs after the child row has been laid out and its flex lines
                // are known.
                getViewBinding().childList.post(() -> {
                    // The post runs later, so it stops unless CacheLoader reports the fragment as
                    // ready.
                    if (!CacheLoader.isFragmentReady(CategoryFragment.this)) return;

                    RecyclerView.LayoutManager layoutManager = getViewBinding().childList.getLayoutManager();
                    if (layoutManager instanceof SafeFlexboxLayoutManager) {
                        int size = ((SafeFlexboxLayoutManager) layoutManager).getFlexLines().size();
                        if (LogConfig.isDebug()) {
                            Log.i(ByteTextHelper.loadText(new byte[]{}, new byte[]{}),
                                    ByteTextHelper.loadText(new byte[]{}, new byte[]{}) + size);
                        }
                        // When everything fits on one line there is nothing to collapse, so the
                        // toggle image is hidden.
                        if (size <= 1)
                            ViewUtils.hide(getViewBinding().coverImage);
                        else
                            ViewUtils.show(getViewBinding().coverImage);
                    }
                });
            }
        };

        // The parent adapter shows the top-level categories and sends clicks to parentClick.
        parentAdapter = new CategoryAdapter(categorys, 0, parentClick, 2, null);
        getViewBinding().parentList.setAdapter(parentAdapter);

        RecyclerView.LayoutManager layoutManager;
        Context context = getContext();
        if (context == null) layoutManager = null;
        else layoutManager = new SafeFlexboxLayoutManager(context);

        getViewBinding().parentList.setLayoutManager(layoutManager);
        // Same check as for the child row, but it shows or hides backImage according to the parent
        // row's line count.
        getViewBinding().parentList.post(() -> {
            if (!CacheLoader.isFragmentReady(this)) return;

            RecyclerView.LayoutManager layoutManager2 = getViewBinding().parentList.getLayoutManager();
            if (layoutManager2 instanceof SafeFlexboxLayoutManager) {
                int size = ((SafeFlexboxLayoutManager) layoutManager2).getFlexLines().size();
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.loadText(new byte[]{}, new byte[]{}),
                            ByteTextHelper.loadText(new byte[]{}, new byte[]{}) + size);
                }
                if (size <= 1)
                    ViewUtils.hide(getViewBinding().backImage);
                else
                    ViewUtils.show(getViewBinding().backImage);
            }
        });

        // 子级 Adapter
        final Function2 childClick = new Function2() {

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke_1((Category) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke_1(Category category, int i) {
                FragmentDialogs.report$default(ByteTextHelper.loadText(new byte[]{}, new byte[]{}), null, null, null, null, category.getName(), null, 0L, 222, null);

                // Only the child id changes; the current parent id stays, so the query becomes
                // that parent with the new child.
                childPosition = category.getId();
                // Collapses the child row after a choice, then scrolls back to the top of the list
                // and reloads page 1.
                if (childExpanded) collapseChildList();

                getViewBinding().refreshLayout.resetNoMoreData();
                getViewBinding().bookList.scrollToPosition(0);
                getViewBinding().childList.scrollToPosition(i);

                resetPage();
            }
        };
        // The child row starts empty and is filled by the first parent click.
        childAdapter = new CategoryAdapter(new ArrayList<Category>(), 1, childClick);
        getViewBinding().childList.setAdapter(childAdapter);

        RecyclerView.LayoutManager layoutManager22;
        Context context2 = getContext();
        if (context2 == null) layoutManager22 = null;
        else layoutManager22 = new SafeFlexboxLayoutManager(context2);
        getViewBinding().childList.setLayoutManager(layoutManager22);

        // 父级点击监听器（控制父级展开/折叠）
        Function1 parentClickListener = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke_1((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke_1(View view) {
                toggleParentList();
            }
        };
        // Debounced taps on backImage collapse or expand the parent row.
        ViewUtils.setDebouncedClickListenerDefaults(getViewBinding().backImage, 0L, parentClickListener, 1, null);

        // 子级点击监听器（控制子级展开/折叠）
        Function1 childClickListener = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke_1((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke_1(View view) {
                toggleChildList();
            }
        };
        // Debounced taps on coverImage collapse or expand the child row.
        ViewUtils.setDebouncedClickListenerDefaults(getViewBinding().coverImage, 0L, childClickListener, 1, null);
    }

    public static final class Companion {
        public Companion() {}

        // fragment参数传递 bundle存值
        public final CategoryFragment newInstance(int i, String str) {
            // Puts the index and name into a new Bundle and attaches it as the new fragment's
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putInt(ByteTextHelper.loadText(new byte[]{}, new byte[]{}), i);
            bundle.putString(ByteTextHelper.loadText(new byte[]{}, new byte[]{}), str);
            CategoryFragment categoryFragment = new CategoryFragment();
            categoryFragment.setArguments(bundle);
            return categoryFragment;
        }

    }
}
