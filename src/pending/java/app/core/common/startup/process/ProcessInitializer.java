package app.core.common.startup.process;

import android.app.Application;

import app.core.common.core.lifecycle.BaseInitializer;

import app2.KeyStrings.core.ByteTextHelper;
import app.screen.receiver.ReceiverRegistrar;

import KeyStrings.util.checks.ObjectHelper;

public final class ProcessInitializer extends BaseInitializer {
    public static final ProcessInitializer instance = new ProcessInitializer();

    @Override
    public void initialize(Application application) {
        ObjectHelper.verify(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        ReceiverRegistrar.register(application);
    }
}
