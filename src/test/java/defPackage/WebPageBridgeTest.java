package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bridge.core.util.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.dialog.app.dialog.StringDecoder;
import app.cache.holder.DatabaseHolder;
import app.reader.main.tab.mine.MainTabFragment;
import app.ui.binding.ItemWebContentBinding;
import app.share.wechat.ShareParams;
import app.share.wechat.delegate.ShareDelegate;
import app.ui.dialog.ByteTextHelper;
import remote.core.HostManager;
import stubs.server.NovelServer;

/** The mine tab's link opens the web page; its JS bridge shares the shelf's book to WeChat and goes back. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {
    private NovelServer server;

    @Before
    public void startServer() throws Exception {
        server = new NovelServer(0, Paths.get("stubs/data/novels.json"));
        server.start();
        HostManager.getInstance().setHost("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        DatabaseHolder.getDatabase().getBookmarkDao().deleteByBookId("webShare");
        server.stop();
    }

    @Test
    public void bridgeSharesAndGoesBack() throws Exception {
        StringDecoder book = new NovelInfo().toBookShelfDBBean(0);
        book.bookId = "webShare";
        book.UNKNOWN_ERROR_CODE = "The Shared Book";
        DatabaseHolder.getDatabase().getBookmarkDao().insert(book);

        BookshelfActivity main = Robolectric.setupActivity(BookshelfActivity.class);
        main.switchTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        MainTabFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabFragment) mine = (MainTabFragment) f;
        }
        mine.getViewBinding().linkEntry.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());

        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        WebView webView = ((ItemWebContentBinding) page.getBinding()).webView;
        WebPageActivity.JsBridge bridge = (WebPageActivity.JsBridge)
                shadowOf(webView).getJavascriptInterface(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

        bridge.share("http://127.0.0.1/share/webShare");
        ShareDialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareDialog) dialog = (ShareDialog) f;
            }
        }
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals(2, shown.getListView().getAdapter().getCount());
        shadowOf(shown).clickOnItem(1);

        bridge.back();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebpageShareNeedsACover() {
        ShareDelegate delegate = ShareDelegate.holder.getInstance();
        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        WXMediaMessage message = delegate.buildMessage(new SendMessageToWX.Req(),
                ShareParams.createWebpageShare(true, "http://x/page", cover, "Title", "Author").getBundle());
        assertEquals("http://x/page", ((WXWebpageObject) message.mediaObject).webpageUrl);
        assertNull(delegate.buildMessage(new SendMessageToWX.Req(),
                ShareParams.createWebpageShare(true, "http://x/page", null, "Title", "Author").getBundle()));
    }
}
