/*
 * Fragment that shows a tag's books in a horizontal grid of four spans, using a CacheLoader
 * binding that holds a recyclerView and an emptyView. setData must be called before the view is
 * created: with usePreloadedData true the handed-over books are shown at once, otherwise loadData
 * starts a CoroutineRequest whose success and error lambdas both report to one handler. That
 * handler puts a new AppContext on the grid, shows an empty message, or installs a ReloadCallback
 * that runs loadData again with the same id. The static helpers give the nested handler, the
 * delayed refresh and ReloadCallback access to fragment state.
 */
package app.reader.home.tag.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.BookStoreTag;

import defPackage.EmptyStateView;

import java.util.ArrayList;
import java.util.List;

import app.reader.core.util.ContextExt;
import app.bridge.core.util.coroutine.request.CoroutineRequest;
import app.ui.binding.CacheLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.GridPageSnapHelper;

public final class LoginCallback extends Fragment {
    /**
     * Set in onCreateView; every use null-checks it, so a result arriving with no view changes
     * nothing on screen.
     */
    public CacheLoader _binding;
    /**
     * The BookStoreTag whose id loadData fetches; it is also passed to each new AppContext.
     */
    public BookStoreTag adapter;
    /**
     * Set by setData and read only in onViewCreated.
     */
    public boolean usePreloadedData;
    /**
     * The AppContext currently on the grid; replaced each time books are shown.
     */
    public AppContext adapter2;
    /**
     * Starts as an empty list until setData replaces it.
     */
    public List<NovelInfo> preloadedBooks = new ArrayList<>();

    public static final void reload(LoginCallback fragment, int position) {
        fragment.loadData(position);
    }

    public static final AppContext getPreloadAdapter(LoginCallback fragment) {
        return fragment.adapter2;
    }

    public static final CacheLoader getBinding(LoginCallback fragment) {
        return fragment._binding;
    }

    public static final void setPreloadAdapter(LoginCallback fragment, AppContext preloadAdapter) {
        fragment.adapter2 = preloadAdapter;
    }

    /**
     * Requests a layout, then tells the current adapter that all its data changed; postRefresh
     * runs this after a delay.
     */
    public static final void refreshData(LoginCallback fragment) {
        CacheLoader binding = fragment._binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
        RecyclerView.Adapter<?> preloadAdapter = fragment.adapter2;
        if (preloadAdapter != null) {
            preloadAdapter.notifyDataSetChanged();
        }
    }

