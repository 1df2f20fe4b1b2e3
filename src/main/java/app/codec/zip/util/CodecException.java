/*
 * Checked exception that carries a numeric code and a detail message in public fields; toString
 * joins the code and the detail with text built by ByteTextHelper.
 */
package app.codec.zip.util;

import app.ui.dialog.ByteTextHelper;
public final class CodecException extends Exception {
    public int code;
    public String detail;
    /**
     * Calls the message-only constructor first, so detail is set before code; used alone, that
     * constructor leaves code at 0.
     */
    public CodecException(int errorCode, String message) {
        this(message);
        this.code = errorCode;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDetail() {
        return this.detail;
    }

    public CodecException(String message) {
        this.detail = message;
    }

    @Override
    public String toString() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.code + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.detail + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }
}
