/*
 * Singleton entry point that moves the invite-code exchange onto the IO dispatcher and suspends
 * the caller until it completes.
 */
package app.network.client.data.coroutines;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class InviteCodeRepository {
    public static final InviteCodeRepository INSTANCE;

    static {
        INSTANCE = new InviteCodeRepository();
    }

    /** Exchanges an invite code on the IO dispatcher. */
    public final Object exchangeInviteCode(HashMap<String, Object> hashmap, Continuation<? super CoinBean.InviteCodeExchangeData> continuation) {
        // The lambda is built with a null continuation as a template, and withContext creates the
        // running copy bound to its own continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new InviteCodeRepository$1(hashmap, null), continuation);
    }
}
