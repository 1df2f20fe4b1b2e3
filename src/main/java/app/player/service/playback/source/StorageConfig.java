package app.player.service.playback.source;

import android.content.Context;

import java.io.File;

import app.player.service.data.cache.env.AppEnv;
import app.player.service.data.cache.env.EmptyAppEnv;
import app.player.service.data.cache.file.CacheFileFactory;

/** Where DataSource keeps cached audio and which headers its requests carry. */
public final class StorageConfig {
    public final File cacheRoot;
    public final AppEnv headers;

    public StorageConfig(File cacheRoot, AppEnv headers) {
        this.cacheRoot = cacheRoot;
        this.headers = headers;
    }

    public static final class Builder {
        public static StorageConfig create(Context context) {
            return new StorageConfig(CacheFileFactory.getCacheFile(context), new EmptyAppEnv());
        }
    }
}
