/*
 * Abstract layer between EventTrace and the env classes that adds no state or behavior; its
 * constructor passes all four arguments through unchanged.
 */
package app.cache.session.store.inner.env;

import android.annotation.SuppressLint;

import app.cache.session.store.inner.EventTrace;

@SuppressLint("LongLogTag")
public abstract class CoroutineIntrinsics
        extends EventTrace {
    /**
     * 构造函数
     */
    public CoroutineIntrinsics(String name,
                               int levelValue,
                               boolean content,
                               boolean sp) {
        super(name, levelValue, content, sp);
    }

}
