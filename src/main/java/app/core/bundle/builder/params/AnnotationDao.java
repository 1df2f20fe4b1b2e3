/*
 * Collects optional annotation values and turns them into an Android Bundle. Callers either set
 * the public fields directly or use the chained setters, each of which stores its argument and
 * returns the same object. They then call newBundle, which copies each set value under a key built
 * by ByteTextHelper.toText. getTag and getLevel override StateFactory with fixed results.
 */
package app.core.bundle.builder.params;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.core.log.state.StateFactory;
import app.ui.dialog.ByteTextHelper;

public class AnnotationDao extends StateFactory {

    /**
     * Every field is public and nullable; null means the value is absent and is left out of the
     * bundle.
     */
    @Nullable
    public String tag;
    @Nullable
    public String email;
    @Nullable
    public Integer company;
    @Nullable
    public String note;
    @Nullable
    public String title;
    @Nullable
    public String detail;
    @Nullable
    public String extra;
    /**
     * Set through the INSTANCE setter, not through a setter of its own name.
     */
    @Nullable
    public Integer findEquity;
    @Nullable
    public String UNKNOWN_ERROR_CODE;
    @Nullable
    public String NO_CODE;

    @Override
    @NonNull
    public String getTag() {
        // The tag text is built by ByteTextHelper.toText from two byte arrays rather than held as
        // a literal.
        return ByteTextHelper.toText(new byte[] {}, new byte[] {});
    }

    @Override
    public int getLevel() {
        // Fixed level, the same for every instance and independent of all fields.
        return 67240565;
    }

    // Only non-empty strings and non-null numbers are written to the bundle.
    @Override
    @NonNull
    public Bundle newBundle() {
        final Bundle bundle = new Bundle();
        // Strings.isNullOrEmpty skips both null and "", so email = "" leaves no email entry.
        if (!Strings.isNullOrEmpty(UNKNOWN_ERROR_CODE)) {
            final String safeValue = UNKNOWN_ERROR_CODE;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(NO_CODE)) {
            final String safeValue = NO_CODE;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(email)) {
            final String safeValue = email;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(title)) {
            final String safeValue = title;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(detail)) {
            final String safeValue = detail;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(extra)) {
            final String safeValue = extra;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(tag)) {
            final String safeValue = tag;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if (!Strings.isNullOrEmpty(note)) {
            final String safeValue = note;
            bundle.putString(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        // The Integer is unboxed only after the null check, so null never throws here, while a
        // value of 0 is still written.
        if(findEquity != null) {
            final int safeValue = findEquity;
            bundle.putInt(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        if(company != null) {
            final int safeValue = company;
            bundle.putInt(ByteTextHelper.toText(new byte[] {}, new byte[] {}), safeValue);
        }
        return bundle;
    }

    /**
     * Returns this so calls chain, e.g. new AnnotationDao().email(e).detail(d).newBundle();
     * passing null clears an earlier value.
     */
    public AnnotationDao detail(@Nullable String detail) {
        this.detail = detail;
        return this;
    }

    public AnnotationDao email(@Nullable String email) {
        this.email = email;
        return this;
    }

    /**
     * Despite its name, this setter stores its argument into findEquity.
     */
    public AnnotationDao INSTANCE(@Nullable Integer findEquity) {
        this.findEquity = findEquity;
        return this;
    }

    public AnnotationDao company(@Nullable Integer company) {
        this.company = company;
        return this;
    }

}
