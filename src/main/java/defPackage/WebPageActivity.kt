/*
 * Shows a web page in a WebView and lets page scripts close the screen or open a share dialog
 * through a JavaScript bridge. start packs a URL and a top-bar flag into an Intent, and initView
 * reads them back before calling setupWebView. setupWebView installs the client and the bridge,
 * copies cached cookies into the WebView's CookieManager, then loads the URL. Cookies are copied
 * again whenever the login callback's successCode emits true. A share call from the page picks a
 * book, loads its cover through Glide and opens the share dialog with that cover or a placeholder.
 */
package defPackage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.core.util.AppUtils.getApp
import app.bridge.core.util.AppUtils.launchMain
import app.bridge.core.util.AppUtils.setStatusBarLightMode
import app.bridge.core.util.ViewUtils
import app.bridge.core.util.LogConfig.isDebug
import com.bridge.core.util.showShareDialog
import app.ui.dialog.ByteTextHelper
import defPackage.BaseViewModelActivity
import app.cache.holder.DatabaseHolder
import app.ui.binding.ItemWebContentBinding
import com.bridge.main.share.ShareInfo
import app.reader.settings.init.AppContext
import app.reader.settings.init.ActionCallback4 as WebViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.NovelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.storage.core.cookie.util.CookieCache

class WebPageActivity : BaseViewModelActivity<ItemWebContentBinding, WebViewModel>(ItemWebContentBinding::inflate) {

    /**
     * Set once in initView from the Intent. getUrl reads it for the cookie domain, and
     * setupWebView uses it for the first load.
     */
    private var url: String? = null

    override val viewModel: WebViewModel by viewModels()

