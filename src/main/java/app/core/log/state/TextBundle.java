/*
 * Gathers optional text plus a Double weight and a Long timestamp, mostly through chained setters.
 * newBundle copies each non-null value into a new Android Bundle under keys from
 * ByteTextHelper.toText. It reads the fields at the moment of the call, so setters must run before
 * it. getLevel and getTag supply the fixed values this StateFactory subclass reports.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.dialog.ByteTextHelper;
public class TextBundle extends StateFactory {
    @Nullable
    public String label;
    /**
     * No setter writes weight; it is set only by assigning the public field.
     */
    @Nullable
    public Double weight;
    @Nullable
    public Long timestamp;
    @Nullable
    public String source;
    @Nullable
    public String region;
    @Nullable
    public String channel;
    @Nullable
    public String token;
    @Nullable
    public String nickname;
    @Nullable
    public String company;
    @Nullable
    public String summary;

    /**
     * Each setter returns this, so calls chain, e.g. new
     * TextBundle().setLabel("a").setTimestamp(5L).
     */
    public app.core.log.state.TextBundle setNickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
    }
    public app.core.log.state.TextBundle setSource(@Nullable String source) {
        this.source = source;
        return this;
    }
    public app.core.log.state.TextBundle setSummary(@Nullable String summary) {
        this.summary = summary;
        return this;
    }

    public app.core.log.state.TextBundle setRegion(@Nullable String symptom) {
        this.region = symptom;
        return this;
    }

    /**
     * Constant level, different from AnnotationDao's.
     */
    @Override
    public int getLevel() {
        return 84025205;
    }

    // Text values up to the nickname are only written when non-empty; channel and company whenever set.
    @NonNull
    @Override
    public Bundle newBundle() {
        Bundle bundle = new Bundle();
        // The null check guards unboxing into the primitive double.
        if (weight != null) {
            double nw = weight;
            bundle.putDouble(ByteTextHelper.toText(new byte[]{}, new byte[]{}), nw);
        }

        if (label != null && !label.isEmpty()) {
            String labelValue = label;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), labelValue);
        }
        if (summary != null && !summary.isEmpty()) {
            String pSummary = summary;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), pSummary);
        }
        if (source != null && !source.isEmpty()) {
            String sourceValue = source;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), sourceValue);
        }
        if (region != null && !region.isEmpty()) {
            String regionValue = region;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), regionValue);
        }
        // An empty token adds no entry, the same as the other text values in this group.
        if (token != null && !token.isEmpty()) {
            String tokenValue = token;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), tokenValue);
        }
        if (nickname != null && !nickname.isEmpty()) {
            // The local shadows the field, so this.nickname is needed to read the field itself.
            String nickname = this.nickname;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), nickname);
        }
        // Example: timestamp = 0L is written, because numbers are skipped only when null.
        if (timestamp != null) {
            long Svc = timestamp;
            bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Svc);
        }
        // Example: channel = "" adds an entry with empty text, while label = "" adds none.
        if (channel != null) {
            String  benefitPlanCode = channel;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), benefitPlanCode);
        }
        if (company != null) {
            String  companyValue= company;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), companyValue);
        }
        // A new Bundle on every call, with no entries when nothing is set.
        return bundle;
    }

    public app.core.log.state.TextBundle setChannel(@Nullable String benefitPlanCode) {
        this.channel = benefitPlanCode;
        return this;
    }

    public app.core.log.state.TextBundle setToken(@Nullable String accessToken) {
        this.token = accessToken;
        return this;
    }

    /**
     * Writes the company field.
     */
    public app.core.log.state.TextBundle setCategory(@Nullable String company) {
        this.company = company;
        return this;
    }

    public app.core.log.state.TextBundle setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public app.core.log.state.TextBundle setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @NonNull
    @Override
    public String getTag() {
        // Tag text comes from ByteTextHelper.toText, as the Bundle keys do.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }
}
