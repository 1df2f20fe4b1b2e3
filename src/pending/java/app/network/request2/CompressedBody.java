/*
 * Turns a subclass payload into a framed, raw-deflate request body. writeTo compresses the
 * payload, then writes optional header bytes, a method byte, an optional zero byte, the compressed
 * length and its CRC32, an optional package CRC32 and version code, optional extra bytes, and then
 * the compressed data, and reports the byte count to the call's monitor. When isCompressed is
 * true, buildBody runs writeTo once into an in-memory buffer so contentLength is known and later
 * writes copy that buffer.
 */
package app.network.request2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONException;

import app.device.info2.AppInstallUtils;
import app.device.AbortException;
import app.network.RequestMonitor;
import app.device.RetryingHttpCall;
import app.network.body.CompressionStream;
import app.network.errors.RequestBodyException;
import app.util.core.io.StreamUtils;
import app.ui.dialog.ByteTextHelper;
public abstract class CompressedBody extends PostBody {
    public final Context context;
    public final String url;
    /**
     * Stays -1, meaning length unknown, unless buildBody completes.
     */
    public long bodyLength = -1;
    public ByteArrayOutputStream buffer;
    /**
     * True only while buildBody runs, so writeTo builds a fresh frame into the half-filled buffer
     * instead of copying it.
     */
    public boolean building;

    public CompressedBody(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public long contentLength() {
        return bodyLength;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) {
        try {
            // A fresh frame is built during buildBody or when no buffer exists; otherwise the
            // bytes cached by buildBody are replayed.
            if (building || buffer == null) {
                byte[] bytes = compress();
                if (bytes == null) {
                    throw new RequestBodyException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                CRC32 crc32 = new CRC32();
                crc32.update(bytes);
                // Casting keeps the low 32 bits of the checksum, which writeInt then writes as
                // four big-endian bytes.
                int checksum = (int) crc32.getValue();
                writeHeader(bufferedSink);
                byte compressionCode;
                compressionCode = getMethodByte();
                bufferedSink.writeByte(compressionCode);
                if (hasTrailingZero()) {
                    bufferedSink.writeByte(0);
                }
                // The length field is the compressed size, not the size of the uncompressed
                // payload.
                bufferedSink.writeInt(bytes.length);
                bufferedSink.writeInt(checksum);
                if (hasChecksum()) {
                    writeChecksum(bufferedSink);
                }
                writeExtra(bufferedSink);
                bufferedSink.write(bytes);
                // Measured before flush, from the sink's own buffer.
                long size = bufferedSink.buffer().size();
                final RetryingHttpCall call = peekListener();
                if (call != null) {
                    final RequestMonitor monitor = call.getSpec();
                    if (monitor != null) {
                        monitor.onBodyWritten(toHttpUrl().toString(), size);
                    }
                }
                bufferedSink.flush();
            } else {
                buffer.writeTo(bufferedSink.outputStream());
            }
        } catch (Exception e) {
            // Checked exceptions escape undeclared; buildBody depends on this to tell I/O failures
            // apart.
            throw sneakyThrow(e);
        }
    }

    public void writeHeader(BufferedSink bufferedSink) {
    }

    public abstract byte getMethodByte();

    public boolean isCompressed() {
        return false;
    }

    /**
     * Appends eight bytes: the CRC32 of the package name bytes, then the version code; an
     * IOException here is dropped and framing continues.
     */
    public final void writeChecksum(BufferedSink bufferedSink) {
        try {
            CRC32 crc32Field = new CRC32();
            String className = getAppContext().getPackageName();
            crc32Field.update(className.getBytes());
            int packageCheckSum = (int) crc32Field.getValue();
            bufferedSink.writeInt(packageCheckSum);
            int versionCode = AppInstallUtils.getVersionCode(getAppContext());
            bufferedSink.writeInt(versionCode);
        } catch (IOException ignored) {

        }
    }

    public boolean hasTrailingZero() {
        return false;
    }

    public boolean hasChecksum() {
        return false;
    }

    public void writeExtra(BufferedSink bufferedSink) {

    }

    public abstract byte[] getPayload() throws JSONException;

    public abstract byte getCompressionLevel();

    public Context getAppContext() {
        return context;
    }

    @Override
    public String getContext() {
        return url;
    }

    /**
     * The level goes to CompressionStream while the Deflater is raw (nowrap true), so no zlib
     * header or trailer is produced; any failure yields null, which writeTo turns into
     * RequestBodyException.
     */
    public final byte[] compress() throws JSONException {
        byte[] data = getPayload();
        byte level = getCompressionLevel();
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream finishable = new DeflaterOutputStream(new CompressionStream(bos, level), deflater);

        try {
            finishable.write(data);
            finishable.flush();
            // finish pushes the remaining deflate output into bos before its bytes are copied.
            finishable.finish();
            return bos.toByteArray();
        } catch (Exception ignored) {
            return null;
        } finally {
            StreamUtils.closeQuietly(finishable);
            // end releases the Deflater's native memory after the stream is closed, on success and
            // failure alike.
            deflater.end();
        }
    }

    @Override
    public void buildBody() throws IOException {
        // Without compression nothing is cached, so each writeTo builds a fresh frame and
        // contentLength stays -1.
        if (!isCompressed()) return;
        building = true;
        buffer = new ByteArrayOutputStream();
        Sink sink = Okio.sink(buffer);
        BufferedSink bufferedSink = Okio.buffer(sink);
        try {
            writeTo(bufferedSink);
        } catch (Exception ex) {
            // writeTo rethrows I/O failures without declaring them; only aborts propagate
            if (!(ex instanceof IOException) || ex instanceof AbortException) {
                throw ex;
            }
            // After an I/O failure the state is reset, so later writeTo calls build fresh frames
            // and the length is reported as unknown.
            building = false;
            buffer = null;
            bodyLength = -1;
            return;
        }
        building = false;
        // For example, a 40-byte frame written into the buffer makes contentLength return 40.
        bodyLength = buffer.size();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
