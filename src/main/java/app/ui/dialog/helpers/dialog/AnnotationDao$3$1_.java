/*
 * A two-argument function that ignores the position and returns the index fixed at construction,
 * so every item maps to the same Integer.
 */
package app.ui.dialog.helpers.dialog;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnotationDao$3$1_ extends Lambda implements Function2 {
	public final int index;

	@Override
	public Object invoke(Object item, Object position) {
		return this.handle(item, ((Number)position).intValue());
	}

	public final Integer handle(Object item, int i) {
		// A null item throws before returning. For example, built with 5, handle("a", 0) and
		// handle("b", 9) both yield 5.
		Intrinsics.checkNotNullParameter(item, ByteTextHelper.toText(new byte[] { 41, -58, 27, 6, 5, -10, 34, -75, 108 }, new byte[] { 75, -90 }));
		return this.index;
	}

	public AnnotationDao$3$1_(int i) {
		super(2);
		this.index = i;
	}
}
