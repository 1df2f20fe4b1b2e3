/*
 * Wraps FileOpener.inflate as a three-argument Kotlin function object. Code that expects a
 * Function3 of inflater, parent group and attach flag can then build a FileOpener binding through
 * the shared epub instance.
 */
package app.ui.dialog.reader.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.binding.FileOpener;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to FileOpener.inflate
public final class FileOpenerInflater extends FunctionReferenceImpl
        implements Function3 {
    public static final FileOpenerInflater epub = new FileOpenerInflater();

    @Override
    public Object invoke(Object inflater, Object group, Object attachToParent) {
        // Unboxes the untyped arguments. A null or non-Boolean third argument throws here instead
        // of defaulting to false.
        return invoke((LayoutInflater) inflater, (ViewGroup) group, ((Boolean) attachToParent).booleanValue());
    }

    public final FileOpener invoke(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return FileOpener.inflate(inflater, group, attachToParent);
    }

    public FileOpenerInflater() {
        // Arity 3 matches the three parameters of the typed invoke, and the owner class is
        // FileOpener.
        super(3, FileOpener.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }
}
