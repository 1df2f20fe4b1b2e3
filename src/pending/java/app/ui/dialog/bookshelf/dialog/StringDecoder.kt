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
import defPackage.MainActivity
import defPackage.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.common.util.DebugConfig
import app.ui.common.util.appCompatActivity
import app.ui.common.util.appContext
import app.ui.common.util.click
import app.ui.common.util.handleDelayedMessage
import app.ui.common.util.runOnMain
import app.ui.common.util.show
import app.ui.common.util.showDialog
import app.reader.settings.dialog.BaseFragment
import app.ui.dialog.bookshelf.adapter.ShelfBannerAdapter
import app.ui.dialog.bookshelf.db.queryAllShelfBooks
import app.ui.dialog.bookshelf.db.saveShelfBook
import app.ui.dialog.databinding.CoinViewModel2
import app.ui.dialog.status.LiveStatusHolder
import app.ui.dialog.track.SDKManager
import app.ui.dialog.viewmodel.MessageFormatter
import app.ui.dialog.viewmodel.ShelfStateHolder
import app.key.ConfirmDialog
import app.ui.dialog.ByteTextHelper

class StringDecoder : BaseFragment<CoinViewModel2, MessageFormatter>() {

    // 标记轮播数据是否加载完成
    private var email = false

    private var SUCCESS_CODE: BindingAdapter? = null

    private var findEquity = false// 标记数据是否加载完成

    private val bindingInflater by lazy<(LayoutInflater, ViewGroup?, Boolean) -> CoinViewModel2> {
        CoinViewModel2::inflate
    }

    private val viewModel by lazy {
        activity?.let { ViewModelProvider(it)[MessageFormatter::class.java] }
    }

