package app.ui.dialog.helpers.dialog;

import app.ui.dialog.ByteTextHelper;

import KeyStrings.runtime.CoroutineIntrinsics.Function2;
import KeyStrings.runtime.Continuation.MessageFormatter;
import KeyStrings.runtime.Continuation.LambdaBase;

public final class AnnotationDao$3$1_ extends LambdaBase implements Function2 {
	public final int index;

	@Override
	public Object invoke(Object item, Object position) {
		return this.handle(item, ((Number)position).intValue());
	}

	public final Integer handle(Object item, int i) {
		MessageFormatter.send(item, ByteTextHelper.toText(new byte[] { 41, -58, 27, 6, 5, -10, 34, -75, 108 }, new byte[] { 75, -90 }));
		return this.index;
	}

	public AnnotationDao$3$1_(int i) {
		super(2);
		this.index = i;
	}
}
