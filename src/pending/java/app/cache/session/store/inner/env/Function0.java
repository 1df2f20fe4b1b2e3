/*
 * Builds named trace entries that start at Mode.baseUrl's level, traces failures with a valueWidth
 * of 0, converts to an AppEnv carrying the same four fields, and hands host strings to HostManager
 * on a background executor.
 */
package app.cache.session.store.inner.env;

import android.os.Bundle;
import android.text.TextUtils;

import app.cache.session.model.Mode;
import app.ui.dialog.ByteTextHelper;
import remote.core.HostManager;
import remote.core.TaskExecutors;

public class Function0 extends CoroutineIntrinsics {
    public Function0(String name, int levelValue, boolean content, boolean sp) {
        super(name, levelValue, content, sp);
    }

    /**
     * The ByteTextHelper text is used as the name, so it goes through the same empty-name check in
     * create.
     */
    public static Function0 empty() {
        return create(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}),
                false,
                true
        );
    }

    /**
     * Uses content false and sp true as the defaults.
     */
    public static Function0 of(String name) {
        return create(name, false, true);
    }

    public static Function0 create(String name,
                                   boolean content,
                                   boolean sp) {
        // TextUtils.isEmpty is true for both null and "", so either one throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(ByteTextHelper.toText(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return new Function0(
                name,
                Mode.baseUrl.ordinal(),
                content,
                sp
        );
    }

    /**
     * Passes the fields in the same order the EventTrace constructor stores them, so the level and
     * both flags keep their places in the copy.
     */
    public AppEnv toAppEnv() {
        return new AppEnv(
                name, baseUrl, refreshObservable, successCode
        );
    }

    public void setBaseUrl(String baseUrl) {
        // Null, empty and the two ByteTextHelper texts are ignored, and no task is scheduled for
        // them.
        if (baseUrl == null ||
                "".equals(baseUrl)
                || ByteTextHelper.toText(new byte[]{},
                new byte[]{}
        ).equals(baseUrl) ||
                ByteTextHelper.toText(new byte[]{},
                        new byte[]{}
                ).equals(baseUrl)) {
            return;
        }

        // The host is set later on TaskExecutors.EXECUTOR, so this method returns before it
        // changes; inside run, baseUrl is the String parameter, not the int field it hides.
        TaskExecutors.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HostManager.getInstance().setHost(baseUrl);
            }
        });
    }

    /**
     * With null params, trace skips the clone and the dispatcher receives null.
     */
    public Function0 fail(int keyWidth) {
        super.trace(keyWidth, null,
                0,
                ByteTextHelper.toText(
                        new byte[]{},
                        new byte[]{}
                ),
                ByteTextHelper.toText(
                        new byte[]{},
                        new byte[]{}
                ));

        return this;
    }

    /**
     * A non-null params is cloned by trace before dispatch.
     */
    public Function0 fail(int keyWidth,
                          Bundle params) {
        super.trace(keyWidth, params,
                0,
                ByteTextHelper.toText(
                        new byte[]{},
                        new byte[]{}
                ),
                ByteTextHelper.toText(
                        new byte[]{},
                        new byte[]{}
                ));
        return this;
    }
}
