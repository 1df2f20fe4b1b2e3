package com.teltavik.fread;

import androidx.annotation.Keep;

import com.tencent.tinker.loader.app.TinkerApplication;

// Hands the application lifecycle to TinkerApplicationLikeImpl through the Tinker loader
@Keep
public final class TinkerApplicationImpl extends TinkerApplication {
    public TinkerApplicationImpl() {
        super(15, "com.teltavik.fread.TinkerApplicationLikeImpl",
                "com.tencent.tinker.loader.TinkerLoader",
                false, false);
    }
}
