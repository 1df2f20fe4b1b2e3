/*
 * Shows the user's bookshelf as a three-column grid beneath a banner carousel, reading books from
 * the local database first and calling the view model's loadSuccess when the table is empty. Shelf
 * lists reach the grid only through the view model's successCode LiveData, which updateEmpty
 * observes to choose among the error, empty and content views and to push the list into the
 * adapter and ShelfStateHolder. Banner lists arrive through refreshObservable, and the refresh
 * button is hidden only after both banner and shelf data have arrived, tracked by two flags that
 * onDataChanged resets together. Edit mode toggles selection flags on the books, Complete writes
 * the grid order to the database and passes it to updateSort, and Delete hands the selected books
 * to ReloadAction behind a confirmation dialog.
 */
package app.ui.dialog.bookshelf.dialog

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.BookShelfItem
import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest
import com.teltavik.reader.bookshelf.bean.NovelInfo
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import defPackage.BookshelfActivity
import defPackage.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bridge.core.util.LogConfig as DebugConfig
import app.bridge.core.util.ViewUtils
import app.bridge.core.util.AppUtils.getApp as appContext
import app.bridge.core.util.AppUtils.launchMain as runOnMain
import app.bridge.core.util.AppUtils.showFragmentSafely as showDialog
import app.reader.settings.dialog.BaseFragment
import app.ui.dialog.bookshelf.adapter.ShelfBannerAdapter
import app.cache.holder.DatabaseHolder
import app.reader.ui.binding.CoinViewModel2
import app.monitor.lifecycle.report.FragmentDialogs
import app.reader.settings.init.MessageFormatter
import app.ui.dialog.recycler.diff.*
import app.ui.dialog.viewmodel.ShelfStateHolder
import app.key.ConfirmDialog
import app.ui.dialog.ByteTextHelper
import app.bridge.ui.shelf.dialog.ReloadAction

class ShelfFragment : BaseFragment<CoinViewModel2, MessageFormatter>() {

    // 标记轮播数据是否加载完成
    private var email = false

    /**
     * Grid adapter, null until setupRecycler runs; its models are the list that loadData saves,
     * setEditMode flags and Delete filters.
     */
    private var SUCCESS_CODE: BindingAdapter? = null

    /**
     * Set whenever updateEmpty receives a non-null list, including an empty one.
     */
    private var findEquity = false// 标记数据是否加载完成

    // 拖动排序时由 BookSwipeCallback 标记
    private var dragging = false

    /**
     * Called from outside this class, for example by the swipe callback created in setupRecycler,
     * which receives this fragment.
     */
    fun setDragging(dragging: Boolean) {
        this.dragging = dragging
    }

    /**
     * Lazily holds the binding inflate reference that createBindingInflater hands to the base
     * class.
     */
    private val bindingInflater by lazy<(LayoutInflater, ViewGroup?, Boolean) -> CoinViewModel2> {
        CoinViewModel2::inflate
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for the same class
     * shares one instance; null while the fragment is detached.
     */
    private val viewModel by lazy {
        activity?.let { ViewModelProvider(it)[MessageFormatter::class.java] }
    }

    // 书架需要刷新时重新拉取数据
    private val NO_CODE = object : Observer<Boolean?> {
        // Kept as a field rather than a lambda so onDestroyView can remove this exact instance
        // from the holder's refreshEvent.
        override fun onChanged(t: Boolean?) {
            if (DebugConfig.isDebug()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + t
                )
            }
            // Only true triggers work: it reloads the banner and re-reads the local shelf; false
            // and null are ignored.
            if (t == true) {
                selectAllItems()
                hideLoading()
            }
        }
    }

