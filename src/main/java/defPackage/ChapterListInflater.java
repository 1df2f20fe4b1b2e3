/*
 * Adapts ChapterListBinding.inflate into a one-argument Kotlin function, so code that expects a
 * Function1 can build the binding from a LayoutInflater. The single shared INSTANCE serves every
 * call.
 */
package defPackage;

import android.view.LayoutInflater;

import app.ui.binding.ChapterListBinding;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to ChapterListBinding's inflate method, used to create the activity's view binding.
public final class ChapterListInflater extends FunctionReferenceImpl implements Function1 {
    public static final ChapterListInflater INSTANCE = new ChapterListInflater();

    @Override
    public final ChapterListBinding invoke(Object layoutInflater) {
        // The argument must be a LayoutInflater. Any other type fails this cast with a
        // ClassCastException.
        return ChapterListBinding.inflate((LayoutInflater) layoutInflater);
    }

    public ChapterListInflater() {
        super(1, ChapterListBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
    }

}