    public static final BookStoreTag getAdapter(LoginCallback fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CacheLoader binding = CacheLoader.inflate(inflater, container, false);
        _binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CacheLoader binding = _binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                // Attached once per created view, before either branch below sets the layout
                // manager.
                new GridPageSnapHelper(4, 1).attachToRecyclerView(recyclerView);
            }
        }
        // Show the books handed over in setData, otherwise load the tag's books
        if (usePreloadedData) {
            CacheLoader listBinding = _binding;
            if (listBinding != null) {
                RecyclerView recyclerView = listBinding.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.HORIZONTAL, false));
                    // The assignment stores the new adapter in adapter2 while setting it on the
                    // grid, so setItems below reaches the adapter on screen.
                    recyclerView.setAdapter(adapter2 = new AppContext(adapter));
                }
            }
            AppContext preloadAdapter = adapter2;
            if (preloadAdapter != null) {
                preloadAdapter.setItems(preloadedBooks);
            }
            // Only schedules a refresh when the adapter reports items.
            postRefresh();
            CacheLoader stateBinding = _binding;
            if (stateBinding != null) {
                EmptyStateView emptyView = stateBinding.emptyView;
                if (emptyView != null) {
                    emptyView.hide();
                }
            }
        } else {
            BookStoreTag tag = adapter;
            // With no tag, -1 is passed on as the id to fetch.
            loadData(tag == null ? -1 : tag.getId());
        }
    }

    /**
     * The boolean gridSpanCount becomes usePreloadedData. The list is stored by reference, and a
     * call after onViewCreated has no effect until the view is created again.
     */
    public final void setData(BookStoreTag tag, boolean gridSpanCount, List<NovelInfo> topBooks) {
        adapter = tag;
        usePreloadedData = gridSpanCount;
        preloadedBooks = topBooks;
    }

    public final void loadData(int position) {
        // Shows the loaded books, an empty message, or a retry prompt on failure
        final class LoadResult extends Lambda implements Function2 {
            @Override
            public Object invoke(Object isSuccess, Object booksList) {
                invoke(((Boolean) isSuccess).booleanValue(), (List) booksList);
                return Unit.INSTANCE;
            }

            /**
             * Success with a null or empty list shows the empty message and keeps the current
             * adapter; success with books installs a new layout manager and adapter; failure only
             * installs a retry listener.
             */
            public final void invoke(boolean isSuccess, List<NovelInfo> booksList) {
                if (isSuccess) {
                    if (booksList == null || booksList.isEmpty()) {
                        CacheLoader emptyBinding = LoginCallback.getBinding(LoginCallback.this);
                        if (emptyBinding != null) {
                            EmptyStateView emptyView = emptyBinding.emptyView;
                            if (emptyView != null) {
                                EmptyStateView.showMessageDefault(emptyView,
                                        ContextExt.getString(com.teltavik.fread.R.string.dx),
                                        0, 2, null);
                            }
                        }
                        return;
                    }
                    CacheLoader listBinding = LoginCallback.getBinding(LoginCallback.this);
                    if (listBinding != null) {
                        RecyclerView recyclerView = listBinding.recyclerView;
                        if (recyclerView != null) {
                            LoginCallback fragment = LoginCallback.this;
                            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.HORIZONTAL, false));
                            // Each successful load gets a fresh adapter built with the current
                            // tag, and it is stored through setPreloadAdapter before being set on
                            // the grid.
                            AppContext newAdapter = new AppContext(LoginCallback.getAdapter(fragment));
                            LoginCallback.setPreloadAdapter(fragment, newAdapter);
                            recyclerView.setAdapter(newAdapter);
                        }
                    }
                    AppContext currentAdapter = LoginCallback.getPreloadAdapter(LoginCallback.this);
                    if (currentAdapter != null) {
                        currentAdapter.setItems(booksList);
                    }
                    CacheLoader stateBinding = LoginCallback.getBinding(LoginCallback.this);
                    if (stateBinding != null) {
                        EmptyStateView emptyView = stateBinding.emptyView;
                        if (emptyView != null) {
                            emptyView.hide();
                        }
                    }
                } else {
                    CacheLoader errorBinding = LoginCallback.getBinding(LoginCallback.this);
                    if (errorBinding != null) {
                        EmptyStateView emptyView = errorBinding.emptyView;
                        if (emptyView != null) {
                            // The retry keeps the same position, so it requests the same id and
                            // runs this same handling again through reload.
                            emptyView.setRetryListener(new ReloadCallback(LoginCallback.this,
                                    position));
                        }
                    }
                }
            }

            public LoadResult() {
                super(2);
            }
        }
        // The two-argument loadData below sends both outcomes to this handler.
        loadData(position, new LoadResult());
    }

    public final void postRefresh() {
        AppContext preloadAdapter = adapter2;
        if (preloadAdapter != null && preloadAdapter.hasItems()) {
            CacheLoader binding = _binding;
            if (binding != null) {
                ViewGroup group = binding.recyclerView;
                if (group != null) {
                    // Waits 200 ms; the lambda holds this fragment until it runs.
                    group.postDelayed(() -> refreshData(this), 200L);
                }
            }
        }
    }

    public final void loadData(int position,
            Function2<? super Boolean, ? super List<NovelInfo>, Unit> callback) {
        CoroutineRequest task = CoroutineRequest.Companion.async$default(CoroutineRequest.Companion,
                null, null, new DelayedLoadSuspendLambda(position, null), 3, null);
        // The same callback goes to onSuccess and onError, so one handler sees both outcomes, told
        // apart by the boolean.
        CoroutineRequest.onSuccess$default(task, null, new LoadBooksSuspendLambda(callback, null), 1,
                null);
        CoroutineRequest.onError$default(task, null,
                new LoadErrorSuspendLambda(callback, null), 1, null);
    }
}
