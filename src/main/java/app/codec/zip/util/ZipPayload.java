/*
 * Holds a byte array and rewrites it through chainable steps: raw deflate, a framed XOR encoding
 * with a CRC, and a length prefix. Each step replaces data with its output and returns this.
 * Errors go to handleError, which does nothing, so a failed step still stores the bytes written so
 * far.
 */
package app.codec.zip.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import core.io.common.util.IoUtils;

public class ZipPayload {
    public byte[] data;

    public ZipPayload(byte[] data){
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public ZipPayload deflate() {
        // Level 9 is the strongest compression; nowrap true emits raw deflate with no zlib header
        // or checksum, so the reader needs a nowrap Inflater.
        Deflater deflater = new Deflater(9, true);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterStream = new DeflaterOutputStream(byteStream, deflater);
        try {
            deflaterStream.write(this.data);
        } catch (Exception e) {
            handleError(e);
            // exception intentionally ignored
        }
        try {
            deflaterStream.finish();
            deflaterStream.flush();
        } catch (IOException e) {
            handleError(e);
            // exception intentionally ignored
        } finally {
            IoUtils.close(deflaterStream);
            IoUtils.close(byteStream);
            deflater.end();
        }
        // A ByteArrayOutputStream keeps its contents after close, so reading it after the finally
        // block is valid.
        this.data = byteStream.toByteArray();
        return this;
    }

    /**
     * Output layout is one byte of f (its low 8 bits), a 4-byte big-endian length, a 4-byte CRC32
     * of the XORed bytes, then those bytes; for example, 3 data bytes yield 12 bytes.
     */
    public ZipPayload encode(int f, int i) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            dataStream.write(f);
            int k = this.data.length;
            dataStream.writeInt(k);
            for (int j = 0; j < k; ++j) {
                // Only the low 8 bits of i take effect, and this.data is overwritten in place,
                // which also changes the array passed to the constructor.
                this.data[j] = (byte)(this.data[j] ^ i);
            }
            CRC32 crc = new CRC32();
            crc.update(this.data);
            dataStream.writeInt((int)crc.getValue());
            dataStream.write(this.data);
            dataStream.flush();
        } catch (Exception e) {
            handleError(e);
            // exception intentionally ignored
        } finally {
            IoUtils.close(byteStream);
            IoUtils.close(dataStream);
        }
        this.data = byteStream.toByteArray();
        return this;
    }

    public ZipPayload prefixLength() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            // Writes the length as 2 big-endian bytes; lengths above 65535 keep only their low 16
            // bits, so 70000 is written as 4464.
            dataStream.writeShort(this.data.length & 0xFFFF);
            dataStream.write(this.data);
            dataStream.flush();
        } catch (Exception e) {
            handleError(e);
            // exception intentionally ignored
        } finally {
            IoUtils.close(byteStream);
            IoUtils.close(dataStream);
        }
        this.data = byteStream.toByteArray();
        return this;
    }
    public static void handleError(Throwable th) {}
}
