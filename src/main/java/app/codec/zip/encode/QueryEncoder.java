package app.codec.zip.encode;

import com.google.common.io.BaseEncoding;

/** Carries a request body in its URL's query: the bytes in URL-safe Base64 without padding. */
public final class QueryEncoder {

    public static String toQuery(byte[] data) {
        return BaseEncoding.base64Url().omitPadding().encode(data);
    }
}