    companion object {

        // The extra keys built here must match the ones initView reads, or the URL and flag are
        // lost.
        fun start(activity: Activity, url: String?, showLoading: Boolean) {
            val intent = Intent(activity, WebPageActivity::class.java)
            intent.putExtra(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), url)
            intent.putExtra(ByteTextHelper.toText(byteArrayOf(),
                byteArrayOf()), showLoading)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        url = intent?.getStringExtra(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
        // A null, empty or blank URL makes the screen close.
        if (url.isNullOrEmpty() || url.isNullOrBlank()) finish()
        setStatusBarLightMode(this, true)
        // The default of true means a missing flag still shows the top bar; only an explicit false
        // hides it.
        if (intent?.getBooleanExtra(ByteTextHelper.toText(byteArrayOf(),
                byteArrayOf()), true) != false) {
            ViewUtils.show(binding.topBar)
        } else ViewUtils.hide(binding.topBar)
        setupWebView()
        binding.imageView.setOnClickListener { finish() }
    }

    fun syncCookies() {
        // runCatching catches any exception here, including a null authority reaching !!, so a
        // failed sync never propagates into setupWebView or the login observer.
        kotlin.runCatching {
            CookieSyncManager.createInstance(this)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            // Uses the stored URL's authority, so the cookie domain follows the page this screen
            // was opened with.
            val authority = Uri.parse(getUrl()).authority
            val parts = authority!!.split(ByteTextHelper.toText(byteArrayOf(), byteArrayOf())).toTypedArray()
            // Cookies go to the parent domain (".name.tld") when the host has subdomains
            var domain = getUrl()
            // For example, if the split gives three parts x, y and z, the domain becomes ".y.z".
            // With two or fewer parts, the whole URL is used as the cookie target.
            if (parts.size > 2) domain =
                ".${parts[parts.size - 2]}.${parts[parts.size - 1]}"
            // The cached cookie string is split with the helper-built separator, and each piece is
            // set on its own. A null cache becomes an empty string, which yields a single empty
            // piece.
            val cookies = CookieCache.getCookies(getApp(), "")
            (cookies ?: "").split(ByteTextHelper.toText(byteArrayOf(), byteArrayOf())).forEach { cookie ->
                cookieManager.setCookie(domain, cookie)
            }
            if (isDebug()) Log.i(ByteTextHelper.toText(byteArrayOf(),
                byteArrayOf()),
                ByteTextHelper.toText(byteArrayOf(),
                    byteArrayOf()) + domain + ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + cookieManager.getCookie(domain))
            cookieManager
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * The WebView is torn down before the base class runs its own destroy work.
     */
    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Both overloads return false, so every link keeps loading inside this WebView
                // instead of being handed to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean = false

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean = false

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    val host = Uri.parse(url).host
                    // When the finished page's host equals the helper-built host, two further
                    // helper-built URLs are loaded into the same view, one after the other.
                    if (host == ByteTextHelper.toText(byteArrayOf(),
                            byteArrayOf())) {
                        view?.loadUrl(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
                        view?.loadUrl(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
            // Page scripts reach JsBridge under a helper-built name. Only its @JavascriptInterface
            // methods, back and share, are callable from the page.
            addJavascriptInterface(JsBridge(), ByteTextHelper.toText(byteArrayOf(),
                byteArrayOf()))
            // Runs before loadUrl so that the first request already carries the cached cookies.
            syncCookies()
            url?.let { loadUrl(it) }
            // A true value from successCode copies the cookies again, so later requests from the
            // page carry the newer ones. This observer is tied to the activity's lifecycle.
            AppContext.INSTANCE.getLoginCallback(getApp()).successCode.observe(this@WebPageActivity) { loading ->
                if (loading) syncCookies()
            }
        }
    }

    /**
     * Back first steps through the WebView's history and leaves the screen only when there is no
     * page to return to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    fun getUrl(): String? {
        return url
    }

    /**
     * An inner class, so its methods can call finish and use the activity's lifecycleScope and
     * resources.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun back() {
            finish()
        }

        @JavascriptInterface
        fun share(content: String?) {
            if (isDebug()) Log.i(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + content)
            shareBook(content)
        }

        /**
         * The database lookup and random pick run on the calling thread. Only the UI work after
         * them is launched on the main dispatcher.
         */
        fun shareBook(content: String?) {
            // The first bookmark is preferred. Otherwise a random NovelInfo from the login
            // callback's email list is converted with argument 0. An empty list leaves
            // bookShelfBean null.
            val bookShelfBean = DatabaseHolder.getDatabase().bookmarkDao.findFirst() ?: run {
                val info: NovelInfo? = AppContext.INSTANCE.getLoginCallback(getApp()).email.randomOrNull()
                info?.toBookShelfDBBean(0)
            }
            this@WebPageActivity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // With no book to share, the code shows a toast, posts 0 to findEquity and closes
                // the screen.
                if (bookShelfBean == null) {
                    launchMain {
                        Toast.makeText(getApp(), getString(R.string.b1), Toast.LENGTH_SHORT).show()
                    }
                    AppContext.INSTANCE.getLoginCallback(getApp()).findEquity.postValue(0)
                    finish()
                } else {
                    // The cover is loaded as a Bitmap from the book's email field.
                    Glide.with(this@WebPageActivity).asBitmap().load(bookShelfBean.email)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // The dialog gets the book's bookId, UNKNOWN_ERROR_CODE,
                                // cacheEquity, the loaded cover and the page's content text.
                                this@WebPageActivity.supportFragmentManager?.let { fragmentManager ->
                                    showShareDialog(ShareInfo(bookShelfBean.bookId,
                                        bookShelfBean.UNKNOWN_ERROR_CODE, bookShelfBean.cacheEquity, resource, content), fragmentManager, "")
                                }
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                if (isDebug()) {
                                    Log.i(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
                                }
                                // Share with the placeholder cover when the real one cannot be loaded
                                val bitmap = BitmapFactory.decodeResource(this@WebPageActivity.resources,
                                    R.drawable.book_cover_holder)
                                // Builds the same ShareInfo as the success path, differing only in
                                // the bitmap, so the share still opens without a cover.
                                this@WebPageActivity.supportFragmentManager?.let { fragmentManager ->
                                    showShareDialog(ShareInfo(bookShelfBean.bookId,
                                        bookShelfBean.UNKNOWN_ERROR_CODE, bookShelfBean.cacheEquity, bitmap, content), fragmentManager, "")
                                }
                            }
                        })
                }
            }
        }
    }
}
