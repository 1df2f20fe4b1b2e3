package core.io.common.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }

    // Closing flushes what the stream still holds
    public static void closeOutputQuietly(OutputStream out) {
        closeQuietly(out);
    }

    // The same quiet close under the names the zip codec calls
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void dispose(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void release(Closeable closeable) {
        closeQuietly(closeable);
    }
}
