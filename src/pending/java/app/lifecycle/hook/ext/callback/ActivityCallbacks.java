package app.lifecycle.hook.ext.callback;

import android.app.Activity;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public interface ActivityCallbacks {
    void register(u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> callback);
}
