package defPackage

import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.novel.common.util.AppPrefs
import app.novel.common.util.DebugConfig
import app.novel.common.util.UiUtils
import app.novel.main.base.BaseViewModel
import defPackage.BaseViewModelActivity
import app.novel.main.base.BaseViewModelFragment
import app.novel.main.databinding.LoginCallback
import app.novel.main.dialog.FirstRunDialog
import app.novel.main.dialog.RatingDialog
import app.novel.main.dialog.RecommendDialog
import app.novel.main.shelf.home.ShelfFragment
import app.novel.main.stats.EventReporter
import app.novel.main.task.TaskManager
import app.novel.main.task.sync.SyncManager
import app.feature.ui.adapter.FragmentAdapter
import app.novel.main.ui.page.CategoryFragment
import app.novel.main.ui.page.ProfileFragment
import app.novel.main.ui.page.RankFragment
import app.novel.main.ui.page.StoreFragment
import app.novel.main.update.UpdateChecker
import app.novel.main.vm.NovelRecommendViewModel
import app.novel.main.vm.SharedViewModels
import app.novel.main.widget.BottomBar
import app.novel.main.widget.BottomBarController
import app.report.SessionReporter
import app.user.core.AccountManager
import app.user.core.StateEvent
import app.user.core.listener.StateListener
import appstate.core.tracker.ForegroundTracker
import com.teltavik.reader.bookshelf.bean.NovelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import app.ui.dialog.ByteTextHelper

class BookshelfActivity : BaseViewModelActivity<LoginCallback, NovelRecommendViewModel>(LoginCallback::inflate) {
    companion object {
        @JvmField
        val zipCode: String = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    var district = false

    @JvmField
    var currentTab = -1

    val pages: List<BaseViewModelFragment<out ViewBinding, out BaseViewModel>> by lazy {
        listOf<BaseViewModelFragment<out ViewBinding, out BaseViewModel>>(
            ShelfFragment(),
            StoreFragment(),
            CategoryFragment(),
            RankFragment(),
            ProfileFragment()
        )
    }

    val fragmentAdapter: FragmentAdapter by lazy { FragmentAdapter(this, pages.toMutableList()) }

    val bottomBarController: BottomBarController by lazy { BottomBarController(binding) }

    override val viewModel: NovelRecommendViewModel by viewModels()

    val stateListener = object : StateListener {
        override fun onStateChanged(event: StateEvent) {
            if (event.isActive()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.refresh()
                }
            }
        }
    }