    override fun onDestroyView() {
        // Animations are stopped before super releases the view.
        viewBinding.storeEntry.cancelAnimation()
        viewBinding.ivRefresh.clearAnimation()
        // Unregisters the field observer registered in setupRecycler.
        ShelfStateHolder.get(appContext()).refreshEvent().removeObserver(NO_CODE)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Banner autoplay and the store entry animation are paused here and resumed in onResume,
        // so they run only while the fragment is visible.
        viewBinding.banner.stop()
        viewBinding.storeEntry.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.banner.start()
        viewBinding.storeEntry.resumeAnimation()

        // Two report calls are made on every resume.
        FragmentDialogs.report(
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
            "", "", "", "", "", "", 0L
        )
        FragmentDialogs.report(
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
            "", "", "", "", "", "", 0L
        )
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoinViewModel2 = bindingInflater

    fun baseViewModel(): MessageFormatter? = viewModel

    // 删除确认后 ReloadAction 使用
    fun setLoading(loading: Boolean) {
        // Shows or hides only the shelf spinner; other state views are left untouched.
        if (loading) ViewUtils.show(viewBinding.shelfLoading) else ViewUtils.hide(viewBinding.shelfLoading)
    }

    fun getCacheHolder(): MessageFormatter? = viewModel

    fun getAdapter(): BindingAdapter? = SUCCESS_CODE

    /**
     * Exposes loadData to other classes; it suspends and writes to the database, so callers need a
     * coroutine, preferably off the main thread.
     */
    suspend fun saveAll() = loadData()

    override fun setupViews() {
        // Banner setup runs before the grid because setupRecycler immediately requests banner data
        // through selectAllItems.
        initBanner()
        setupRecycler()
    }

    /**
     * 设置轮播图
     */
    private fun initBanner() {
        val banner = viewBinding.banner
        banner.addBannerLifecycleObserver(viewLifecycleOwner)
        // Gallery style with 20dp side margins, so neighbouring pages show at the edges.
        banner.setBannerGalleryMZ(BannerUtils.dp2px(20f))
        banner.setIndicator(viewBinding.indicator, false)
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15f))
        // Starts with an empty adapter so getData in the page listener has an adapter before any
        // data arrives.
        banner.setAdapter(ShelfBannerAdapter(emptyList()))
        banner.setOnBannerListener { data, position ->
            if (DebugConfig.isDebug()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + position +
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + data
                )
            }
            FragmentDialogs.report(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                "", "", "", (data as? NovelInfo)?.bookId ?: "", "", "", 0L
            )
            // Items that are not NovelInfo open the reader with an empty book id.
            ReaderActivity.start(ViewUtils.getActivity(banner), (data as? NovelInfo)?.bookId ?: "")
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val data = viewBinding.banner.adapter.getData(position)

                // Page changes while the fragment is not resumed are not reported.
                if (isResumed) {
                    FragmentDialogs.report(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        "", "", "", (data as? NovelInfo)?.bookId ?: "", "", "", 0L
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        // Runs for each banner result; the refresh spin is stopped in both branches so a retry tap
        // always ends.
        baseViewModel()?.refreshObservable?.observe(viewLifecycleOwner) { list ->
            viewBinding.ivRefresh.clearAnimation()
            if (!list.isNullOrEmpty()) {
                email = true
                onDataChanged()
                ViewUtils.hide(viewBinding.bannerLoading)
                viewBinding.banner.setDatas(list)
            } else {
                // 没有轮播数据时显示刷新按钮
                ViewUtils.show(viewBinding.ivRefresh)
            }
        }
    }

    // 开始刷新动画
    private fun refreshAnimation() {
        // Clearing first stops repeated taps from stacking animations; the spin is a one-second
        // counterclockwise turn that repeats until a result clears it.
        viewBinding.ivRefresh.clearAnimation()
        val rotateAnimation =
            RotateAnimation(
                0f,
                -360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.RESTART
        viewBinding.ivRefresh.startAnimation(rotateAnimation)
    }

    /**
     * Three outcomes: null with an empty grid shows the error view; null with books already shown
     * leaves the grid and views as they are; a non-null list shows either the empty view or the
     * content and replaces the models. For example, a failed reload after five local books were
     * shown passes null, models still hold five items, so those five stay on screen.
     */
    private fun updateEmpty(data: List<NovelInfo>?) {
        val mlist = data?.toMutableList()

        if (DebugConfig.isDebug()) {
            Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + mlist
            )
        }
        // Spinner and refresh spin stop for every result, including null.
        viewBinding.ivRefresh.clearAnimation()
        ViewUtils.hide(viewBinding.shelfLoading)
        if (mlist == null && SUCCESS_CODE?.models.isNullOrEmpty()) {
            // 加载失败且列表没数据，显示错误视图
            ViewUtils.hide(viewBinding.emptyView)
            ViewUtils.show(viewBinding.errorView)
            ViewUtils.hide(viewBinding.tvEdit)
            ViewUtils.show(viewBinding.ivRefresh)
            return
        }
        if (mlist != null) {
            if (mlist.isEmpty()) {
                ViewUtils.show(viewBinding.emptyView)
                ViewUtils.hide(viewBinding.errorView)
                ViewUtils.hide(viewBinding.tvEdit)
            } else {
                ViewUtils.hide(viewBinding.emptyView)
                ViewUtils.hide(viewBinding.errorView)
                ViewUtils.show(viewBinding.tvEdit)
                // A fresh non-empty list also leaves edit mode visually by hiding the edit bar.
                ViewUtils.hide(viewBinding.editBar)
            }
            // Set even for an empty list, so the refresh button can hide once the banner also
            // arrives.
            findEquity = true
            onDataChanged()
            // The shared holder is updated before the adapter, both with the same list.
            ShelfStateHolder.get(appContext()).setShelfBooks(mlist)
            SUCCESS_CODE?.models = mlist
        }
    }

    // 先读本地书架，本地为空时再请求
    private fun hideLoading() {
        // The spinner covers the grid only when it has no books, so reloading an existing shelf
        // does not blank it.
        if (SUCCESS_CODE?.models.isNullOrEmpty()) {
            ViewUtils.show(viewBinding.shelfLoading)
            ViewUtils.hide(viewBinding.emptyView)
            ViewUtils.hide(viewBinding.errorView)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Rows are ordered ascending by their stored sort value, which loadData writes as the
            // grid index.
            val sorted = DatabaseHolder.getDatabase().bookmarkDao.findAll()?.sortedWith(compareBy { book -> book.sort })
            if (DebugConfig.isDebug()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + sorted
                )
            }
            if (sorted.isNullOrEmpty()) {
                if (DebugConfig.isDebug()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                // An empty or missing local table falls back to the view model's loadSuccess
                // instead of posting a list.
                baseViewModel()?.loadSuccess()
            } else {
                val mutableListOf = mutableListOf<NovelInfo>()
                for (entity in sorted) {
                    mutableListOf.add(entity.toNovelInfo())
                }
                if (DebugConfig.isDebug()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + mutableListOf
                    )
                }
                // postValue is needed from the IO thread; the value is delivered on the main
                // thread to updateEmpty.
                baseViewModel()?.successCode?.postValue(mutableListOf)
            }
        }
    }

