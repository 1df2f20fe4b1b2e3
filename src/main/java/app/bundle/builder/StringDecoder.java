/*
 * Turns a set of optional string and integer fields into an Android Bundle for the StateFactory
 * base type. Fluent setters assign some of the fields and return the same object so calls can be
 * chained; the remaining fields are public and are assigned directly. newBundle then reads every
 * field at call time and copies each string that is neither null nor empty, and each integer that
 * is not null, under a key built by ByteTextHelper.toText. getLevel and getTag supply the fixed
 * level and tag values the base type asks for.
 */
package app.bundle.builder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.core.log.state.StateFactory;
import app.ui.dialog.ByteTextHelper;
/**
 * Holds no state beyond its public fields, so one instance can produce several bundles, and each
 * one reflects the field values at the moment newBundle is called.
 */
public class StringDecoder extends StateFactory {

    /**
     * Every String field is optional: leaving it null or setting it to an empty string keeps it
     * out of the bundle entirely.
     */
    @Nullable
    public String INSTANCE;

    @Nullable
    public String baseUrl;

    @Nullable
    public String NO_CODE;

    @Nullable
    public String SUCCESS_CODE;

    /**
     * Integer fields are boxed so that null can mean "absent"; a value of 0 is not treated as
     * absent and is still written.
     */
    @Nullable
    public Integer FAILURE_CODE;

    @Nullable
    public Integer UNKNOWN_ERROR_CODE;

    @Nullable
    public String refreshObservable;

    /**
     * Although it is declared as an Integer, this field is written with putInt like the other
     * integer fields, so it cannot hold text.
     */
    @Nullable
    public Integer email;

    @Nullable
    public String findEquity;

    @Nullable
    public String company;

    @Nullable
    public String district;

    @Nullable
    public String onDataChanged;

    @Nullable
    public String handleDelayedMessage;

    @Nullable
    public String zipCode;

    @Nullable
    public Integer country;

    @Nullable
    public Integer loadEquities;

    @Nullable
    public String city;

    @Nullable
    public String fetchEquityResult;

    @Nullable
    public String cacheEquity;

    @Nullable
    public String computeExpiry;

    /**
     * Each setter assigns one field and returns this, so a caller can write new
     * StringDecoder().setInstance(a).setCity(b).newBundle().
     */
    @NonNull
    public StringDecoder setInstance(@Nullable String INSTANCE) {
        this.INSTANCE = INSTANCE;
        return this;
    }

    @NonNull
    public StringDecoder setRefreshObservable(@Nullable String refreshObservable) {
        this.refreshObservable = refreshObservable;
        return this;
    }

    @NonNull
    public StringDecoder setSuccessCode(@Nullable String SUCCESS_CODE) {
        this.SUCCESS_CODE = SUCCESS_CODE;
        return this;
    }

    @NonNull
    public StringDecoder setNoCode(@Nullable String NO_CODE) {
        this.NO_CODE = NO_CODE;
        return this;
    }

    @NonNull
    public StringDecoder setCompany(@Nullable String company) {
        this.company = company;
        return this;
    }

    @NonNull
    public StringDecoder setCity(@Nullable String city) {
        this.city = city;
        return this;
    }

    @NonNull
    public StringDecoder setOnDataChanged(@Nullable String onDataChanged) {
        this.onDataChanged = onDataChanged;
        return this;
    }

    /**
     * Returns a fixed constant that depends on none of the fields.
     */
    @Override
    public int getLevel() {
        return 67244405;
    }

    /**
     * Builds the tag from two byte arrays on every call; the result is not cached.
     */
    @Override
    @NonNull
    public String getTag() {
        return ByteTextHelper.toText(new byte[] {}, new byte[] {});
    }

    /**
     * Creates a new Bundle on every call, so bundles returned earlier are not changed by setters
     * called afterwards.
     */
    @NonNull
    @Override
    public Bundle newBundle() {
        final Bundle bundle = new Bundle();
        // Strings.isNullOrEmpty skips both null and "", so setInstance("") gives the same bundle
        // as setInstance(null).
        if (!Strings.isNullOrEmpty(INSTANCE)) {
            final String value = INSTANCE;
            byte[] appOpen = {};
            byte[] listing = {};
            // The key is rebuilt by ByteTextHelper.toText for each entry and is not shared between
            // blocks.
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // baseUrl has no setter, so it is included only when a caller assigns the public field
        // directly.
        if (!Strings.isNullOrEmpty(baseUrl)) {
            final String value = baseUrl;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(refreshObservable)) {
            final String value = refreshObservable;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(SUCCESS_CODE)) {
            final String value = SUCCESS_CODE;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // Only a null check is made here, so negative values and zero pass; unboxing into int
        // happens after the check, which avoids a NullPointerException.
        if (FAILURE_CODE != null) {
            final int value = FAILURE_CODE;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putInt(key, value);
        }
        if (UNKNOWN_ERROR_CODE != null) {
            final int value = UNKNOWN_ERROR_CODE;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putInt(key, value);
        }
        if (!Strings.isNullOrEmpty(NO_CODE)) {
            final String value = NO_CODE;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // For example, email = 5 writes the int 5, while email = null writes no entry at all.
        if (email != null) {
            final int value = email;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putInt(key, value);
        }
        if (!Strings.isNullOrEmpty(findEquity)) {
            final String value = findEquity;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(company)) {
            final String value = company;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(district)) {
            final String value = district;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // onDataChanged is set through setOnDataChanged and follows the same non-empty rule as
        // every other string field.
        if (!Strings.isNullOrEmpty(onDataChanged)) {
            final String value = onDataChanged;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(handleDelayedMessage)) {
            final String value = handleDelayedMessage;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(zipCode)) {
            final String value = zipCode;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // country and loadEquities follow the same null-only rule as FAILURE_CODE, so an explicit
        // 0 stays in the bundle.
        if (country != null) {
            final int value = country;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putInt(key, value);
        }
        if (loadEquities != null) {
            final int value = loadEquities;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putInt(key, value);
        }
        // city is set through setCity; an empty city is left out rather than stored as an empty
        // string.
        if (!Strings.isNullOrEmpty(city)) {
            final String value = city;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(fetchEquityResult)) {
            final String value = fetchEquityResult;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        if (!Strings.isNullOrEmpty(cacheEquity)) {
            final String value = cacheEquity;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // Bundle.putString and putInt replace any earlier entry with an equal key, so when two
        // blocks produce the same key, the one that runs later wins.
        if (!Strings.isNullOrEmpty(computeExpiry)) {
            final String value = computeExpiry;
            byte[] appOpen = {};
            byte[] listing = {};
            final String key = ( ByteTextHelper.toText(appOpen, listing));
            bundle.putString(key, value);
        }
        // If every field is null or empty, the result is an empty Bundle rather than null, which
        // keeps the @NonNull contract.
        return bundle;
    }
}
