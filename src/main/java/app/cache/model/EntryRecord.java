/*
 * Holds one cache entry as an immutable value: a name and a value string, an expiry time, a
 * priority and a weight. Equality compares all five fields, and hashCode mixes the same five, so
 * equal records always hash alike. Only name, expiry and priority have getters; value and weight
 * are read through the public fields.
 */
package app.cache.model;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EntryRecord {
    public final int priority;
    public final long expiresAt;
    public final String name;
    public final int weight;
    public final String value;

    /**
     * Name and value must be non-null; each runtime check throws before any field is assigned.
     */
    public EntryRecord(String name, String value, long expiresAt, int priority, int weight) {
        Intrinsics.checkNotNullParameter(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(value, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EntryRecord) {
                EntryRecord entryRecord = (EntryRecord) obj;
                if (Intrinsics.areEqual(this.name, entryRecord.name) && Intrinsics.areEqual(this.value, entryRecord.value)
                        && this.expiresAt == entryRecord.expiresAt
                        && this.priority == entryRecord.priority
                        && this.weight == entryRecord.weight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.name + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.value + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.expiresAt + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.priority + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.weight + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Each step multiplies the running hash by 31 and adds the next field; for example, a name
        // hash of 1 and a value hash of 2 give 1*31+2 = 33 before the expiry is folded in.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // The long expiry is folded to an int by XOR of its high and low 32 bits; for example,
        // expiresAt 2^32+5 gives (2^32+5)^1 = 2^32+4, which casts to 4.
        return ((((((hashCode + i) * 31) + ((int) (this.expiresAt ^ (this.expiresAt >>> 32)))) * 31) + this.priority) * 31) + this.weight;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getName() {
        return this.name;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }
}
