/*
 * A function of item and position that discards the position and always answers with the index
 * captured in its constructor.
 */
package app.ui.dialog.helpers.dialog;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnotationDao$3$2_ extends Lambda implements Function2 {
	public final int index;

	@Override
	public Object invoke(Object item, Object position) {
		return this.handle(item, ((Number)position).intValue());
	}

	public final Integer handle(Object item, int i) {
		// Rejects a null item with an exception. Otherwise, built with 2, any call such as
		// handle(x, 7) returns 2.
		Intrinsics.checkNotNullParameter(item, ByteTextHelper.toText(new byte[] { -121, 60, -53, 87, -107, -118, -8, -29, 71 }, new byte[] { -23, 80 }));
		return this.index;
	}

	public AnnotationDao$3$2_(int i) {
		super(2);
		this.index = i;
	}
}
