/*
 * Routes result-page requests. Each open method logs a fixed key and hands over to
 * DebugConfig.INSTANCE, and the two listener variants pass their listener along. reset clears both
 * listeners by passing null to the same two calls. show passes its thirteen arguments unchanged to
 * VipBuyNavigator.start, and show$default fills in omitted arguments from a bit mask before
 * calling show.
 */
package app.browser.chrome;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import java.util.HashMap;

import app.browser.chrome.callback.ResultListener;
import app.core.log.state.Logger;
import vip.purchase.core.navigate.VipBuyNavigator;
import app.ui.dialog.ByteTextHelper;

public final class ResultRouter {
	/**
	 * Computed once when the class loads; each open method logs it as the second argument to
	 * Logger.log.
	 */
	public static final String routeKey = ByteTextHelper.toText(new byte[]{}, new byte[]{});
	public final void openResults(){
		Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}),routeKey);
		DebugConfig.INSTANCE.trackOpen();
	}
	public final void openWithResult(ResultListener listener){
		Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}),routeKey);
		DebugConfig.INSTANCE.trackResult(listener);
	}
	public final void openWithCode(ResultListener listener){
		Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}),routeKey);
		DebugConfig.INSTANCE.trackCode(listener);
	}
	// Forgets the result pages' listeners that openWithResult and openWithCode kept
	public final void reset(){
		DebugConfig.INSTANCE.trackResult(null);
		DebugConfig.INSTANCE.trackCode(null);
	}
	/**
	 * Each set bit from 1 to 12 replaces one argument with its default, in parameter order
	 * starting at title: null for objects and -1 for code. Bit 0 and opt are not read, and the
	 * call goes to the given router.
	 */
	public static void show$default(
			ResultRouter router,
			Context context,
			String title,
			String message,
			String subtitle,
			int code,
			String resultType,
			Integer iconRes,
			ResultCode resultCode,
			Float scale,
			Integer style,
			HashMap extraMapString,
			String arg12,
			Bundle navOptions,
			int mask,
			Object opt
	) {
    if ((mask & (1 << 1)) != 0) title = null;
    if ((mask & (1 << 2)) != 0) message = null;
    if ((mask & (1 << 3)) != 0) subtitle = null;
    // Example: mask 0x12 sets bits 1 and 4, so title becomes null and code becomes -1 while the
    // rest pass through.
    if ((mask & (1 << 4)) != 0) code = -1;
    if ((mask & (1 << 5)) != 0) resultType = null;
    if ((mask & (1 << 6)) != 0) iconRes = null;
    if ((mask & (1 << 7)) != 0) resultCode = null;
    if ((mask & (1 << 8)) != 0) scale = null;
    if ((mask & (1 << 9)) != 0) style = null;
    if ((mask & (1 << 10)) != 0) extraMapString = null;
    if ((mask & (1 << 11)) != 0) arg12 = null;
    if ((mask & (1 << 12)) != 0) navOptions = null;
    router.show(
        context,
        title,
        message,
        subtitle,
        code,
        resultType,
        iconRes,
        resultCode,
        scale,
        style,
        extraMapString,
        arg12,
        navOptions
    );
	}
	public final void show(
			Context context,
			String title,
			String message,
			String subtitle,
			int code,
			String resultType,
			@DrawableRes Integer iconRes,
			ResultCode resultCode,
			Float scale,
			@StyleRes Integer style,
			HashMap<String, String> extraMapString,
			String arg12,
			Bundle navOptions
	) {
		VipBuyNavigator.start(
				context,
				title,
				message,
				subtitle,
				code,
				resultType,
				iconRes,
				resultCode,
				scale,
				style,
				extraMapString,
				arg12,
				navOptions
		);
	}
}
