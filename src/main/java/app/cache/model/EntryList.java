/*
 * Wraps a list of search results in a value object whose equality and hash code come only from
 * that list, so two wrappers over equal lists compare equal and hash alike.
 */
package app.cache.model;

import java.util.List;

import app.net.search.cache.result.SearchResult2;
import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EntryList {
    public final List<SearchResult2> items;

    /**
     * The list reference is stored as given; the Kotlin runtime check throws on a null list before
     * the field is set.
     */
    public EntryList(List<SearchResult2> list) {
        Intrinsics.checkNotNullParameter(list, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.items = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EntryList) {
                if (Intrinsics.areEqual(this.items, ((EntryList) obj).items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<SearchResult2> list = this.items;
        // A null list hashes to 0, matching areEqual, which treats two nulls as equal.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.items + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public final List<SearchResult2> getItems() {
        return this.items;
    }
}
