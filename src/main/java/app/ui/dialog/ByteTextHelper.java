/*
 * Sends every text-producing call through one shared ImageLoaderCore. Each public static method
 * passes its two byte arrays unchanged to toText, which forwards them to the static helper
 * instance and returns that String. The methods differ only in name, so any of them gives the same
 * result for the same arrays. What happens on null or mismatched arrays is decided entirely by
 * ImageLoaderCore.toText.
 */
package app.ui.dialog;

import app.text.codec.base.impl.ImageLoaderCore;

public final class ByteTextHelper {
	/**
	 * Created once when the class loads and shared by every call, so any state it holds is shared
	 * by all callers.
	 */
	public static final ImageLoaderCore helper = new ImageLoaderCore();

	public static String toText(byte[] encrypted, byte[] keyData) {
		return helper.toText(encrypted, keyData);
	}

	// The same decoding under the names that callers use

	public static String decode(byte[] encrypted, byte[] keyData) {
		// Every alias below calls toText rather than helper directly, so changing toText changes
		// all of them at once.
		return toText(encrypted, keyData);
	}

	public static String decrypt(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String decodeToLaunchText(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String loadText(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String getText(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String format(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String build(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String helper(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String size(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String getCanvasSize(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String byteToTest(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}

	public static String convertToUrlPath(byte[] encrypted, byte[] keyData) {
		return toText(encrypted, keyData);
	}
}
