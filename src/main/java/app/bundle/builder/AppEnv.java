/*
 * Collects optional string and integer values and copies the ones that are set into a fresh
 * Android Bundle. Values are set either directly through the public fields or through two setters
 * that return this for chaining. newBundle reads the fields at the moment it is called, so values
 * must be set before that call. Each value goes in under a key text built by
 * ByteTextHelper.toText. getLevel and getTag supply the StateFactory values, and neither one reads
 * any field.
 */
package app.bundle.builder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import app.core.log.state.StateFactory;
import app.ui.dialog.ByteTextHelper;

public class AppEnv extends StateFactory
{
    @Nullable
    public String email;
    @Nullable
    public String company;
    @Nullable
    public String city;
    @Nullable
    public String NO_CODE;
    @Nullable
    public String district;
    @Nullable
    public String zipCode;
    @Nullable
    public String loadEquities;
    @Nullable
    public String baseUrl;
    @Nullable
    public String SUCCESS_CODE;
    @Nullable
    public String fetchEquityResult;
    @Nullable
    public String INSTANCE;
    @Nullable
    public String computeExpiry;
    @Nullable
    public String findEquity;
    /**
     * Boxed Integer, so null can mean "not set". newBundle skips a null here but still writes 0.
     */
    @Nullable
    public Integer handleDelayedMessage;
    @Nullable
    public Integer onDataChanged;
    @Nullable
    public String refreshObservable;
    @Nullable
    public String UNKNOWN_ERROR_CODE;
    @Nullable
    public Integer cacheEquity;
    @Nullable
    public String purchaseGoods;
    @Nullable
    public String FAILURE_CODE;
    @Nullable
    public String country;

    @Override
    public int getLevel()
    {
        // Returns the same constant on every call, whatever the fields hold.
        return 0x4025875;
    }

    @Override
    @NonNull
    public String getTag()
    {
        // Built by ByteTextHelper on every call rather than stored, and unrelated to the
        // instance's fields.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public Bundle newBundle()
    {
        // A new Bundle on each call, so later field changes never reach a bundle already returned.
        final Bundle bundle = new Bundle();

        // Strings.isNullOrEmpty skips both null and "", so an empty string is never stored; "a"
        // would be stored.
        if (!Strings.isNullOrEmpty(this.purchaseGoods)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.purchaseGoods);
        if (!Strings.isNullOrEmpty(this.computeExpiry)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.computeExpiry);
        // The null check guards the unboxing in putInt; cacheEquity = 0 is still written as 0.
        if (this.cacheEquity != null) bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.cacheEquity);
        if (!Strings.isNullOrEmpty(this.fetchEquityResult)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.fetchEquityResult);
        if (!Strings.isNullOrEmpty(this.city)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.city);
        if (!Strings.isNullOrEmpty(this.loadEquities)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.loadEquities);
        if (!Strings.isNullOrEmpty(this.country)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.country);
        if (!Strings.isNullOrEmpty(this.zipCode)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.zipCode);
        if (this.handleDelayedMessage != null) bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.handleDelayedMessage);
        if (this.onDataChanged != null) bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.onDataChanged);
        if (!Strings.isNullOrEmpty(this.company)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.company);
        if (!Strings.isNullOrEmpty(this.district)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.district);
        if (!Strings.isNullOrEmpty(this.findEquity)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.findEquity);
        if (!Strings.isNullOrEmpty(this.INSTANCE)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.INSTANCE);
        if (!Strings.isNullOrEmpty(this.baseUrl)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.baseUrl);
        if (!Strings.isNullOrEmpty(this.refreshObservable)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.refreshObservable);
        if (!Strings.isNullOrEmpty(this.SUCCESS_CODE)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.SUCCESS_CODE);
        if (!Strings.isNullOrEmpty(this.FAILURE_CODE)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.FAILURE_CODE);
        if (!Strings.isNullOrEmpty(this.UNKNOWN_ERROR_CODE)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.UNKNOWN_ERROR_CODE);
        if (!Strings.isNullOrEmpty(this.NO_CODE)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.NO_CODE);
        if (!Strings.isNullOrEmpty(this.email)) bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.email);

        // Holds only the fields that passed their checks, so it is an empty Bundle when nothing
        // was set.
        return bundle;
    }

    /**
     * Stores its argument in INSTANCE, not in the FAILURE_CODE field, and returns this. For
     * example, new AppEnv().FAILURE_CODE("x").UNKNOWN_ERROR_CODE("y") leaves INSTANCE = "x" and
     * FAILURE_CODE = "y".
     */
    public AppEnv FAILURE_CODE(@Nullable String defaultPackage)
    {
        this.INSTANCE = defaultPackage;

        return this;
    }

    /**
     * Writes the FAILURE_CODE field and returns this for chaining. A null argument clears the
     * field, so newBundle then omits it.
     */
    public AppEnv UNKNOWN_ERROR_CODE(@Nullable String defaultPackage)
    {
        this.FAILURE_CODE = defaultPackage;

        return this;
    }
}
