/*
 * Holds one ContextWrapper as a small value object whose equality, hash code and text form all
 * depend only on that context.
 */
package app.player.service.playback.handler;

import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.ByteTextHelper;

public final class AnnotationDao {
    public final ContextWrapper context;

    public AnnotationDao(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotationDao)) {
            return false;
        }
        AnnotationDao annotationDao = (AnnotationDao) other;
        // Intrinsics.areEqual compares null-safely and then by the context's own equals, so two
        // instances holding equal contexts count as equal.
        if (!Intrinsics.areEqual(this.context, annotationDao.context)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the context, matching equals, so equal instances share a hash code.
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        // The context's text is placed between a prefix built by ByteTextHelper and a closing
        // parenthesis.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.context + ")";
    }
}
