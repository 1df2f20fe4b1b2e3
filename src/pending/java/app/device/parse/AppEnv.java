/*
 * Parses a successful HTTP response whose body has a header of one version byte, an int length and
 * an int CRC32, followed by the payload. parse sends non-successful responses to a -2 result and
 * all others to parseBody. parseBody checks the version against the spec, which must be a
 * CompressedBody, records throughput, checks the CRC and passes the payload to parseBytes.
 * parseBytes XOR-decodes and inflates the payload with the spec's compression level as the key,
 * then calls the subclass's decode. Any failure while reading the body leaves the default -3
 * result.
 */
package app.device.parse;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import okhttp3.Response;

import okio.BufferedSource;

import app.Record.io.util.IoUtils;
import app.device.ApiResult2;
import app.device.probe.PrefsWriter;
import app.network.request2.CompressedBody;
import app.device.stream.XorInflaterStream;
import app.router.BundleRouter;
import app.ui.dialog.ByteTextHelper;

public abstract class AppEnv<T> extends BaseParser<T> {
    public Context context;
    
    public AppEnv(Context context) {
        this.context = context;
    }
    
    /**
     * Hook called with the body source before any header byte is read.
     */
    public void onSource(BufferedSource source) {}
    
    public abstract T decode(ByteBuffer buffer) throws IOException;
    
    public final Context getContext() {
        return this.context;
    }
    
    public void onError(String error) {
        byte[] key = new byte[] {};
        byte[] data = new byte[] {

        };
        String text = ByteTextHelper.toText(key, data) + error;
    }
    
    public final ApiResult2<T> parseBody(Response response) {
        // Default result, returned unchanged on a version mismatch, a bad CRC, or any exception.
        ApiResult2<T> apiResult = new ApiResult2<>(-3, response.code());
        BufferedSource bufferedSource = response.body().source();
        try {
            onSource(bufferedSource);
            byte b = bufferedSource.readByte();
            CompressedBody compressedBody = (CompressedBody)getSpec();
            if (b == compressedBody.getVersion()) {
                int originLen = bufferedSource.readInt();
                long checkSum = bufferedSource.readInt();
                // A negative length counts as a malformed header; the IOException is caught below
                // and gives the default result.
                if (originLen < 0)
                    throw new IOException();
                byte[] body = bufferedSource.readByteArray(originLen);
                // 9 header bytes: version byte, length and checksum
                int bytesPerMillis = (int)((originLen + 9) * 1.0F / Math.max(System.currentTimeMillis() - response.receivedResponseAtMillis(), 1L));
                PrefsWriter.saveInt(compressedBody.getAppContext(), compressedBody.bodyLength().toString(), bytesPerMillis);
                CRC32 crc32 = new CRC32();
                crc32.update(body);
                // The int from the header and the CRC cast to int are both sign-extended to long,
                // so they compare equal exactly when their 32 bits match.
                if ((int)crc32.getValue() == checkSum) {
                    apiResult = parseBytes(body);
                    apiResult.code = response.code();
                }
            }
        } catch (Exception exception) {
            // the default failure result is returned
        } finally {
            // The source is closed here only once more than 20000 ms have passed since the
            // recorded start time.
            if (System.currentTimeMillis() - BundleRouter.ContextProvider.getStartTime() > 20000L && bufferedSource != null)
                try {
                    bufferedSource.close();
                } catch (IOException iOException) {}
        } 
        return apiResult;
    }
    
    public final ApiResult2<T> parseBytes(byte[] body) {
        byte compressionLevel = ((CompressedBody)getSpec()).getCompressionLevel();
        // The spec's compression level is used as the XOR key for the payload bytes.
        XorInflaterStream xorInflaterStream = new XorInflaterStream(new ByteArrayInputStream(body), compressionLevel);
        try {
            T object = decode(ByteBuffer.wrap(IoUtils.readBytes(xorInflaterStream)));
            if (object != null)
                return new ApiResult2<>(object);
        } catch (Exception exception) {
            // An exception while inflating or decoding gives a -3 result with code 200 that
            // carries the exception; a null from decode gives a plain -3 result.
            return new ApiResult2<>(-3, 200, exception);
        } finally {
            try {
                xorInflaterStream.close();
            } catch (IOException iOException) {}
        } 
        return new ApiResult2<>(-3);
    }
    
    @Override
    public final ApiResult2<T> parse(Response response) {
        if (response.isSuccessful())
            return parseBody(response);
        return new ApiResult2<>(-2, response.code());
    }
}
