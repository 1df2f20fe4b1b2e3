package app.cache.warm;

import android.app.Application;

import java.util.List;

import app.lifecycle.gate.ResourceProvider;

import settings.store.core.Loader;
import app.ui.dialog.ByteTextHelper;

public final class BookStoreLoader extends Loader
{
    public final Application application;

    public BookStoreLoader(final Application application) {
        this.application = application;
    }

    @Override
    public String load() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ResourceProvider.Companion.getInstance().getLabel(application) + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public String loadLabel() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ResourceProvider.Companion.getInstance().getLabel(application) + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public List<String> items() {
        return null;
    }

    @Override
    public String summary() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ResourceProvider.Companion.getInstance().getLabel(application) + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public String subtitle() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ResourceProvider.Companion.getInstance().getLabel(application) + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }
}
