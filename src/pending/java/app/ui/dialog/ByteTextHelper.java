package app.ui.dialog;

import app.text.codec.base.impl.ImageLoaderCore;

public final class ByteTextHelper {
	public static final ImageLoaderCore helper = new ImageLoaderCore();

	public static String toText(byte[] encrypted, byte[] keyData) {
		return helper.toText(encrypted, keyData);
	}
}