    // 书架需要刷新时重新拉取数据
    private val NO_CODE = object : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            if (DebugConfig.isDebug()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + t
                )
            }
            if (t == true) {
                selectAllItems()
                hideLoading()
            }
        }
    }

    override fun onDestroyView() {
        binding.storeEntry.release()
        binding.ivRefresh.clearAnimation()
        ShelfStateHolder.get(appContext()).refreshEvent().removeObserver(NO_CODE)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
        binding.storeEntry.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.banner.start()
        binding.storeEntry.resume()

        SDKManager.logEvent(
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
            currentLiveStatus = LiveStatusHolder.currentStatus() ?: ""
        )
        SDKManager.logEvent(
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
            currentLiveStatus = LiveStatusHolder.currentStatus() ?: ""
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoinViewModel2 = bindingInflater

    override fun baseViewModel(): MessageFormatter? = viewModel

    override fun onFirstShow() {
        initBanner()
        setupRecycler()
    }

    /**
     * 设置轮播图
     */
    private fun initBanner() {
        val banner = binding.banner
        banner.addBannerLifecycleObserver(viewLifecycleOwner)
        banner.setBannerGalleryMZ(BannerUtils.dp2px(20f))
        banner.setIndicator(binding.indicator, false)
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15f))
        banner.setAdapter(ShelfBannerAdapter(emptyList()))
        banner.setOnBannerListener { data, position ->
            if (DebugConfig.isDebug()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + position +
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + data
                )
            }
            SDKManager.logEvent(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                bookId = (data as? NovelInfo)?.bookId ?: "",
                currentLiveStatus = LiveStatusHolder.currentStatus() ?: ""
            )
            ReaderActivity.start(banner.appCompatActivity(), (data as? NovelInfo)?.bookId ?: "")
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val data = binding.banner.adapter.getData(position)

                if (isResumed) {
                    SDKManager.logEvent(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        bookId = (data as? NovelInfo)?.bookId ?: "",
                        currentLiveStatus = LiveStatusHolder.currentStatus() ?: ""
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

        baseViewModel()?.refreshObservable()?.observe(viewLifecycleOwner) { list ->
            binding.ivRefresh.clearAnimation()
            if (!list.isNullOrEmpty()) {
                email = true
                onDataChanged()
                binding.bannerLoading.handleDelayedMessage()
                binding.banner.setDatas(list)
            } else {
                // 没有轮播数据时显示刷新按钮
                binding.ivRefresh.show()
            }
        }
    }

    // 开始刷新动画
    private fun refreshAnimation() {
        binding.ivRefresh.clearAnimation()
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
        binding.ivRefresh.startAnimation(rotateAnimation)
    }

    private fun updateEmpty(data: List<NovelInfo>?) {
        val mlist = data?.toMutableList()

        if (DebugConfig.isDebug()) {
            Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + mlist
            )
        }
        binding.ivRefresh.clearAnimation()
        binding.shelfLoading.handleDelayedMessage()
        if (mlist == null && SUCCESS_CODE?.models.isNullOrEmpty()) {
            // 加载失败且列表没数据，显示错误视图
            binding.emptyView.handleDelayedMessage()
            binding.errorView.show()
            binding.tvEdit.handleDelayedMessage()
            binding.ivRefresh.show()
            return
        }
        if (mlist != null) {
            if (mlist.isEmpty()) {
                binding.emptyView.show()
                binding.errorView.handleDelayedMessage()
                binding.tvEdit.handleDelayedMessage()
            } else {
                binding.emptyView.handleDelayedMessage()
                binding.errorView.handleDelayedMessage()
                binding.tvEdit.show()
                binding.editBar.handleDelayedMessage()
            }
            findEquity = true
            onDataChanged()
            ShelfStateHolder.get(appContext()).setShelfBooks(mlist)
            SUCCESS_CODE?.models = mlist
        }
    }

    // 先读本地书架，本地为空时再请求
    private fun hideLoading() {
        if (SUCCESS_CODE?.models.isNullOrEmpty()) {
            binding.shelfLoading.show()
            binding.emptyView.handleDelayedMessage()
            binding.errorView.handleDelayedMessage()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val sorted = queryAllShelfBooks()?.sortedWith(compareBy { book -> book.sort })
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
                baseViewModel()?.fetchShelf()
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
                baseViewModel()?.selectedList()?.postValue(mutableListOf)
            }
        }
    }

    // 保存当前排序到本地并提交
    private suspend fun loadData() {
        val mutableListOf = mutableListOf<BookShelfItem>()

        SUCCESS_CODE?.models?.forEachIndexed { index, model ->
            if (model is NovelInfo) {
                saveShelfBook(model.toBookShelfDBBean(index))
                mutableListOf.add(BookShelfItem(model.bookId, model.isListenOrRead))
            }
        }
        baseViewModel()?.saveRequest(BookShelfUpdateSortRequest(mutableListOf.toTypedArray()))
    }

    private fun setEditMode(pan: Boolean) {
        if (pan && binding.editBar.visibility == View.VISIBLE
            || !pan && binding.tvEdit.visibility == View.VISIBLE
        ) return

        if (DebugConfig.isDebug()) {
            Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            )
        }
        SUCCESS_CODE?.models?.forEachIndexed { index, node ->
            val bookShelf = node as? NovelInfo
            bookShelf?.isSelect = false
            bookShelf?.isEdit = pan
            SUCCESS_CODE?.notifyItemChanged(index, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
        }

        binding.tvEdit.visibility = if (pan) View.GONE else View.VISIBLE
        binding.editBar.visibility = if (!pan) View.GONE else View.VISIBLE
    }

    private fun selectAllItems(b: Boolean = false) {
        if (b) binding.bannerLoading.show()
        baseViewModel()?.clearSelection()
    }

    private fun setupRecycler() {
        val recyclerView = binding.recyclerView
        recyclerView.grid(3)
        SUCCESS_CODE = recyclerView.setup {
            addType<NovelInfo>(R.layout.cd)
            onBind(BookItemBinder)
            onCreate(BookItemCreator)
            itemTouchHelper = ItemTouchHelper(BookSwipeCallback(this@StringDecoder))
            onClick(2131361963, BookClickHandler(this@StringDecoder, this))
        }
        hideLoading()
        selectAllItems(true)

        baseViewModel()?.selectedList()?.observe(viewLifecycleOwner) { updateEmpty(it) }

        binding.errorView.click {
            hideLoading()
            selectAllItems()
        }

        binding.ivRefresh.click {
            refreshAnimation()
            val root = binding.root
            root.postDelayed({
                selectAllItems()
            }, 1000)
        }

        binding.storeEntry.click {
            SDKManager.logEvent(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                currentLiveStatus = LiveStatusHolder.currentStatus() ?: ""
            )
            (activity as? MainActivity)?.navigateTo(3)
        }
        binding.tvEdit.click {
            setEditMode(true)
        }

        binding.tvComplete.click {
            lifecycleScope.launch(Dispatchers.IO) { loadData() }
            setEditMode(false)
        }
        //删除书架
        binding.tvDelete.click {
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
                    val mutableList = list.filter {
                        it is NovelInfo && it.isSelect
                    }

                    if (mutableList.isEmpty()) {
                        runOnMain {
                            Toast.makeText(appContext(), R.string.kf, Toast.LENGTH_SHORT).show()
                        }
                        return@click
                    }
                    showDialog(
                        ConfirmDialog(R.string.cn, DeleteBooksCallback(list, mutableList, this@StringDecoder)),
                        childFragmentManager,
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }

        ShelfStateHolder.get(appContext()).reloadEvent().observe(viewLifecycleOwner) { reload ->
            if (reload) {
                if (DebugConfig.isDebug()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    val sorted = queryAllShelfBooks()?.sortedWith(compareBy { book -> book.sort })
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
                    baseViewModel()?.selectedList()?.postValue(mutableListOf)
                }
            }
        }
        ShelfStateHolder.get(appContext()).refreshEvent().observe(viewLifecycleOwner, NO_CODE)
    }

    // 轮播和书架数据都到达后隐藏刷新按钮
    private fun onDataChanged() {
        if (email && findEquity) {
            email = false
            findEquity = false
            binding.ivRefresh.handleDelayedMessage()
        }
    }
}
