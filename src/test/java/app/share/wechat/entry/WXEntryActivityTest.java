package app.share.wechat.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defPackage.ReaderDialog;

/** WeChat sign-in: the entry screen (ReaderDialog) hands a reply to the SDK and turns an auth reply into the app's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String ACTION = "org.njord.account.action.SEND_AUTH_CODE";

    @Test
    public void aReplyNotFromWeChatIsRefusedByTheSdk() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "forged";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderDialog.class).putExtras(extras);

        ReaderDialog activity = Robolectric.buildActivity(ReaderDialog.class, intent).setup().get();

        // WeChat is not installed: the SDK does not take the intent, the screen closes, nothing is broadcast
        assertTrue(activity.isFinishing());
        assertTrue(authBroadcasts().isEmpty());
    }

    @Test
    public void authReplyBecomesTheAppsBroadcast() {
        ReaderDialog activity = Robolectric.buildActivity(ReaderDialog.class).setup().get();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = -4;
        denied.code = "not-read";
        activity.onResp(denied);
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = 0;
        ok.code = "wx-code";
        activity.onResp(ok);

        List<Intent> sent = authBroadcasts();
        assertEquals(2, sent.size());
        assertEquals("", sent.get(0).getStringExtra("code"));
        assertEquals("wx-code", sent.get(1).getStringExtra("code"));
        assertEquals(activity.getPackageName(), sent.get(1).getPackage());
        assertTrue(activity.isFinishing());
    }

    private static List<Intent> authBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        all.removeIf(i -> !ACTION.equals(i.getAction()));
        return all;
    }
}
