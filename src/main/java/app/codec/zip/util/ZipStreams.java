/*
 * Static helpers that read a stream fully into a byte array, either directly or through GZIP or
 * raw-deflate decompression. gunzip and inflate wrap the given stream and return null on any
 * exception. inflate hands the copy loop to readAll, which returns null on failure rather than a
 * partial array.
 */
package app.codec.zip.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import core.io.common.util.IoUtils;

public class ZipStreams {
    public static byte[] gunzip(InputStream is) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream baos = null;
        // Decompress GZIP to a byte array
        int size;
        try {
            gzipInputStream = new GZIPInputStream(is);
            // available() only sets the starting capacity; it may be 0, and the buffer grows as
            // needed.
            baos = new ByteArrayOutputStream(gzipInputStream.available());
            byte[] buffer = new byte[1024];
            while ((size = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, size);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.close(baos);
        }
        return null;
    }

    public static byte[] inflate(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        try {
            // Inflater(true) expects raw deflate with no zlib header, which matches the output of
            // ZipPayload.deflate.
            inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
            return readAll(inflaterInputStream);
        } catch (Exception e) {
        } finally {
            IoUtils.dispose(null);
            IoUtils.closeQuietly(inflaterInputStream);
        }
        return null;
    }

    public static byte[] readAll(InputStream in) {
        int len;
        byte[] buf;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream(in.available());
            buf = new byte[8 * 1000];
            // Copies in 8000-byte chunks until read returns 0 or less.
            while ((len = in.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
            baos.flush();
            buf = baos.toByteArray();
        } catch (Exception e) {
            return null;
            // exception intentionally ignored
        } finally {
            IoUtils.dispose(null);
            IoUtils.dispose(null);
            IoUtils.close(baos);
        }
        return buf;
    }
}
