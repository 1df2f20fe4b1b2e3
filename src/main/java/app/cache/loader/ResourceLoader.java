/*
 * Loads a versioned binary resource, compressed with raw deflate, into a ByteBuffer, choosing
 * between a bundled asset and a local file of the same name. openStream reads each candidate's
 * header with readVersion, which leaves the stream at the body, and keeps whichever source has the
 * higher version. loadBuffer hands that stream to readCompressedBuffer, which inflates it and
 * checks a CRC32. The static pathResolver decides where the local file lives; when it is null,
 * getFileStreamPath is used. Errors come back as null or -1 rather than being thrown.
 */
package app.cache.loader;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import core.io.common.util.IoUtils;

import app.device.info2.StringLengthCache;

import app.ui.dialog.ByteTextHelper;
public class ResourceLoader {

    public static PathResolver pathResolver;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        new StringLengthCache(1024);
    }

    // Opens the bundled asset, or the local file instead when its version is newer
    public static InputStream openStream(Context context, String str) {
        // Stays 0 when the asset cannot be opened, so any local file with version 1 or more wins;
        // an asset without the marker gives -1, so even a version 0 local file replaces it.
        int i = 0;
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open(str);
            i = readVersion(inputStream);
        } catch (Exception unused) {
            inputStream = null;
        }
        File file;
        PathResolver resolver = pathResolver;
        if (resolver != null) {
            file = resolver.resolve(context, str);
        } else {
            file = context.getFileStreamPath(str);
        }
        if (file != null && file.isFile()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // Strictly greater: with asset version 3, a local version 3 loses and is closed,
                // while a local version 4 is returned instead.
                if (readVersion(fileInputStream) > i) {
                    IoUtils.closeQuietly(inputStream);
                    return fileInputStream;
                }
                IoUtils.closeQuietly(fileInputStream);
            } catch (Exception unused2) {
            }
        }
        return inputStream;
    }

    // Header: marker byte 2 followed by an int version; -1 when missing
    public static int readVersion(InputStream inputStream) {
        try {
            // DataInputStream adds no buffering here, so a valid header consumes exactly five
            // bytes; a stream ending inside the int throws and gives -1.
            if (inputStream.read() == 2) {
                return new DataInputStream(inputStream).readInt();
            }
            return -1;
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Returns null when neither source opens or the body fails to inflate or verify; a stream that
     * was opened is closed here after reading.
     */
    public static ByteBuffer loadBuffer(Context context, String str) {
        InputStream stream = openStream(context, str);
        if (stream != null) {
            ByteBuffer buffer = readCompressedBuffer(stream);
            IoUtils.closeQuietly(stream);
            return buffer;
        }
        return null;
    }

    public static void setPathResolver(PathResolver resolver) {
        pathResolver = resolver;
    }

    // Body: unsigned short length, CRC32 as two unsigned shorts, then raw deflate data
    public static ByteBuffer readCompressedBuffer(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        try {
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            int length = dataInputStream.readUnsignedShort();
            // High half then low half: halves 0x1234 and 0xABCD give 0x1234ABCD, and the long cast
            // keeps the result non-negative to match CRC32.getValue.
            long expectedCrc = (long) dataInputStream.readUnsignedShort() << 16 | dataInputStream.readUnsignedShort();
            // The length is the size after inflating, so the body decodes to at most 65535 bytes.
            byte[] data = new byte[length];
            // nowrap mode means no zlib header or checksum; the inflater reads the same stream
            // right after the six length and CRC bytes.
            inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
            IoUtils.readFully(inflaterInputStream, data);
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            if (crc32.getValue() != expectedCrc) {
                return null;
            }
            return ByteBuffer.wrap(data);
        } catch (Exception unused) {
            return null;
        } finally {
            IoUtils.closeQuietly(inflaterInputStream);
        }
    }

    public interface PathResolver {
        File resolve(Context context, String str);
    }

}
