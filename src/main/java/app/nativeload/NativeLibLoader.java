/*
 * Loads a native library by name, preferring a copy extracted from the app's own APK into its
 * files directory. getCpuAbi reads and caches the device ABI through a system-property call looked
 * up by reflection, getAbiSuffix turns it into the directory used inside the APK, and
 * extractLibrary copies the matching entry out. loadNativeLibrary is the entry point: it may try
 * System.loadLibrary first, then falls back to loadLibrary. loadLibrary reuses an up-to-date
 * extracted file, extracts one if needed, and lastly tries the system loader; load failures are
 * logged, not thrown.
 */
package app.nativeload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.ui.dialog.ByteTextHelper;
public class NativeLibLoader {

    /**
     * Two ABI values share one suffix, a third gets its own, and any other value falls back to a
     * default suffix; comparisons ignore case.
     */
    public static String getAbiSuffix() {
        String abi = getCpuAbi();

        if (ByteTextHelper. toText(new byte[]{}, new byte[]{}). equalsIgnoreCase(abi)
            || ByteTextHelper. toText(new byte[]{}, new byte[]{}). equalsIgnoreCase(abi)) {
            return ByteTextHelper. toText(new byte[]{}, new byte[]{});
        }

        if (ByteTextHelper. toText(new byte[]{}, new byte[]{}). equalsIgnoreCase(abi)) {
            return ByteTextHelper. toText(new byte[]{}, new byte[]{});
        }

        return ByteTextHelper. toText(new byte[]{}, new byte[]{});
    }

    public static final void loadLibrary(Context ctx, String libName) {
        // Turns a bare name into the platform file name, e.g. lib<name>.so on Android, which is
        // what is searched for and extracted.
        String mapLibName = System. mapLibraryName(libName);

        String soPath;
        if (ctx. getFilesDir() != null) {
            soPath = findLibraryFile(mapLibName, ctx. getFilesDir(). getAbsolutePath());
            // A copy extracted before the app was last updated is extracted again
            if (soPath != null && new File(soPath). lastModified() < new File(ctx. getApplicationInfo(). publicSourceDir). lastModified()) {
                soPath = null;
            }
        } else {
            // With no files directory, no existing copy is looked up and extraction is tried
            // directly.
            soPath = null;
        }

        if (TextUtils. isEmpty(soPath)) {
            // Extracts to getFileStreamPath(mapLibName), a file in the files directory searched
            // above, so later calls reuse it until the APK file is modified again.
            soPath = extractLibrary(
                ctx. getApplicationInfo(). publicSourceDir, 
                ctx. getFileStreamPath(mapLibName). getAbsolutePath(), 
                mapLibName);
        }

        // An empty path means both reuse and extraction failed, so the system loader gets a last
        // try; either way the method returns normally even if nothing loaded.
        if (TextUtils. isEmpty(soPath)) {
            try {
                System. loadLibrary(libName);
            } catch (Throwable ex) {
                Log. e(ByteTextHelper. toText(new byte[]{}, new byte[]{}), "", ex);
            }
        } else {
            try {
                System. load(soPath);
            } catch (Throwable ex) {
                Log. e(ByteTextHelper. toText(new byte[]{}, new byte[]{}), "", ex);
            }
        }
    }

    public static String findLibraryFile(String libraryName, String findPath) {
        if (!TextUtils. isEmpty(findPath)) {
            // Splits findPath on a separator so several directories can be searched in order; a
            // path with no separator is searched as the only directory. Returns the first readable
            // match, or null for an empty path or no match.
            String[] dirArr = findPath. split(ByteTextHelper. toText(new byte[]{
                    (byte)56
                }, new byte[]{}));
            for (String f: dirArr) {
                File file = new File(f, libraryName);
                if (file. canRead()) {
                    return file. getAbsolutePath();
                }
            }
        }
        return null;
    }

    // Copies the library out of the APK to extractTo; returns that path, or null on failure
    public static String extractLibrary(String apkPath, String extractTo, String libraryName) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            File outfile = new File(extractTo);
            // The old copy is removed before the entry lookup, so a missing entry leaves no stale
            // file for findLibraryFile to reuse.
            if (outfile. exists()) {
                outfile. delete();
            }

            // The entry name is a prefix, the ABI suffix, a separator and the mapped file name; an
            // ABI with no matching entry returns null below.
            String libPath = ByteTextHelper. toText(new byte[]{}, new byte[]{}) + getAbiSuffix() + ByteTextHelper. toText(new byte[]{}, new byte[]{}) + libraryName;
            ZipEntry entry = zipFile. getEntry(libPath);
            if (entry == null) {
                return null;
            }

            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                inputStream = zipFile. getInputStream(entry);
                fos = new FileOutputStream(extractTo);
                byte[] buffer = new byte[4096];
                // read returns -1 only at end of stream; a zero-length read just writes nothing.
                for (int len; (len = inputStream. read(buffer)) >= 0;) {
                    fos. write(buffer, 0, len);
                }
                fos. flush();
                fos. close(); 
                // Passing false makes the file readable and executable for all users, not only the
                // owner.
                outfile. setReadable(true, false);
                outfile. setExecutable(true, false);
            } catch (Exception ex) {
                return null;
            } finally {
                if (fos != null) {
                    // fos was already closed above on success; closing a FileOutputStream a second
                    // time has no effect.
                    fos. close();
                }
                // A close error thrown from this finally reaches the outer catch, which also turns
                // it into null.
                if (inputStream != null) {
                    inputStream. close();
                }
            }

            return extractTo;

        } catch (Exception e) {
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile. close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void loadNativeLibrary(Context ctx, String soName) {
        if (ctx == null) {
            return;
        }

        // For any ABI other than one specific value, the system loader is tried first and success
        // ends the call. For that value, or if it throws, loading goes through the APK-extraction
        // path.
        if (! ByteTextHelper. toText(new byte[]{}, new byte[]{}). equals(getCpuAbi())) {
            try {
                System. loadLibrary(soName);
                return;
            } catch (Throwable ignored) {
            }
        }
		
        loadLibrary(ctx, soName);
    }
	
	public static String cachedAbi;
	
	/**
	 * The first result, including the fallback default, is kept in cachedAbi for the life of the
	 * process, so later property changes are not seen.
	 */
	public static String getCpuAbi() {
		String abi = cachedAbi;
		
		if (abi != null) {	
			return abi;
		}
		
        String abil = getSystemProperty(ByteTextHelper. toText(new byte[]{}, new byte[]{}));
        if (TextUtils. isEmpty(abil)) {
            abil = ByteTextHelper. toText(new byte[]{}, new byte[]{});
        }
		cachedAbi = abil;
		return abil;
	}
	
	/**
	 * Returns null for an empty key without reflection. Otherwise it looks up a class and a static
	 * method taking a String by name, invokes it with key and casts the result. Any failure along
	 * the way, such as a missing class or a non-String result, yields null.
	 */
	public static String getSystemProperty(String key) {
		if (TextUtils. isEmpty(key)) {
			return null;
		}
        String value;
		try {
			Method method = Class. forName(ByteTextHelper. toText(new byte[]{}, new byte[]{}))
                    . getDeclaredMethod(ByteTextHelper. toText(new byte[]{}, new byte[]{}), String. class);
            method. setAccessible(true);
            value = (String) method. invoke(null, key);
        } catch (Throwable ignored) {
            value = null;
        }
        return value;
	} 

}
