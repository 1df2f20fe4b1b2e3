/*
 * Writes every byte to the wrapped stream XORed with a fixed one-byte key, so XORing again with
 * the same key gives back the data.
 */
package app.device.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XorOutputStream extends FilterOutputStream {
    public final byte key;
    
    public XorOutputStream(OutputStream outputStream, byte key) {
        super(outputStream);
        this.key = key;
    }
    
    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits reach the wrapped stream, so sign bits from a negative key have no
        // effect on the byte written.
        this.out.write((b & 0xFF) ^ this.key);
    }
    
    @Override
    public void write(byte[] bytes) throws IOException {
        // Array writes are sent byte by byte through write(int), so each byte is XORed exactly
        // once.
        for (int i = 0; i < bytes.length; i++)
            write(bytes[i]);
    }
    
    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        for (int i = 0; i < length; i++)
            write(bytes[offset + i]);
    }
}
