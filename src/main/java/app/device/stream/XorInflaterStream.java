/*
 * Inflates raw deflate data from a wrapped stream whose bytes were each XORed with a one-byte key.
 * fill reads up to 512 raw bytes, undoes the XOR in place and hands them to the Inflater, and read
 * keeps inflating and refilling until it has output or the data ends. Single-byte read and skip
 * both go through the bulk read. Checked IOExceptions are rethrown through sneakyThrow, so the
 * methods can throw them without declaring them.
 */
package app.device.stream;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

import app.ui.dialog.ByteTextHelper;

public class XorInflaterStream extends FilterInputStream {
    /**
     * Created with nowrap set to true, so it expects raw deflate data with no zlib header or
     * trailer.
     */
    public final Inflater baseUrl;
    
    /**
     * Input buffer that holds the last chunk read from the wrapped stream, already XORed back,
     * while the Inflater consumes it.
     */
    public final byte[] refreshObservable;
    
    /**
     * XOR key applied to every raw input byte; XOR with the same key restores the byte, for
     * example 0x44 ^ 0x05 = 0x41.
     */
    public final byte findEquity;
    
    /**
     * Set once close has run; ensureOpen checks it before any other operation.
     */
    public boolean FAILURE_CODE;
    
    /**
     * Set when inflation finishes, a dictionary is needed, or skip hits the end; available then
     * reports 0.
     */
    public boolean UNKNOWN_ERROR_CODE;
    
    /**
     * One-byte buffer reused by read() so it can go through the bulk read.
     */
    public byte[] NO_CODE;
    
    /**
     * Scratch buffer for skip; the inflated bytes are thrown away.
     */
    public final byte[] email;
    
    /**
     * Byte count of the last fill, which is the valid length of the input buffer.
     */
    public int SUCCESS_CODE;
    
    public XorInflaterStream(InputStream inputStream, byte key) {
        super(inputStream);
        this.FAILURE_CODE = false;
        this.UNKNOWN_ERROR_CODE = false;
        this.NO_CODE = new byte[1];
        this.baseUrl = new Inflater(true);
        this.refreshObservable = new byte[512];
        this.email = new byte[512];
        this.findEquity = key;
    }
    
    public int available() {
        this.ensureOpen();
        // Reports only whether the end has been seen, as 1 or 0, not how many bytes are left.
        return this.UNKNOWN_ERROR_CODE ? 0 : 1;
    }
    
    public void close() throws IOException {
        // The flag makes a repeated close do nothing, so the Inflater and the wrapped stream are
        // each released once.
        if (!this.FAILURE_CODE) {
            this.baseUrl.end();
            this.in.close();
            this.FAILURE_CODE = true;
        }
    }
    
    @Override// java.io.FilterInputStream
    public int read() {
        this.ensureOpen();
        // The mask maps the signed byte to 0..255, so a data byte 0xFF returns 255 rather than -1,
        // which would be mistaken for end of stream.
        return this.read(this.NO_CODE, 0, 1) == -1 ? -1 : (int) (this.NO_CODE[0] & 0xFF);
    }
    
    public long skip(long n) {
        if (n < 0L)
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[] {
                }, new byte[] {
                    
                }) + n);
        this.ensureOpen();
        // Counts above Integer.MAX_VALUE are capped, since the loop counts in ints.
        int limit = (int)Math.min(n, 2147483647L);
        int totalRead = 0;
        while (totalRead < limit) {
            int readLen = limit - totalRead;
            // Each pass reads at most 512 bytes, so skip(1300) reads 512, 512, then 276 and
            // returns 1300 unless the data ends first.
            if (readLen > this.email.length)
                readLen = this.email.length;
            int read = this.read(this.email, 0, readLen);
            if (read == -1) {
                // When the end comes early, the loop stops and the shorter count actually skipped
                // is returned.
                this.UNKNOWN_ERROR_CODE = true;
                break;
            }
            totalRead += read;
        }
        return totalRead;
    }
    
    public void fill() {
        try {
            this.ensureOpen();
            // End of the wrapped stream while the Inflater still wants input means the deflate
            // data is cut short, so an EOFException is raised.
            if ((this.SUCCESS_CODE = this.in.read(this.refreshObservable, 0, this.refreshObservable.length)) == -1)
                throw new EOFException(ByteTextHelper.toText(new byte[] {
                    }, new byte[] {
                        
                    }));
            // Only the bytes read in this call are decoded; the rest of the buffer still holds old
            // data and is not passed to the Inflater.
            for (int i = 0; i < this.SUCCESS_CODE; i++) {
                byte[] buffer = this.refreshObservable; buffer[i] = (byte)(buffer[i] ^ this.findEquity);
            }
            this.baseUrl.setInput(this.refreshObservable, 0, this.SUCCESS_CODE);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
    
    public final void ensureOpen() {
        if (this.FAILURE_CODE)
            throw sneakyThrow(new IOException(ByteTextHelper.toText(new byte[] {
                }, new byte[] {
                    
                })));
    }
    
    @Override// java.io.FilterInputStream
    public int read(byte[] buffer, int offset, int length) {
        this.ensureOpen();
        if (buffer == null)
            throw null;
        // Standard bounds check: offset and length must both lie inside the buffer.
        if (offset < 0 || length < 0 || length > buffer.length - offset)
            throw new IndexOutOfBoundsException();
        if (length == 0)
            return 0;
        try {
            while (true) {
                int inflated;
                if ((inflated = this.baseUrl.inflate(buffer, offset, length)) != 0)
                    return inflated;
                // A finished stream, or one needing a preset dictionary this class never supplies,
                // is reported as end of data with -1.
                if (this.baseUrl.finished() || this.baseUrl.needsDictionary()) {
                    this.UNKNOWN_ERROR_CODE = true;
                    return -1;
                }
                // When inflate returns 0 because input ran out, the buffer is refilled and the
                // loop tries again.
                if (this.baseUrl.needsInput())
                    this.fill();
            }
        } catch (DataFormatException e) {
            // A corrupt deflate stream surfaces as a ZipException, keeping the Inflater's message
            // when it has one.
            String strEmail = e.getMessage();
            throw sneakyThrow(new ZipException((strEmail != null) ? strEmail : ByteTextHelper.toText(new byte[] {
                    }, new byte[] {
                        
                    })));
        }
    }
    
    @Override
    public boolean markSupported() {
        return false;
    }
    
    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
