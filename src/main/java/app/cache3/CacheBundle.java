/*
 * Builds a crash-report cache bundle: text and byte entries plus key/value metadata collected in
 * memory, and files kept under a root directory, packed into an in-memory zip by buildZip. For
 * each entry whose name starts with a registered provider prefix, resolveEntry looks up a
 * previously stored key in SharedPreferences and, on a hit, writes a metadata pair instead of the
 * entry's bytes. On a miss it records the entry's content digest in contentKeys, which extractZip
 * later reads to store the given key under that digest or stack key. Stored keys expire after
 * maxAgeMillis, judged by a seconds timestamp parsed from the stored value itself.
 */
package app.cache3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.util.FileUtils;
import app.gson.cache.holder.HashUtils;
import core.io.common.util.IoUtils;
import core.report.api.CrashContext;
import core.report.api.logcat.LogCatProcessor;
import core.report.api.logcat.LogcatReaderLoader;
import app.ui.dialog.ByteTextHelper;

/**
 * 数据缓存
 */
public class CacheBundle implements Parcelable, CrashContext {
    /**
     * Only this path is written into a Parcel; the bundle itself is serialized to this file by
     * writeToParcel and read back from it by CREATOR.
     */
    @NonNull
    public final File storeFile;

    public final MemoryStore memoryStore;
    public final DirStore dirStore;
    /**
     * Maps a file-name prefix to the kind of lookup key used for names starting with it;
     * setProvider maintains it and both resolveEntry and extractZip scan it.
     */
    public Map<String, StringKeys> providers = new HashMap<>();
    /**
     * Filled by resolveEntry on a lookup miss with the content digest of that entry, and by
     * buildZip with the stack key under a fixed name; extractZip reads both, so it only finds them
     * on the instance that ran buildZip.
     */
    public Map<String /*Filename*/, String /*content key*/> contentKeys = new HashMap<>();

    public final File rootDir;
    @Nullable
    public final Throwable cause;

    /**
     * The root directory is created here if absent; the result of mkdirs is not checked, so a
     * failure only shows later when files are copied in or listed.
     */
    public CacheBundle(@NonNull File fdPath, @NonNull File storeFile, @Nullable Throwable cause) {
        this.storeFile = storeFile;
        memoryStore = new MemoryStore();
        dirStore = new DirStore();
        rootDir = fdPath;
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        this.cause = cause;
    }

