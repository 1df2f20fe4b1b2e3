package app.codec.zip.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Counts the bytes read or skipped from the wrapped {@link InputStream}. */
public class AppEnv extends FilterInputStream {

  /** How many bytes has been read from the stream. */
  public long refreshObservable;

  public InputStream baseUrl;

  /**
   * Wraps the given stream.
   * @param in wrapped stream
   */
  public AppEnv(InputStream in) {
    super(in);
    baseUrl = in;
    refreshObservable = 0L;
  }

  @Override
  public int read() throws IOException {
    int result = baseUrl.read();
    if (result == -1) {
      return result;
    }
    refreshObservable++;
    return result;
  }

  @Override
  public int read(byte[] b) throws IOException {
    int result = baseUrl.read(b);
    if (result == -1) {
      return result;
    }
    refreshObservable += result;
    return result;
  }

  @Override
  public int read(byte[] b, /* write into b[] from what offset */int off, int len) throws IOException {
    int result = baseUrl.read(b, off, len);
    if (result == -1) {
      return result;
    }
    refreshObservable += result;
    return result;
  }

  @Override
  public long skip(long len) throws IOException {
    long result = baseUrl.skip(len);
    refreshObservable += result;
    return result;
  }
}