    val bottomClickListener = object : BottomBar.OnBottomClickListener {
        override fun onBottomClick(index: Int) {
            if (selectedTab() == index) {
                return
            }
            switchTab(index)
            showRecommend(true)
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.bottomBar.setSelect(position)
            if (position >= pages.size) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountManager.getInstance().stateEvents().removeListener(stateListener)
        bottomBarController.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        bottomBarController.refresh(this)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        ForegroundTracker.onStart()
        ForegroundTracker.update()
        SessionReporter.onStart()
    }

    fun switchTab(index: Int) {
        currentTab = index
        when (index) {
            0 -> {
                UiUtils.setLightStatusBar(this, false)
                selectPage(ShelfFragment::class.java)
            }
            1 -> {
                UiUtils.setLightStatusBar(this, true)
                selectPage(StoreFragment::class.java)
            }
            2 -> {
                UiUtils.setLightStatusBar(this, true)
                selectPage(CategoryFragment::class.java)
                EventReporter.report(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
            }
            3 -> {
                UiUtils.setLightStatusBar(this, true)
                selectPage(RankFragment::class.java)
            }
            4 -> {
                UiUtils.setLightStatusBar(this, false)
                selectPage(ProfileFragment::class.java)
            }
        }
    }

    fun setupPager() {
        val pager = binding.viewPager
        pager.offscreenPageLimit = pages.size
        pager.isUserInputEnabled = false
        pager.adapter = fragmentAdapter
        pager.setCurrentItem(1, false)
    }

    fun showRecommend(byUser: Boolean) {
        lifecycleScope.launch {
            try {
                val info: NovelInfo? = viewModel.loadRecommend(byUser)
                if (info != null) {
                    UiUtils.showDialog(
                        RecommendDialog(info.bookId, info.cover, info.bookReview),
                        supportFragmentManager,
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            } catch (e: Exception) {
                // a failed lookup just shows no recommendation
            }
        }
    }

    fun selectPage(clazz: Class<out Fragment>) {
        for ((index, page) in pages.withIndex()) {
            if (page.javaClass == clazz) {
                binding?.viewPager?.setCurrentItem(index, false)
                return
            }
        }
    }

    fun selectedTab(): Int = currentTab

    override fun initViews() {
        UiUtils.setLightStatusBar(this, true)
        if (!district) {
            handleIntent(intent)
        } else {
            district = false
        }
        setupPager()
        registerListeners()
        checkFirstRun()
        SyncManager.start()
        TaskManager.init()
        UpdateChecker.check()
    }

    fun handleIntent(intent: Intent) {
        if (intent.action == zipCode) {
            val link = intent.getStringExtra(ByteTextHelper.decode(byteArrayOf(), byteArrayOf())) ?: ""
            if (link.isNotEmpty()) {
                LinkHandler.open(this, link)
            }
        }
    }

    fun checkFirstRun() {
        if (!AppPrefs.getBoolean(AppPrefs.firstRunKey(), false)) {
            val dialog = FirstRunDialog()
            dialog.setOnFinish { showRecommend(false) }
            UiUtils.showDialog(
                dialog,
                supportFragmentManager,
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            showRecommend(false)
        }
    }

    fun registerListeners() {
        AccountManager.getInstance().stateEvents().addListener(stateListener)
        binding.bottomBar.setOnBottomClickListener(bottomClickListener)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Counts visits; a prompt is shown on the third one and whenever the count reaches the stored target
        SharedViewModels.of(UiUtils.appViewModelOwner()).visitEvent().observe(this) { _ ->
            lifecycleScope.launch(Dispatchers.IO) {
                val count = AppPrefs.getInt(AppPrefs.visitCountKey(), 0) + 1
                val target = AppPrefs.getInt(AppPrefs.nextPromptKey(), 8)
                if (DebugConfig.isEnabled()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + count +
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + target
                    )
                }
                if (count != 3) {
                    if (count == target) {
                        withContext(Dispatchers.Main) {
                            UiUtils.showDialog(RatingDialog(), supportFragmentManager, RatingDialog::class.java.simpleName)
                        }
                        AppPrefs.putInt(AppPrefs.visitCountKey(), count)
                        val step = Random.nextInt(5, 8)
                        AppPrefs.putInt(AppPrefs.nextPromptKey(), target + step)
                        if (DebugConfig.isEnabled()) {
                            Log.i(
                                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + step +
                                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + (step + target)
                            )
                        }
                        return@launch
                    }
                    AppPrefs.putInt(AppPrefs.visitCountKey(), count)
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    UiUtils.showDialog(RatingDialog(), supportFragmentManager, RatingDialog::class.java.simpleName)
                }
                AppPrefs.putInt(AppPrefs.visitCountKey(), count)
                val step = Random.nextInt(5, 8)
                val next = step + 3
                AppPrefs.putInt(AppPrefs.nextPromptKey(), next)
                if (DebugConfig.isEnabled()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + step +
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + next
                    )
                }
            }
        }
        SharedViewModels.of(UiUtils.appViewModelOwner()).tabRequest().observe(this) { index ->
            if (index >= 0) {
                switchTab(index)
                SharedViewModels.of(UiUtils.appViewModelOwner()).tabRequest().postValue(-1)
            }
        }
    }
}
