/*
 * Stateless factory that builds a new ShareDelegate. Its single INSTANCE is handed to the lazy
 * holder, so the shared delegate is created only on first access.
 */
package app.share.wechat.delegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareDelegate$1 extends Lambda<ShareDelegate> implements Function0<ShareDelegate> {
    public static final ShareDelegate$1 INSTANCE = new ShareDelegate$1();

    public ShareDelegate$1() {
        super(0);
    }

    @Override
    public final ShareDelegate invoke() {
        return new ShareDelegate(null);
    }
}
