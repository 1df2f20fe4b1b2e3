package app.cache3;

import android.content.Context;

import java.io.File;

public class AnnotationDao {

    // A new bundle in its own cache directory, stored beside it when parcelled
    public static CacheBundle obtain(Context context, Throwable cause) {
        File rootDir = CacheFiles.createUniqueCacheDirectory(context);
        return new CacheBundle(rootDir, CacheFiles.getTempFileFor(context, rootDir), cause);
    }
}
