/*
 * Wraps an input stream and keeps a running total in refreshObservable of bytes actually read or
 * skipped. Each override delegates straight to the wrapped stream.
 */
package app.net.cache.core.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppEnv extends FilterInputStream {

    /**
     * Starts at zero and only grows, by the counts the wrapped stream reports.
     */
    public long refreshObservable;

    public InputStream source;

    public AppEnv(InputStream in) {
        super(in);
        this.refreshObservable = 0;
        this.source = in;
    }

    @Override
    public int read() throws IOException {
        int read = source.read();
        // end of stream (-1) is not counted as a byte
        if (read != -1) {
            refreshObservable++;
        }
        return read;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skip = source.skip(byteCount);
        // Adds the skip count the stream actually reports, which may be less than requested,
        // rather than byteCount.
        refreshObservable += skip;
        return skip;
    }

    @Override
    public int read(byte[] bytes, int offset, int byteCount) throws IOException {
        int read = source.read(bytes, offset, byteCount);
        if (read > 0) {
            refreshObservable += read;
        }
        return read;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        // Calling source directly instead of super avoids FilterInputStream routing this through
        // the three-argument read and counting twice.
        int read = source.read(bytes);
        if (read > 0) {
            refreshObservable += read;
        }
        return read;
    }

}
