/*
 * Hosts a five-page ViewPager2 that only the bottom tab bar can move. On startup it handles an
 * incoming intent link, shows a first-run dialog or a recommendation, and starts sync, task and
 * update work. initView sets up the pager before registering listeners, so tab-bar clicks and tab
 * requests from shared LiveData both reach switchTab once the pager has its adapter. switchTab
 * maps an index to a page class, and selectPage looks up that class's position in pages. Stored
 * visit counts decide when a rating dialog appears, and account state events refresh the view
 * model until onDestroy removes the listener.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.bridge.core.util.ReaderPrefsStore
import app.bridge.core.util.LogConfig
import app.bridge.core.util.AppUtils
import app.reader.settings.dialog.BaseViewModel
import defPackage.BaseViewModelActivity
import app.reader.settings.dialog.BaseFragment as BaseViewModelFragment
import app.ui.binding.LoginCallback
import app.key.TipDialog as FirstRunDialog
import app.novel.main.dialog.RatingDialog
import app.bridge.ui.dialog.RecommendDialog
import app.ui.dialog.bookshelf.dialog.ShelfFragment
import app.report2.EventReporter
import app.novel.main.task.TaskManager
import app.novel.main.task.sync.SyncManager
import app.feature.ui.adapter.FragmentAdapter
import app.reader.ui.home.category.CategoryTabFragment
import app.reader.main.tab.mine.MainTabFragment as ProfileFragment
import app.feature.ui.adapter.load.RankFragment
import app.reader.ui.bookstore.load.BookStoreFragment
import app.novel.main.update.UpdateChecker
import app.reader.ui.init.NovelRecommendViewModel
import app.novel.main.vm.SharedViewModels
import app.ui.dialog.tab.listener.OnBottomClickListener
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui.dialog.ByteTextHelper

class BookshelfActivity : BaseViewModelActivity<LoginCallback, NovelRecommendViewModel>(LoginCallback::inflate) {
    companion object {
        /**
         * Intent action that handleIntent compares against; only intents with this action have
         * their link extra opened.
         */
        @JvmField
        val zipCode: String = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())

        /** Opens the main screen (the mine tab's entries call it). */
        fun start(context: Context) {
            context.startActivity(Intent(context, BookshelfActivity::class.java))
        }
    }

    /**
     * When true, the next initView skips handleIntent and resets the flag, so the launch intent is
     * ignored exactly once.
     */
    @JvmField
    var district = false

    /**
     * Only switchTab writes this, so it stays -1 until the first switch even though setupPager
     * already shows page 1; a first click on that tab therefore still goes through switchTab.
     */
    @JvmField
    var currentTab = -1

    /**
     * List order fixes the pager positions 0 to 4, and those match the indexes switchTab handles;
     * each entry is created once, on first access.
     */
    val pages: List<BaseViewModelFragment<out ViewBinding, out BaseViewModel>> by lazy {
        listOf<BaseViewModelFragment<out ViewBinding, out BaseViewModel>>(
            ShelfFragment(),
            BookStoreFragment(),
            CategoryTabFragment(),
            RankFragment(),
            ProfileFragment()
        )
    }

    /**
     * The adapter gets its own mutable copy of pages, so later changes to that copy do not touch
     * pages.
     */
    val fragmentAdapter: FragmentAdapter by lazy { FragmentAdapter(this, pages.toMutableList<Fragment>()) }

    /**
     * Created lazily from the binding, so the first access must come after the binding exists.
     */
    val bottomBarController: BottomBarController by lazy { BottomBarController(getBinding()) }

    override val viewModel: NovelRecommendViewModel by viewModels()

    /**
     * Registered in registerListeners and removed in onDestroy; only active events trigger a
     * refresh, and that refresh runs on the IO dispatcher.
     */
    val stateListener = object : StateListener {
        override fun onStateChanged(event: StateEvent) {
            if (event.isActive()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.refresh()
                }
            }
        }
    }

    /**
     * A click on the tab already recorded in currentTab does nothing; any other tab switches pages
     * and asks for a recommendation flagged as user-driven.
     */
    val bottomClickListener = object : OnBottomClickListener {
        override fun onTabClick(index: Int) {
            if (selectedTab() == index) {
                return
            }
            switchTab(index)
            showRecommend(true)
        }
    }

    /**
     * Keeps the tab bar's highlight in step with the pager position, including positions set by
     * selectPage.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            getBinding().tabBar.setSelect(position)
            if (position >= pages.size) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountManager.getInstance().stateEvents().removeListener(stateListener)
        // Reading the lazy property here creates the controller if it was never used.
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

    /**
     * Tabs 0 and 4 use a light status bar and the others a dark one; an index outside 0..4 still
     * updates currentTab but selects no page.
     */
    fun switchTab(index: Int) {
        currentTab = index
        when (index) {
            0 -> {
                AppUtils.setStatusBarLightMode(this, true)
                selectPage(ShelfFragment::class.java)
            }
            1 -> {
                AppUtils.setStatusBarLightMode(this, false)
                selectPage(BookStoreFragment::class.java)
            }
            2 -> {
                AppUtils.setStatusBarLightMode(this, false)
                selectPage(CategoryTabFragment::class.java)
                // Only the category tab reports an event when selected.
                EventReporter.report(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null)
            }
            3 -> {
                AppUtils.setStatusBarLightMode(this, false)
                selectPage(RankFragment::class.java)
            }
            4 -> {
                AppUtils.setStatusBarLightMode(this, true)
                selectPage(ProfileFragment::class.java)
            }
        }
    }

    /**
     * The offscreen limit equals the page count, so all five pages stay alive; swiping is off, and
     * the pager opens on position 1 (BookStoreFragment) without animation.
     */
    fun setupPager() {
        val pager = getBinding().pager
        pager.offscreenPageLimit = pages.size
        pager.isUserInputEnabled = false
        pager.adapter = fragmentAdapter
        pager.setCurrentItem(1, false)
    }

    fun showRecommend(byUser: Boolean) {
        lifecycleScope.launch {
            try {
                // Hands the coroutine's continuation to loadRecommend, which can either return the
                // result directly or suspend and resume it later; a thrown exception lands in the
                // catch below.
                val info = suspendCoroutineUninterceptedOrReturn<NovelInfo?> { viewModel.loadRecommend(byUser, it) }
                // A null result shows nothing.
                if (info != null) {
                    AppUtils.showFragmentSafely(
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

    /**
     * Matches the exact runtime class, so a subclass of clazz does not match; if nothing matches,
     * the pager stays where it is.
     */
    fun selectPage(clazz: Class<out Fragment>) {
        for ((index, page) in pages.withIndex()) {
            if (page.javaClass == clazz) {
                getBinding().pager.setCurrentItem(index, false)
                return
            }
        }
    }

    fun selectedTab(): Int = currentTab

    override fun initView() {
        AppUtils.setStatusBarLightMode(this, false)
        if (!district) {
            handleIntent(intent)
        } else {
            district = false
        }
        // setupPager comes before registerListeners because the tab-request observer can call
        // switchTab, and switchTab needs the pager's adapter.
        setupPager()
        registerListeners()
        checkFirstRun()
        SyncManager.start()
        TaskManager.init()
        UpdateChecker.check()
    }

    fun handleIntent(intent: Intent) {
        if (intent.action == zipCode) {
            // A missing extra becomes an empty string and is skipped the same way as an empty
            // link.
            val link = intent.getStringExtra(ByteTextHelper.decode(byteArrayOf(), byteArrayOf())) ?: ""
            if (link.isNotEmpty()) {
                LinkHandler.open(this, link)
            }
        }
    }

    fun checkFirstRun() {
        // If putBoolean returns false, the first-run dialog is shown and the recommendation waits
        // for the callback given to findEquity; otherwise the recommendation is shown right away.
        if (!ReaderPrefsStore.putBoolean(ReaderPrefsStore.showYoungTipKey, false)) {
            val dialog = FirstRunDialog()
            dialog.findEquity { showRecommend(false) }
            AppUtils.showFragmentSafely(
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
        getBinding().tabBar.setOnBottomClickListener(bottomClickListener)
        getBinding().pager.registerOnPageChangeCallback(pageChangeCallback)
        // Counts visits; a prompt is shown on the third one and whenever the count reaches the stored target
        SharedViewModels.of(SharedViewModels.appOwner).visitEvent().observe(this) { _ ->
            lifecycleScope.launch(Dispatchers.IO) {
                // count is the value returned for the count key plus one, and target comes from
                // the random-time key; all storage and decisions run on the IO dispatcher.
                val count = ReaderPrefsStore.putInt(ReaderPrefsStore.quitReadPageCountKey, 0) + 1
                val target = ReaderPrefsStore.putInt(ReaderPrefsStore.quitReadPageRandomTimeKey, 8)
                if (LogConfig.isDebug()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + count +
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + target
                    )
                }
                // Visit 3 always prompts and starts the cycle; on any other visit a prompt appears
                // only when count equals target, and otherwise only the count is saved.
                if (count != 3) {
                    if (count == target) {
                        withContext(Dispatchers.Main) {
                            AppUtils.showFragmentSafely(RatingDialog(), supportFragmentManager, RatingDialog::class.java.simpleName)
                        }
                        ReaderPrefsStore.setIntPreference(ReaderPrefsStore.quitReadPageCountKey, count)
                        // nextInt(5, 8) gives 5, 6 or 7, so the next prompt comes that many visits
                        // later, e.g. target 9 with step 6 moves it to 15.
                        val step = Random.nextInt(5, 8)
                        ReaderPrefsStore.setIntPreference(ReaderPrefsStore.quitReadPageRandomTimeKey, target + step)
                        if (LogConfig.isDebug()) {
                            Log.i(
                                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + step +
                                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + (step + target)
                            )
                        }
                        return@launch
                    }
                    ReaderPrefsStore.setIntPreference(ReaderPrefsStore.quitReadPageCountKey, count)
                    return@launch
                }
                // Reached only when count is 3.
                withContext(Dispatchers.Main) {
                    AppUtils.showFragmentSafely(RatingDialog(), supportFragmentManager, RatingDialog::class.java.simpleName)
                }
                ReaderPrefsStore.setIntPreference(ReaderPrefsStore.quitReadPageCountKey, count)
                val step = Random.nextInt(5, 8)
                // Sets the first random target after visit 3: with step 5 it is 8, so the next
                // prompt is on visit 8.
                val next = step + 3
                ReaderPrefsStore.setIntPreference(ReaderPrefsStore.quitReadPageRandomTimeKey, next)
                if (LogConfig.isDebug()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + step +
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + next
                    )
                }
            }
        }
        SharedViewModels.of(SharedViewModels.appOwner).tabRequest().observe(this) { index ->
            if (index >= 0) {
                switchTab(index)
                // Resets the request to -1 so the same index is not applied again when the
                // observer receives the value another time; postValue delivers that reset
                // asynchronously.
                SharedViewModels.of(SharedViewModels.appOwner).tabRequest().postValue(-1)
            }
        }
    }
}
