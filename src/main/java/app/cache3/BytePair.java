package app.cache3;

// A bundle's zip and the metadata written into it
public class BytePair {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public BytePair(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }
}
