package app.player.service.playback.source;

import android.content.Context;

import java.io.File;

/**
 * Hands the player the address to load for a streamed source: the cached copy of the audio when
 * one lies complete in the cache folder, else the address itself.
 */
public final class DataSource {
    public final Context context;
    public final StorageConfig config;

    public DataSource(Context context, StorageConfig config) {
        this.context = context;
        this.config = config;
    }

    public String openSource(String url, boolean allowCached) {
        if (allowCached && config.cacheRoot != null) {
            File cached = new File(config.cacheRoot, Integer.toHexString(url.hashCode()));
            if (cached.isFile() && cached.length() > 0) {
                return cached.getAbsolutePath();
            }
        }
        return url;
    }

    public static String openSource$default(DataSource source, String url, boolean allowCached, int mask, Object unused) {
        if ((mask & 2) != 0) {
            allowCached = true;
        }
        return source.openSource(url, allowCached);
    }

    public static final class Builder {
        public final Context context;
        public StorageConfig config;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDataSourceFactory(StorageConfig config) {
            this.config = config;
            return this;
        }

        public DataSource build() {
            return new DataSource(context, config != null ? config : StorageConfig.Builder.create(context));
        }
    }
}
