/*
 * Immutable value that holds a code, a base URL string and a version, and compares instances by
 * all three fields.
 */
package app.ui.dialog.key;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.ByteTextHelper;

public final class AppStrings {

    public final int code;
    public final String baseUrl;
    public final int version;

    public AppStrings(int code, String baseUrl, int version) {
        this.code = code;
        this.baseUrl = baseUrl;
        this.version = version;
    }

    public final int getCode() {
        return code;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final int getVersion() {
        return version;
    }

    /**
     * Two instances are equal only when code, baseUrl and version all match; baseUrl is compared
     * null-safely.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppStrings)) {
            return false;
        }
        AppStrings other = (AppStrings) object;
        if (code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(baseUrl, other.baseUrl)) {
            return false;
        }
        return version == other.version;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combine. For code 1, baseUrl hash h and version 2 the
        // result is (1*31+h)*31+2 = 963+31h, with int overflow wrapping. baseUrl.hashCode() is
        // called directly, so baseUrl must be non-null here.
        int result = code;
        result = result * 31 + baseUrl.hashCode();
        result = result * 31 + version;
        return result;
    }

    @Override
    public String toString() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + code + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + baseUrl + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + version + ")";
    }
}
