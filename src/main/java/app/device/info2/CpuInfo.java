/*
 * Works out the highest CPU frequency as a formatted string and keeps it in a static field, so
 * later calls return it at once. getMaxFreq asks countCores for a core count, reads one file per
 * core index and keeps the largest value divided by one million. If no core gave a value, it reads
 * a single file and uses findValue and parseNumber to pull the number after a key, dividing by
 * 1000. The result is formatted with US number rules and at most two fraction digits, or is empty
 * when nothing was found.
 */
package app.device.info2;

import core.io.common.util.IoUtils;
import app.ui.dialog.ByteTextHelper;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {

    public static String cachedMaxFreq;

    /**
     * Walks from start until a newline or the buffer end, and parses the first run of ASCII digits
     * it meets. For example, with the bytes "key: 1800\n" and start at the key's end, this gives
     * 1800. It returns -1 when no digit comes before the newline, and a run too long for an int
     * makes parseInt throw.
     */
    public static int parseNumber(byte[] buffer, int start) {
        for ( int i = start; i < buffer.length && buffer[i] != '\n'; i++ ) {
            if ( Character.isDigit(buffer[i]) ) {
                int end;
                for ( end = i + 1; end < buffer.length && Character.isDigit(buffer[end]); end++ ) {
                    // find the end of the digits
                }
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // with that value.
                return Integer.parseInt(new String(buffer, 0, i, end - i));
            }
        }
        return -1;
    }

    /**
     * Does a single read of at most 1024 bytes, so only text inside that first chunk is searched.
     * The key has to start at offset 0 or just after a newline, and it is compared byte by byte.
     * If the stream is already at its end, read gives -1, the loop does not run and -1 is
     * returned.
     */
    public static int findValue(String key, FileInputStream input) throws IOException {
        final byte[] buffer = new byte[1024];
        final int len = input.read(buffer);
        for ( int i = 0; i < len; i++ ) {
            if ( buffer[i] == '\n' || i == 0 ) {
                if ( buffer[i] == '\n' ) {
                    // Steps past the newline so the match starts on the line's first character.
                    i++;
                }
                for ( int j = i; j < len; j++ ) {
                    final int index = j - i;
                    if ( buffer[j] != key.charAt(index) ) {
                        break;
                    }

                    if ( index == key.length() - 1 ) {
                        // j is on the key's last byte, so parseNumber scans the rest of that line.
                        return parseNumber(buffer, j);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Опрашиваем файлы ядер, чтобы получить максимальную частоту.
     */
    public static String getMaxFreq() {
        if( cachedMaxFreq != null ) {
            return cachedMaxFreq;
        }

        final int count = countCores();
        float maxFreq = -1;
        for ( int i = 0; i < count; i++ ) {
            // Builds the path for core i by placing the index between a decoded prefix and a
            // decoded suffix.
            final String name = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + i
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{});
            final File cpuFile = new File(name);
            if ( cpuFile.exists() ) {
                float freq = -1;
                final byte[] buffer = new byte[128];
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(cpuFile);
                    // Does a single read of at most 128 bytes, which is enough for one number.
                    stream.read(buffer);
                    int endIndex = 0;
                    // Читаем цифры вручную
                    while ( buffer[endIndex] >= '0' && buffer[endIndex] <= '9' && endIndex < buffer.length ) {
                        endIndex++;
                    }

                    String str = new String(buffer, 0, endIndex);
                    // For example, "2400000" becomes 2.4. An empty digit run makes parseFloat
                    // throw, and then this core keeps -1.
                    freq = Float.parseFloat(str) / 1E06F;
                }
                catch ( Exception e ) {
                    // Ignored
                }
                finally {
                    IoUtils.closeQuietly(stream);
                }

                if ( freq > maxFreq ) {
                    maxFreq = freq;
                }
            }
        }

        if ( maxFreq == -1 ) {
            FileInputStream stream = null;
            try {
                final String name = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                stream = new FileInputStream(name);
                final int freqBound = findValue(ByteTextHelper.decode(new byte[]{}, new byte[]{}), stream);

                // For example, 1800 becomes 1.8. If the key is not found, -1 becomes -0.001, and
                // the negative check below then turns that into "".
                maxFreq = freqBound / 1000.0f;
            }
            catch ( Exception e ) {
                // Ignored
            }
            finally {
                IoUtils.closeQuietly(stream);
            }
        }

        // Using the US locale makes the decimal separator a dot, and 1.86667 is rounded to "1.87".
        final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);

        if ( maxFreq < 0 ) {
            // An empty result is cached too, so the files are not read again.
            cachedMaxFreq = "";
        }
        else {
            cachedMaxFreq = nf.format(maxFreq);
        }

        return cachedMaxFreq;
    }

    /**
     * Подсчитываем количество ядер в системе на основе их системных файлов.
     */
    public static final int countCores() {
        try {
            final String path = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            final File dir = new File(path);
            // listFiles returns null when the directory cannot be listed, and the exception that
            // follows sends control to the fallback.
            return dir.listFiles(new AppEnv()).length;
        }
        catch ( Exception e ) {
            // Резервный способ, учитывая только доступные ядра, а не присутствующие
            return Runtime.getRuntime().availableProcessors();
        }
    }

    /**
     * Выполнение ядра CPU FileFilter.
     */
    public static class AppEnv implements FileFilter {
        public AppEnv() {
        }

        @Override
        public boolean accept(File pathname) {
            // Pattern.matches needs the whole file name to match the decoded regex, and the regex
            // is compiled again on each call.
            if ( Pattern.matches(ByteTextHelper.decode(new byte[]{}, new byte[]{}), pathname.getName()) ) {
                return true;
            }
            return false;
        }
    }
}
