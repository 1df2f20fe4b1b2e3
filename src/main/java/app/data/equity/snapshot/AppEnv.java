/*
 * Pairs a name, a nullable base URL, an integer type and a code in an immutable value, with
 * equality and hashing over all four. isSupported checks whether the type is one of the accepted
 * values. The second set of getters returns the same fields as the first under other names.
 */
package app.data.equity.snapshot;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppEnv {
    public final String baseUrl;
    public final String code;
    public final String name;
    public final int type;

    public final boolean isSupported() {
        // Only types 2, 3 and 4 give true; type 1 or 5, for example, gives false.
        int i = this.type;
        return i == 2 ? true : i == 3 ? true : i == 4;
    }

    public AppEnv(String name, String baseUrl, int type, String code) {
        this.name = name;
        this.baseUrl = baseUrl;
        this.type = type;
        this.code = code;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final int getType() {
        return this.type;
    }

    public final String getCode() {
        return this.code;
    }

    // The purchase's goods id, mode and title, as the purchase resolver and the order report call them
    public final String getTag() {
        // Returns the same value as getName; getMode returns type and getTitle returns code.
        return this.name;
    }

    public final int getMode() {
        return this.type;
    }

    public final String getTitle() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppEnv)) {
            return false;
        }
        AppEnv appEnv = (AppEnv) other;
        return Intrinsics.areEqual(this.name, appEnv.name) && Intrinsics.areEqual(this.baseUrl, appEnv.baseUrl) && this.type == appEnv.type && Intrinsics.areEqual(this.code, appEnv.code);
    }

    @Override
    public int hashCode() {
        // baseUrl is the only field that may be null here, and it then adds 0. name and code are
        // hashed directly, so null in either throws. Types that differ by one change the hash by
        // 31.
        int hashCode = this.name.hashCode() * 31;
        String str = this.baseUrl;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.type) * 31) + this.code.hashCode();
    }

    @Override
    public String toString() {
        // A decoded label comes before each field, and a closing parenthesis ends the text.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.name
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.baseUrl
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.type
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.code + ")";
    }
}