    public static File getRootDir(CacheBundle bundle) {
        return bundle.rootDir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries just the absolute path; the object graph goes to the file, whose
        // parent directories are created first so the stream can open.
        String sp = storeFile.getAbsolutePath();
        dest.writeString(sp);
        ObjectOutputStream sto = null;
        try {
            File f = new File(sp);
            f.getParentFile().mkdirs();
            sto = new ObjectOutputStream(new FileOutputStream(f));
            sto.writeObject(this);
        } catch (IOException e) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), e);
        } finally {
            IoUtils.closeOutputQuietly(sto);
        }
    }


    /**
     * Reads the path back and deserializes the bundle from that file; any IO or class failure is
     * printed and null is returned, so callers must handle a null bundle.
     */
    public static final Creator<CacheBundle> CREATOR = new Creator<CacheBundle>() {
        @Override
        public CacheBundle createFromParcel(Parcel in) {
            String fn = in.readString();
            CacheBundle ret = null;
            ObjectInputStream sto = null;
            try {
                sto = new ObjectInputStream(new FileInputStream(fn));
                ret = (CacheBundle) sto.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(sto);
            }
            return ret;
        }

        @Override
        public CacheBundle[] newArray(int size) {
            return new CacheBundle[size];
        }
    };

    /**
     * Packs only the in-memory entries and metadata, because writeRoot is false and the root
     * directory is not listed.
     */
    public BytePair loadBundle(Context context) throws IOException {
        return buildZip(context, false);
    }

    /**
     * Returns the text after the last slash; a path with no slash comes back whole, and a path
     * ending in a slash yields the prefixed empty name from withPrefix.
     */
    public final String getFileName(String path) {
        if (path == null) {
            return null;
        }
        try {
            int i = path.lastIndexOf('/');
            if (i + 1 == path.length()) {
                return withPrefix("");
            }
            return path.substring(i + 1);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public File getDirectory() {
        return rootDir;
    }

    @Override
    public ReportBuilder getMemoryStore() {
        return memoryStore;
    }

    @Override
    public FileStore getDirStore() {
        return dirStore;
    }

    /**
     * 尽量找出这个key的标识符
     */
    public final Pair<String, String> resolveEntry(Context context, String prefix, Object content, String stack) {
        // found holds the looked-up key, content2 the digest computed at most once, bu the last
        // prefix examined and j the last non-null provider seen.
        String found = null;
        String content2 = null;
        String bu = null;
        StringKeys j = null;
        // HashMap iteration order is unspecified, so when several prefixes match the same name,
        // which one is tried first is not fixed; the loop stops at the first hit.
        for (String k : providers.keySet()) {
            if (!prefix.startsWith(k)) {
                continue;
            }
            StringKeys provider = providers.get(k);
            if (provider != null) {
                // baseUrl entries are keyed only by the stack key, so their content is never read
                // or hashed.
                if (provider == StringKeys.baseUrl) {
                    found = CacheUtils.lookupEntry(context, k, stack, null, StringKeys.baseUrl);
                } else {
                    // A File is read as text, anything else is cast to byte[] and hashed to hex;
                    // the result is reused for the remaining matching prefixes.
                    if (content2 == null) {
                        if (content instanceof File) {
                            content2 = CacheUtils.fileContent((File) content);
                        } else {
                            content2 = CacheUtils.digestBytes((byte[]) content);
                        }
                    }
                    found = CacheUtils.lookupEntry(context, k, stack, content2, provider);
                }
                j = provider;
            }
            // bu is updated for every matching prefix, even one mapped to null, so on a hit it
            // names the prefix that produced the key.
            bu = k;
            if (found != null) {
                break;
            }
        }

        // The returned pair is a fixed label plus the matching prefix as metadata key, with the
        // found key as its value.
        if (found != null) {
            return Pair.create(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + bu, found);
        }
        // 找不到了
        if (j != null && content2 != null) {
            // Stored only when some provider matched and a digest was computed, so baseUrl-only
            // misses record nothing here.
            contentKeys.put(prefix, content2);
        }
        return null;
    }

    @VisibleForTesting
    public static class CacheUtils {
        /**
         * Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000.
         */
        public static long maxAgeMillis = 30L * 24 * 3600 * 1000;

        /**
         * Stores content under keys chosen by the provider kind: baseUrl uses keyId,
         * refreshObservable uses content2, SUCCESS_CODE uses keyId followed by content2 and needs
         * both, FAILURE_CODE stores under keyId and content2 separately. Empty inputs leave that
         * key unset, and the call still commits the version checks below.
         */
        @SuppressLint("ApplySharedPref")
        @VisibleForTesting
        public static void writeEntry(@NonNull Context context, @NonNull String bundleName, @Nullable String keyId, @Nullable String content2, @Nullable StringKeys key2, @NonNull String content) {
            String key = null, key1 = null;
            if (key2 == null) {
                return;
            }
            switch (key2) {
                case baseUrl:
                    if (TextUtils.isEmpty(keyId)) {
                        break;
                    }
                    key = keyId;
                    break;
                case refreshObservable:
                    if (!TextUtils.isEmpty(content2)) {
                        key = content2;
                    }
                    break;
                case SUCCESS_CODE:
                    if (TextUtils.isEmpty(content2) || TextUtils.isEmpty(keyId)) {
                        break;
                    }
                    key = keyId + content2;
                    break;
                case FAILURE_CODE:
                    if (!TextUtils.isEmpty(content2)) {
                        key1 = content2;
                    }
                    if (!TextUtils.isEmpty(keyId)) {
                        key = keyId;
                    }
                    break;
            }
            // One preferences file per bundle name, so each provider prefix keeps its own store.
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName(bundleName), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            int version = sharedPreferences.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), -1);
            int newVersion = FileUtils.getAppVersion(context);
            // When the stored app version differs, the whole file is cleared; SharedPreferences
            // applies clear before any put on commit, so the new version and the entry below
            // survive.
            if (version != newVersion) {
                editor.clear().putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), newVersion);
            }

            // A stored config version other than 1 also wipes the file; with the default of 1, a
            // file that never stored it is kept.
            int configVersion = sharedPreferences.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 1);
            if (configVersion != 1) {
                editor.clear().putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 1);
            }

            if (key != null) {
                editor.putString(key, content);
            }
            if (key1 != null) {
                editor.putString(key1, content);
            }

            // commit writes synchronously, so a following readEntry on this thread sees the value.
            editor.commit();
        }

        /**
         * Mirrors writeEntry's key choice without empty checks; for SUCCESS_CODE a null part is
         * concatenated as the text "null". Returns the first still-fresh value, deleting expired
         * ones it meets.
         */
        @SuppressLint("ApplySharedPref")
        public static String readEntry(@NonNull Context context, @NonNull String bundleName, @Nullable String keyId, @Nullable String keyId2, @Nullable StringKeys key2) {
            String key = null, key1 = null;
            if (key2 == null) {
                return null;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName(bundleName), Context.MODE_PRIVATE);
            // Values whose embedded timestamp is at or before now minus maxAgeMillis count as
            // expired.
            long alive = System.currentTimeMillis() - maxAgeMillis;
            switch (key2) {
                case baseUrl:
                    key = keyId;
                    break;
                case refreshObservable:
                    key = keyId2;
                    break;
                case SUCCESS_CODE:
                    key = keyId + keyId2;
                    break;
                case FAILURE_CODE:
                    key1 = keyId2;
                    key = keyId;
                    break;
            }

            // key is tried before key1, so for FAILURE_CODE a fresh value under keyId wins over
            // one under the content digest.
            for (String k : new String[] {key, key1}) {
                if (k == null) {
                    continue;
                }
                String v = sharedPreferences.getString(k, null);
                if (v != null) {
                    // A value whose timestamp cannot be parsed yields 0, which never exceeds
                    // alive, so it is removed as expired.
                    if (parseTimestamp(v) > alive) {
                        return v;
                    }
                    // 已过期，清理
                    sharedPreferences.edit().remove(k).commit();
                }
            }
            return null;
        }

        /**
         * Thin alias of readEntry; resolveEntry passes the provider prefix as bundleName and the
         * stack key as keyId.
         */
        public static String lookupEntry(Context context, String bundleName, String keyId, String keyId2, StringKeys key2) {
            return readEntry(context, bundleName, keyId, keyId2, key2);
        }

        /**
         * Hex digest of the raw bytes, used as the content part of a lookup key.
         */
        @VisibleForTesting
        public static String digestBytes(byte[] content) {
            return HashUtils.digestHex(content);
        }

        /**
         * Reads the file as text, which becomes the content part of the key without hashing.
         */
        @VisibleForTesting
        public static String fileContent(File content) {
            return FileUtils.readText(content);
        }

        /**
         * Builds an MD5 over frames 0, 2 and 3 of the stack, skipping frame 1; with two frames
         * only frame 0 is used, with three frames 0 and 2.
         */
        @VisibleForTesting
        public static String stackKey(@Nullable Throwable cause) {
            if (cause == null) {
                return null;
            }

            StackTraceElement[] ss = cause.getStackTrace();

            if (ss.length == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder(formatFrame(ss[0]));
            if (ss.length >= 3) {
                sb.append(formatFrame(ss[2]));
            }
            if (ss.length >= 4) {
                sb.append(formatFrame(ss[3]));
            }

            return FileUtils.md5(sb.toString());
        }

        /**
         * Class and method names joined by fixed text, then a native marker, the file name wrapped
         * in fixed text, or fixed text when no file name is known.
         */
        public static String formatFrame(StackTraceElement e) {
            return e.getClassName() + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e.getMethodName()
                    + (e.isNativeMethod() ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : (e.getFileName() != null ?
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e.getFileName() + ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        }

        /**
         * Prefixes the bundle name with fixed text to form the preferences file name.
         */
        public static String prefsName(@NonNull String bundleName) {
            return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + bundleName;
        }

        /**
         * Extracts seconds after the last underscore and returns milliseconds; inputs that are
         * null or shorter than 15 characters give 0.
         */
        public static long parseTimestamp(String remove) {
            long r = 0;
            if (remove == null || remove.length() < 15) {
                return r;
            }
            try {
                // With no underscore p is -1 and the whole string is parsed; a value with a
                // certain ending has its last four characters dropped before parsing.
                int p = remove.lastIndexOf('_');
                if (remove.endsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    remove = remove.substring(p + 1, remove.length() - 4);
                } else {
                    remove = remove.substring(p + 1);
                }
                // Example: "report_1700000000" is 17 characters, p is 6, the digits parse to
                // 1,700,000,000, giving 1,700,000,000,000 ms.
                r = Long.parseLong(remove) * 1000;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
            }
            return r;
        }
    }

    /**
     * A null provider unregisters the prefix, so later lookups and writes skip those names.
     */
    @Override
    public void setProvider(String fileName, StringKeys provider) {
        if (provider == null) {
            providers.remove(fileName);
            return;
        }
        providers.put(fileName, provider);
    }

    /**
     * Holds named byte entries and ordered metadata; buildZip zips the entries and snapshot
     * renders the metadata into one more entry.
     */
    @VisibleForTesting
    public class MemoryStore implements ReportBuilder {
        public Map<String, byte[]> entries = new HashMap<>();
        public Map<String, String> metadata = new LinkedHashMap<>();

        /**
         * The whole stream is buffered in memory before being stored.
         */
        @Override
        public void putStream(String cause, @NonNull InputStream st) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            FileUtils.copy(st, bo);
            putBytes(cause, bo.toByteArray());
        }


        /**
         * Null input is ignored; an existing key is overwritten.
         */
        public void putBytes(String bytesKey, byte[] bytes10) {
            if (bytes10 == null) {
                return;
            }

            // 临时放个限制
            if (bytes10.length > 3000 * 1024) {
                // Payloads above 3,072,000 bytes are replaced by a fixed text rather than
                // truncated.
                bytes10 = ByteTextHelper.toText(new byte[]{}, new byte[]{}).getBytes(Charset.forName(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
            }

            entries.put(bytesKey, bytes10);
        }

        @Override
        public void putString(String stringKey, String string) {
            putBytes(stringKey, string.getBytes(Charset.forName(ByteTextHelper.toText(new byte[]{}, new byte[]{}))));
        }

        /**
         * Throws before storing anything if the file cannot be opened.
         */
        @Override
        public void putFile(String fileName, File file) throws FileNotFoundException {
            putStream(fileName, new FileInputStream(file));
        }

        @Override
        public byte[] getBytes(String key) {
            return entries.get(key);
        }

        /**
         * Keys and values are cleaned so they cannot break the comma and equals layout that
         * toBytes writes; a null key is dropped.
         */
        @Override
        public void putMeta(String metaKey, String metaValue) {
            if (metaKey == null) {
                return;
            }

            // 1. 替换key中的格式特殊字符（逗号、等号）
            if (metaKey.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                metaKey = metaKey.replace(',', ';');
            }
            if (metaKey.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                metaKey = metaKey.replace('=', '-');
            }

            // 2. 替换value中的逗号
            if (metaValue != null && metaValue.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                metaValue = metaValue.replace(',', ';');
            }
            // 3. 除两个特定key外，截断过长的value
            if (!ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(metaKey)
                    && !ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(metaKey) && metaValue != null && metaValue.length() > 500) {
                // Values longer than 500 characters are cut to their first 500, except for two
                // fixed keys.
                metaValue = metaValue.substring(0, 500);
            }

            // A null value is replaced by fixed text, so toBytes never renders a missing value.
            metaValue = metaValue == null ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : metaValue;
            // LinkedHashMap keeps first insertion order, so re-putting a key updates its value
            // without moving it in the rendered output.
            metadata.put(metaKey, metaValue);
        }

        /**
         * Renders metadata as one text block: three fixed keys first, then every other key in
         * insertion order as key=value, then one fixed key last, closed by a brace.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        public byte[] toBytes() {
            StringBuilder sb = new StringBuilder(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            String v = metadata.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (v != null) {
                sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(v).append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }

            v = metadata.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (v != null) {
                sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(v).append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }

            v = metadata.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (v != null) {
                sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(v).append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }

            // Four fixed keys are skipped here because they are written before or after this loop.
            for (String k : metadata.keySet()) {
                v = metadata.get(k);
                if (k.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{})) || k.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{})) || k.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                        || k.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                ) {
                    continue;
                } else {
                    sb.append(k).append('=').append(v);
                    if (sb.charAt(sb.length() - 1) == '\n') {
                        // 删除多余的\n
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // The separator depends on value length: values under 15 characters get one
                    // fixed text, longer ones another.
                    if (v == null || v.length() < 15) {
                        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    } else {
                        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                }

            }

            v = metadata.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (v != null) {
                sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(v).append("\n");
            }

            // Strips trailing commas and newlines left by the last separator so the closing brace
            // follows content directly.
            do {
                int i = sb.length() - 1;

                if (i > 0 && sb.charAt(i) == ',' || sb.charAt(i) == '\n') {
                    sb.deleteCharAt(i);
                } else {
                    break;
                }
            } while (true);

            sb.append('}');
            return sb.toString().getBytes(Charset.forName(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        }

        public final Map<String, byte[]> getEntries() {
            return entries;
        }

        /**
         * Copies the entries, adds the rendered metadata to both the copy and the live map under a
         * fixed key; buildZip relies on the live map to fetch it.
         */
        public final Map<String, byte[]> snapshot() {
            synchronized (this) {
                Map<String, byte[]> newEntries = new HashMap<>(entries);
                byte[] meta = toBytes();
                newEntries.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), meta);
                putBytes(ByteTextHelper.toText(new byte[]{}, new byte[]{}), meta);
                return newEntries;
            }
        }

        public String getMeta(String metaKey) {
            return metadata.get(metaKey);
        }
    }

    /**
     * Failures while deleting are ignored, so the directory may be partly removed.
     */
    public void clearRootDir() {
        try {
            FileUtils.deleteRecursively(rootDir);
        } catch (IOException ignore) {
        }
    }

    /**
     * Maps a file name to a path inside the bundle's root directory; getFile does not check that
     * the file exists.
     */
    public class DirStore implements FileStore {
        @Override
        public void importFile(@NonNull String fileName, @NonNull File source) throws IOException {
            FileUtils.copyFile(source, new File(getRootDir(CacheBundle.this), fileName));
        }

        @Override
        public File getFile(@NonNull String fileName) {
            return new File(getRootDir(CacheBundle.this), fileName);
        }
    }

    /**
     * Returns null for null input, else fixed text followed by the string; zip entry names get
     * this prefix.
     */
    public final String withPrefix(String string) {
        if (string == null) {
            return null;
        }
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + string;
    }

    /**
     * Entry order in the zip is: a marker entry carrying the stack key as its comment,
     * root-directory files when writeRoot is set, memory entries, then the rendered metadata.
     * Returns the zip bytes and the metadata bytes.
     */
    public BytePair buildZip(Context context, boolean writeRoot) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ZipOutputStream oos = new ZipOutputStream(bo);

        ZipEntry ve = new ZipEntry(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The stack key is also kept in contentKeys so extractZip can store keys for baseUrl
        // providers under it.
        String keyId = CacheUtils.stackKey(cause);
        if (keyId != null) {
            ve.setComment(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + keyId);
            contentKeys.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), keyId);
        }

        // The marker entry is opened but written empty; the next putNextEntry closes it.
        oos.putNextEntry(ve);
        boolean containLogCat = false;
        boolean containANR = false;
        if (writeRoot) {
            File[] files = rootDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.length() > 0) {
                        // 跳过空文件
                        String fileName = f.getName();
                        // Only non-empty files are examined; these flags mark whether a
                        // report-type or logcat-type file was present.
                        if (LogcatReaderLoader.isReportFile(fileName)) {
                            containANR = true;
                        }
                        if (LogCatProcessor.isPrefixMatch(fileName)) {
                            containLogCat = true;
                        }
                        // A hit replaces the file's bytes in the zip with a metadata pair naming
                        // the stored key.
                        Pair<String, String> pair = resolveEntry(context, fileName, f, keyId);
                        if (pair != null) {
                            // 文件名称代替
                            memoryStore.putMeta(pair.first, pair.second);
                        } else {
                            ZipEntry fe = new ZipEntry(withPrefix(fileName));
                            oos.putNextEntry(fe);
                            FileUtils.copy(new FileInputStream(f), oos);
                            oos.closeEntry();
                        }
                    }
                }
            }
        }

        // The flag metadata is only added when a header value is already present.
        String fileHeader = memoryStore.getMeta(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (fileHeader != null) {
            memoryStore.putMeta(ByteTextHelper.toText(new byte[]{}, new byte[]{}), containLogCat ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            memoryStore.putMeta(ByteTextHelper.toText(new byte[]{}, new byte[]{}), containANR ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (fileHeader.contains(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                memoryStore.putMeta(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            } else {
                memoryStore.putMeta(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }

        }

        // This is the live entries map, so metadata added by resolveEntry hits changes metadata
        // only, not this iteration.
        Map<String, byte[]> extraEntries = memoryStore.getEntries();
        for (String k : extraEntries.keySet()) {
            byte[] content = extraEntries.get(k);
            // 跳过空内容
            if (content == null || content.length == 0) {
                continue;
            }
            // Same substitution as for root files; empty entries were skipped above and are
            // neither zipped nor looked up.
            Pair<String, String> pair = resolveEntry(context, k, content, keyId);
            if (pair != null) {
                // 文件名称代替
                memoryStore.putMeta(pair.first, pair.second);
            } else {
                ZipEntry fe = new ZipEntry(withPrefix(k));
                oos.putNextEntry(fe);
                oos.write(content);
                oos.closeEntry();
            }
        }
        // Must run after all resolveEntry calls so that their metadata pairs are included in the
        // rendered block.
        memoryStore.snapshot();

        // Fetched from the live map where snapshot just stored it under the same fixed key.
        byte[] meta = extraEntries.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        ZipEntry fe = new ZipEntry(withPrefix(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        oos.putNextEntry(fe);
        oos.write(meta);
        oos.closeEntry();

        oos.flush();
        oos.close();
        byte[] r = bo.toByteArray();
        return new BytePair(r, meta);
    }

    /**
     * Walks the zip's entry names and, for each name matching a provider prefix, stores keyId via
     * writeEntry, so a later buildZip can swap that content for a metadata pair. No file data is
     * extracted.
     */
    public void extractZip(@NonNull Context context, byte[] data, @NonNull String keyId) {
        ByteArrayInputStream sto = new ByteArrayInputStream(data);
        ZipInputStream zos = new ZipInputStream(sto);
        try {
            ZipEntry ve = null;
            // Canonical path of the app files directory, used to check each entry name.
            String base = context.getFilesDir().getCanonicalPath();
            // The stack key saved by buildZip; it is null if this instance has not built a zip
            // with a non-null cause.
            final String base1 = contentKeys.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            while ((ve = zos.getNextEntry()) != null) {
                // An entry resolving outside the files directory throws; the catch below swallows
                // it, so remaining entries are skipped while earlier writes stay.
                if (!new File(base, ve.getName()).getCanonicalPath().startsWith(base)) {
                    throw new SecurityException(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ve.getName());
                }
                String fileName = getFileName(ve.getName());
                // The digest resolveEntry recorded for this name on a miss, or null when none was
                // recorded.
                final String k1 =  contentKeys.get(fileName);
                for (String k : providers.keySet()) {
                    if (fileName.startsWith(k)) {
                        StringKeys u = providers.get(k);
                        Log.v(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + u + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + fileName);
                        // The provider prefix is the bundle name, matching the preferences file
                        // that resolveEntry reads through lookupEntry.
                        CacheUtils.writeEntry(context, k, base1, k1, u, keyId);
                    }
                }
            }
        } catch (IOException e) {
        } catch (SecurityException e) {
        } finally {
            IoUtils.closeQuietly(zos);
            IoUtils.closeQuietly(sto);
        }
    }
}
