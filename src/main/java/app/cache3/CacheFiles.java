/*
 * Builds and cleans this app's storage folders: folders under the internal files area, a private
 * folder from Context.getDir, and one under the external files area, each named by
 * ByteTextHelper.toText. getFilesDirectory is the base that getTempFileFor, getCacheDirectory,
 * createTimestampDirectory and createUniqueCacheDirectory build on, and it creates that folder on
 * demand. Cleanup is by age (deleteExpiredFiles), by a stored cutoff (trimCache) or total
 * (clearAllStorage). Each deletion goes through FileUtils.deleteRecursively, and its IOException
 * is swallowed, so a failed delete leaves the entry in place and the work continues.
 */
package app.cache3;

import android.content.Context;

import app.ui.dialog.ByteTextHelper;
import app.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

// Cache管理类
public class CacheFiles {

    // 获取缓存文件
    public static File getTempFileFor(Context context, File sourceFile) {
        // 创建缓存临时文件
        String originalName = sourceFile.getName();
        // Only a path is built here: the source file's name with a suffix from ByteTextHelper
        // appended. The file itself is not created, though getFilesDirectory creates the parent
        // folder.
        return new File(getFilesDirectory(context), originalName + ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    // 获取缓存文件夹
    public static File getCacheDirectory(Context context) {
        // Delegates to getFilesDirectory, so this call also creates that folder when it is
        // missing.
        return getFilesDirectory(context);
    }

    // 创建时间戳目录
    public static File createTimestampDirectory(Context context) {
        // 创建目录
        long currentTime = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTime);
        File cacheDir = getCacheDirectory(context);
        // The folder is named by the millisecond clock, for example 1700000000000, so two calls in
        // the same millisecond get the same folder.
        File timestampDir = new File(cacheDir, timestamp);

        // 确保目录存在
        if (!timestampDir.exists()) {
            // The result of mkdirs is not checked, so the caller gets the path even when creation
            // failed.
            timestampDir.mkdirs();
        }
        return timestampDir;
    }

    // 清空过期的缓存
    public static void deleteExpiredFiles(Context context) {
        // 查找文件
        List<File> cacheFiles = CacheCleaner.listCacheFiles(context);

        // 获取当前时间
        long currentTime = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Locale.CHINA);
        // An entry from CacheCleaner.listCacheFiles is deleted once its lastModified is more than
        // 600000 ms (ten minutes) old. An entry modified 700000 ms ago is deleted, one modified
        // 500000 ms ago is kept.
        for (File file : cacheFiles) {
            // 修改时间早于10分钟前
            boolean v = (currentTime - file.lastModified()) > TimeUnit.MINUTES.toMillis(10);

            // 释放缓存
            if (v) {
                try {
                    FileUtils.deleteRecursively(file);
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    // 按保存的时间戳清理缓存
    public static void trimCache(Context context) {
        // The cutoff comes from SharedPrefs in milliseconds. Zero or below means the method does
        // nothing.
        long ts = SharedPrefs.getStoredLong(context);
        if (ts <= 0) {
            return;
        }

        // 处理私有目录
        File privateDir = new File(context.getFilesDir(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        File privateCacheDir = context.getDir(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

        // 检查下时间
        if (ts > System.currentTimeMillis()) {
            // 清空所有
            try {
                // A cutoff later than the current clock wipes both folders whole and returns,
                // skipping the per-entry passes below.
                FileUtils.deleteRecursively(privateDir);
            } catch (IOException e) {
                // Ignore
            }
            try {
                FileUtils.deleteRecursively(privateCacheDir);
            } catch (IOException e) {
                // Ignore
            }

            // 完成操作
            return;
        }

        // 处理文件目录
        if (privateDir.exists()) {
            File[] files = privateDir.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Only names ending in the suffix from ByteTextHelper are considered. Other
                    // entries are never touched.
                    if (!child.getName().endsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{})))
                        continue;
                    // The name without its extension is parsed by CacheCleaner.parseTimestamp and
                    // compared to the cutoff as milliseconds. An entry below the cutoff is
                    // deleted.
                    long timestamp = CacheCleaner.parseTimestamp(FileUtils.baseName(child.getName()));
                    if (timestamp < ts) {
                        try {
                            FileUtils.deleteRecursively(child);
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                }
            }
        }

        // 处理私有目录
        if (privateCacheDir.exists()) {
            File[] entries = privateCacheDir.listFiles();
            if (entries != null) {
                for (File entry : entries) {
                    if (!entry.getName().endsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{})))
                        continue;
                    long timestamp = CacheCleaner.parseTimestamp(FileUtils.baseName(entry.getName()));
                    // In this folder the names count as seconds. A value of 1700000 becomes
                    // 1700000000 ms before it is compared with the cutoff.
                    if (timestamp * 1000L < ts) {
                        try {
                            FileUtils.deleteRecursively(entry);
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                }
            }
        }
    }

    // 创建文件,返回一个file
    public static File createUniqueCacheDirectory(Context context) {
        long timestamp = System.currentTimeMillis();
        File cacheRoot = new File(getCacheDirectory(context), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs();
        }
        // The subfolder is created, but the returned timestamp folder inside it is not. Callers
        // must create it themselves.
        return new File(cacheRoot, String.valueOf(timestamp));
    }

    // 清理所有的文件
    public static void clearAllStorage(Context context) {
        // 清空外部存储
        File externalDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the external
        // step is then skipped.
        if (externalDir != null) {
            File dir = new File(externalDir, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (dir.exists()) {
                try {
                    FileUtils.deleteRecursively(dir);
                } catch (IOException ignored) {
                    // Ignore
                }
            }
        }

        // 清空内部存储
        File innerFile = new File(context.getFilesDir(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (innerFile.exists()) {
            try {
                FileUtils.deleteRecursively(innerFile);
            } catch (IOException ignored) {
                // Ignore
            }
        }

        // 清空内部存储
        File privateInnerFile = new File(context.getFilesDir(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (privateInnerFile.exists()) {
            try {
                FileUtils.deleteRecursively(privateInnerFile);
            } catch (IOException ignored) {
                // Ignore
            }
        }

        // 清空私有空间
        File privateDir = context.getDir(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (privateDir.exists()) {
            try {
                FileUtils.deleteRecursively(privateDir);
                // After the delete, the private folder is recreated empty. The returned File is
                // discarded.
                getPrivateDirectory(context);
            } catch (IOException ignored) {
                // Ignore
            }
        }
    }

    // 获取文件目录下面的目录
    public static File getFilesDirectory(Context context) {
        File filesDir = new File(context.getFilesDir(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!filesDir.exists()) {
            // mkdir makes only the last path level. Its parent is the app's files directory.
            filesDir.mkdir();
        }
        return filesDir;
    }

    // 获取私有目录
    public static File getPrivateDirectory(Context context) {
        File dir = context.getDir(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Works like getFilesDirectory, but creation is optional. When createLocal is false, the
     * returned File may not exist.
     */
    public static File getFilesDirectoryIfNeeded(Context context, boolean createLocal) {
        File local = new File(context.getFilesDir(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (createLocal && !local.exists()) {
            local.mkdir();
        }
        return local;
    }
}
