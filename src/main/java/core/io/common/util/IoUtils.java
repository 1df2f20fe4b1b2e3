package core.io.common.util;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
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

    // Reads until the buffer is full; the stream ending first is an error
    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int n = in.read(buffer, offset, buffer.length - offset);
            if (n < 0) {
                throw new EOFException();
            }
            offset += n;
        }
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
