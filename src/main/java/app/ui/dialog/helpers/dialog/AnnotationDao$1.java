/*
 * Wraps SyncBridge.inflate in a three-argument function object, so it can be passed wherever a
 * Function3 taking an inflater, a parent and an attach flag is expected. A shared INSTANCE is
 * exposed so no new objects are needed.
 */
package app.ui.dialog.helpers.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.SyncBridge;
import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AnnotationDao$1 extends FunctionReferenceImpl implements Function3 {

	public static final AnnotationDao$1 INSTANCE = new AnnotationDao$1();

	@Override
	public Object invoke(Object inflater, Object parent, Object attach) {
		// Unboxes the attach flag, so a null or non-Boolean third argument throws before any
		// inflation happens.
		return inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attach).booleanValue());
	}

	public final SyncBridge inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return SyncBridge.inflate(inflater, parent, attachToParent);
	}

	public AnnotationDao$1() {
		// Arity 3 matches invoke's three parameters. The two texts built by ByteTextHelper are the
		// referenced member's name and signature, and the final 0 is passed through as the flags
		// value.
		super(3, SyncBridge.class, ByteTextHelper.toText(new byte[] { -53, 10, -86, 2, 90, 0, -42, 19, -32, 63, 85 }, new byte[] { -103, 103 }), ByteTextHelper.toText(new byte[] { 9, -44, 40, 96, 9, -12, 41, -105, -87, 66, 67, 126, 51 }, new byte[] { 76, -33 }), 0);
	}
}
