/*
 * Startup step exposed as one shared instance; initialize rejects a null Application and then
 * passes it to ReceiverRegistrar.
 */
package app.core.common.startup.process;

import android.app.Application;

import app.core.common.core.lifecycle.BaseInitializer;

import app.ui.dialog.ByteTextHelper;
import app.screen.receiver.ReceiverRegistrar;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessInitializer extends BaseInitializer {
    public static final ProcessInitializer instance = new ProcessInitializer();

    @Override
    public void initialize(Application application) {
        // Fails fast on a null application before any registration is attempted.
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        ReceiverRegistrar.register(application);
    }
}
