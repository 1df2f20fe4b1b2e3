/*
 * Collects optional text, integer and timestamp values on one mutable object and turns them into
 * an Android Bundle through the StateFactory methods it overrides. Callers fill it either through
 * the chaining setters or by assigning the public fields directly, since several fields have no
 * setter at all. newBundle reads whatever the fields hold at the moment it is called and copies
 * each present value under a key produced by ByteTextHelper.toText. getLevel and getTag give the
 * type's fixed identity and do not depend on any field.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.dialog.ByteTextHelper;

@SuppressWarnings({"FieldCanBeLocal"})
public class BundleArgs extends StateFactory {
    // Null means absent, and newBundle also skips an empty string, so "" and null give the same
    // output: no entry.
    @Nullable
    public String url, author, name, district, description, tag, note, label, zipCode, findEquity, city, summary,
            handleDelayedMessage, SUCCESS_CODE, subtitle;

    // Boxed so that null can mean absent; unlike the strings, a zero here is a real value and is
    // written out.
    @Nullable
    public Integer height, width, priority, count, level;

    // Boxed so that null leaves it out of the bundle; setTimestamp is the only setter that writes
    // it.
    @Nullable
    public Long timestamp;


    // Like every setter here, it returns this so calls chain, e.g. new
    // BundleArgs().setLabel(a).setNote(b) fills both fields on one instance.
    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setName(@Nullable String tag) {
        this.name = tag;
        return this;
    }


    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    // Stores the value in subtitle, not in summary; setSummaryText is the call that fills summary,
    // so the two setters feed different bundle entries.
    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setSummary(@Nullable String summary) {
        this.subtitle = summary;
        return this;
    }


    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setAuthor(@Nullable String author) {
        this.author = author;
        return this;
    }

    // Writes url, which newBundle copies only when it is non-empty.
    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setUrl(@Nullable String note) {
        this.url = note;
        return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setSummaryText(@Nullable String summary) {
        this.summary = summary;
        return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setTimestamp(@Nullable Long date) {
        this.timestamp = date;
        return this;
    }

    @NonNull
    public BundleArgs setNote(@Nullable String notes) {
        this.note = notes;
        return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public BundleArgs setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    // Fixed identifier of this state type.
    @Override
    public int getLevel() {
        return 67244405;
    }

    @Override
    @NonNull
    public String getTag() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public Bundle newBundle() {
        // A new Bundle is made per call, so later changes to the fields do not reach a bundle
        // already returned, and two calls give two independent bundles.
        final Bundle bundle = new Bundle();
        // Each string field is put only when non-null and non-empty; e.g. label = "a" with note =
        // "" gives an entry for label and none for note.
        if (label != null && !label.isEmpty()) {
            final String var = label;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }

        if (note != null && !note.isEmpty()) {
            final String var = note;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (name != null && !name.isEmpty()) {
            final String var = name;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (SUCCESS_CODE != null && !SUCCESS_CODE.isEmpty()) {
            final String var = SUCCESS_CODE;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        // The null check must come before unboxing into int, or a null level would throw
        // NullPointerException here. The level field is separate from getLevel(), which returns a
        // constant and never reads it.
        if (level != null) {
            final int var = level;
            bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (priority != null) {
            final int var = priority;
            bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (url != null && !url.isEmpty()) {
            final String var = url;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (count != null) {
            final int var = count;
            bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (findEquity != null && !findEquity.isEmpty()) {
            final String var = findEquity;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (tag != null && !tag.isEmpty()) {
            final String var = tag;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (district != null && !district.isEmpty()) {
            final String var = district;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (summary != null && !summary.isEmpty()) {
            final String var = summary;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (handleDelayedMessage != null && !handleDelayedMessage.isEmpty()) {
            final String var = handleDelayedMessage;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (zipCode != null && !zipCode.isEmpty()) {
            final String var = zipCode;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (width != null) {
            final int var = width;
            bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (height != null) {
            final int var = height;
            bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (city != null && !city.isEmpty()) {
            final String var = city;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (author != null && !author.isEmpty()) {
            final String var = author;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (description != null && !description.isEmpty()) {
            final String var = description;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        if (subtitle != null && !subtitle.isEmpty()) {
            final String var = subtitle;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        // Written with putLong, keeping the full 64-bit value rather than narrowing it as the
        // Integer fields would be.
        if (timestamp != null) {
            final long var = timestamp;
            bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), var);

        }


        // Holds only the entries whose checks passed; with every field null or empty the returned
        // bundle has no entries.
        return bundle;
    }
}