    // 保存当前排序到本地并提交
    private suspend fun loadData() {
        // Each NovelInfo is saved with its grid index as its sort value, for example the book at
        // position 2 is stored with 2, so the next hideLoading restores the same order. Other
        // model types are skipped but still advance the index.
        val mutableListOf = mutableListOf<BookShelfItem>()

        SUCCESS_CODE?.models?.forEachIndexed { index, model ->
            if (model is NovelInfo) {
                DatabaseHolder.getDatabase().bookmarkDao.insert(model.toBookShelfDBBean(index))
                mutableListOf.add(BookShelfItem(model.bookId, model.isListenOrRead))
            }
        }
        baseViewModel()?.updateSort(BookShelfUpdateSortRequest(mutableListOf.toTypedArray()))
    }

    private fun setEditMode(pan: Boolean) {
        // Returns early when the requested mode is already on screen, judged by which bar is
        // visible, so selections are not cleared twice.
        if (pan && viewBinding.editBar.visibility == View.VISIBLE
            || !pan && viewBinding.tvEdit.visibility == View.VISIBLE
        ) return

        if (DebugConfig.isDebug()) {
            Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // Every book loses its selection and takes the new edit flag; each item is notified with a
        // payload so the binder can update it without a full rebind.
        SUCCESS_CODE?.models?.forEachIndexed { index, node ->
            val bookShelf = node as? NovelInfo
            bookShelf?.isSelect = false
            bookShelf?.isEdit = pan
            SUCCESS_CODE?.notifyItemChanged(index, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
        }

        viewBinding.tvEdit.visibility = if (pan) View.GONE else View.VISIBLE
        viewBinding.editBar.visibility = if (!pan) View.GONE else View.VISIBLE
    }

    private fun selectAllItems(b: Boolean = false) {
        // The banner spinner is shown only for the first request from setupRecycler; later
        // refreshes rely on the rotating button.
        if (b) ViewUtils.show(viewBinding.bannerLoading)
        baseViewModel()?.loadRefresh()
    }

    private fun setupRecycler() {
        val recyclerView = viewBinding.recyclerView
        // Three columns.
        recyclerView.grid(3)
        SUCCESS_CODE = recyclerView.setup {
            addType<NovelInfo>(R.layout.cd)
            onBind(BookItemBinder)
            onCreate(BookItemCreator)
            // The callback receives this fragment, which gives it access to setDragging.
            itemTouchHelper = ItemTouchHelper(BookSwipeCallback(this@ShelfFragment))
            onClick(R.id.shelf_book_item, BookClickHandler(this@ShelfFragment, this))
        }
        // Initial load: the local shelf read and the banner request start together.
        hideLoading()
        selectAllItems(true)

        // LiveData delivers its latest value to a newly registered observer, so a list posted by
        // the coroutine above still reaches updateEmpty.
        baseViewModel()?.successCode?.observe(viewLifecycleOwner) { updateEmpty(it) }

        // Retry from the error view reloads both the shelf and the banner.
        ViewUtils.setDebouncedClickListener(viewBinding.errorView, 400L) {
            hideLoading()
            selectAllItems()
        }

        ViewUtils.setDebouncedClickListener(viewBinding.ivRefresh, 400L) {
            // The request is delayed one second after the spin starts; the spin stops when a
            // banner or shelf result arrives.
            refreshAnimation()
            val root = viewBinding.root
            root.postDelayed({
                selectAllItems()
            }, 1000)
        }

        ViewUtils.setDebouncedClickListener(viewBinding.storeEntry, 400L) {
            FragmentDialogs.report(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                "", "", "", "", "", "", 0L
            )
            (activity as? BookshelfActivity)?.switchTab(3)
        }
        ViewUtils.setDebouncedClickListener(viewBinding.tvEdit, 400L) {
            setEditMode(true)
        }

        ViewUtils.setDebouncedClickListener(viewBinding.tvComplete, 400L) {
            // The save is launched on IO and edit mode is left at once without waiting for it.
            lifecycleScope.launch(Dispatchers.IO) { loadData() }
            setEditMode(false)
        }
        //删除书架
        ViewUtils.setDebouncedClickListener(viewBinding.tvDelete, 400L) click@{
            if (DebugConfig.isDebug()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val adapter = SUCCESS_CODE
            if (adapter != null) {
                val list = adapter.models
                if (list != null) {
                    // Only NovelInfo items marked selected are candidates for deletion.
                    val mutableList = list.filter {
                        it is NovelInfo && it.isSelect
                    }

                    // With nothing selected, a toast is shown on the main thread and no dialog
                    // opens.
                    if (mutableList.isEmpty()) {
                        runOnMain {
                            Toast.makeText(appContext(), R.string.kf, Toast.LENGTH_SHORT).show()
                        }
                        return@click
                    }
                    showDialog(
                        ConfirmDialog(R.string.cn, ReloadAction(list as MutableList<Any>, mutableList.filterIsInstance<NovelInfo>(), this@ShelfFragment), null),
                        childFragmentManager,
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }

        // Unlike hideLoading, this path never falls back to loadSuccess: a missing or empty table
        // posts an empty list, which shows the empty view.
        ShelfStateHolder.get(appContext()).reloadEvent().observe(viewLifecycleOwner) { reload ->
            if (reload) {
                if (DebugConfig.isDebug()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    val sorted = DatabaseHolder.getDatabase().bookmarkDao.findAll()?.sortedWith(compareBy { book -> book.sort })
                    val mutableListOf = mutableListOf<NovelInfo>()
                    if (sorted != null) {
                        for (entity in sorted) {
                            mutableListOf.add(entity.toNovelInfo())
                        }
                    }
                    if (DebugConfig.isDebug()) {
                        Log.i(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + mutableListOf
                        )
                    }
                    baseViewModel()?.successCode?.postValue(mutableListOf)
                }
            }
        }
        // Registered with the view lifecycle and also removed explicitly in onDestroyView.
        ShelfStateHolder.get(appContext()).refreshEvent().observe(viewLifecycleOwner, NO_CODE)
    }

    // 轮播和书架数据都到达后隐藏刷新按钮
    private fun onDataChanged() {
        // Called from both data paths; whichever result arrives second hides the refresh button
        // and resets both flags. For example, banner first gives true and false, so nothing
        // happens; the shelf then makes both true, the button hides and the next pair of results
        // is required again.
        if (email && findEquity) {
            email = false
            findEquity = false
            ViewUtils.hide(viewBinding.ivRefresh)
        }
    }
}
