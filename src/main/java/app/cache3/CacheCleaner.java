package app.cache3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crash.report.CrashInfo;
import app.util.FileUtils;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.ui.dialog.ByteTextHelper;

public class CacheCleaner {
    public static long maxAgeMillis = TimeUnit.DAYS.toMillis(5L);
    public static int keepCount = 10;

    public static Comparator<File> byTimestamp = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            return Long.compare(parseTimestamp(FileUtils.baseName(file1.getName())), parseTimestamp(FileUtils.baseName(file2.getName())));
        }
    };

    public static long parseTimestamp(String name) {
        if (name == null || name.length() < 5) {
            // ignore
        } else {
            try {
                int i = name.lastIndexOf('_');
                String s;
                if (name.endsWith(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    s = name.substring(i + 1, name.length() - 4);
                } else {
                    s = name.substring(i + 1);
                }
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                // ignore
            } catch (IndexOutOfBoundsException e) {
                // ignore
            }
        }
        return 0;
    }

    public static List<File> listCacheFiles(Context context) {
        List<File> files = new ArrayList<File>();
        File[] array = CacheFiles.getFilesDirectory(context).listFiles();
        if (array != null) {
            for (File file : array) {
                if (!file.isFile() || !file.getName().endsWith(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static void trimOldFiles(Context context) {
        List<File> files = listSessionFiles(context);

        long minTimestamp = System.currentTimeMillis() - maxAgeMillis;

        for (File file : files) {
            try {
                long timestamp = Long.parseLong(FileUtils.baseName(file.getName()));
                if (timestamp * 1000 < minTimestamp) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
            } catch (NumberFormatException e) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }

        files = listSessionFiles(context);

        int remove = (files.size() + 1) - keepCount;

        for (int i = 0; i < remove; i++) {
            //noinspection ResultOfMethodCallIgnored
            files.get(i).delete();
        }
    }

    public static void clearAll(Context context) {
        for (File file : listCacheFiles(context)) {
            try {
                FileUtils.deleteRecursively(file);
            } catch (IOException e) {
                //ignore
            }
        }

        File filesDir = CacheFiles.getFilesDirectoryIfNeeded(context, false);

        if (filesDir.exists()) {
            try {
                FileUtils.deleteRecursively(filesDir);
            } catch (IOException e) {
                //ignore
            } catch (IllegalArgumentException e) {
                // ignore
            }
        }
    }

    public static void saveToFile(Context context, CacheBundle bundle, File file) {
        if (bundle == null) {
            return;
        }

        if (file.exists()) {
            file.delete();
        }

        try {

            byte[] bytes = bundle.loadBundle(context).firstBytes;

            FileUtils.writeFile(bytes, file);
        } catch (IOException e) {
            // ignore
        }
    }

    public static List<File> listSessionFiles(Context context) {
        List<File> files = new ArrayList<>();

        File dir = CacheFiles.getPrivateDirectory(context);

        if (dir.exists() && dir.isDirectory()) {
            File[] array = dir.listFiles();
            if (array != null) {
                for (File file : array) {
                    if (file.isFile() && file.getName().endsWith(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                        files.add(file);
                    }
                }
            }
        }

        Collections.sort(files, byTimestamp);

        return files;

    }

    public static void trimExpired(Context context) {
        List<File> files = listCacheFilesSorted(context);

        long minTimestamp = System.currentTimeMillis() - maxAgeMillis;

        for (File file : files) {
            long timestamp = parseTimestamp(FileUtils.baseName(file.getName()));
            if (timestamp < minTimestamp) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }

        files = listCacheFilesSorted(context);

        int remove = (files.size() + 1) - keepCount;

        for (int i = 0; i < remove; i++) {
            //noinspection ResultOfMethodCallIgnored
            files.get(i).delete();
        }
    }

    @NonNull
    public static List<File> listCacheFilesSorted(Context context) {
        List<File> files = new ArrayList<File>();
        File[] array = CacheFiles.getFilesDirectory(context).listFiles();
        if (array != null) {
            for (File file : array) {
                if (file.isFile() && file.getName().endsWith(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, byTimestamp);
        return files;
    }

    public static Iterator<BytePair> sessionIterator(Context context, CrashInfo crashInfo) {
        List<File> files = listSessionFiles(context);
        return new CacheBundleIterator(files, context, crashInfo);
    }
}
