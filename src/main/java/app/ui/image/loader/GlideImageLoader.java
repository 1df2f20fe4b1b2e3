/*
 * Loads an image URL into an ImageView with Glide, optionally adding a placeholder, an error
 * drawable, rounded corners and a circle crop. load and loadFromActivity start a request from a
 * View or a FragmentActivity and route it through loadIntoDefault. loadIntoDefault maps mask bits
 * to -1 or false, and loadInto then applies each option that remains set and starts the load.
 * loadFromActivity returns without loading when CacheLoader.isActivityAlive reports false.
 */
package app.ui.image.loader;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import app.bridge.core.util.CacheLoader;

public final class GlideImageLoader {
	public static final GlideImageLoader INSTANCE = new GlideImageLoader();


	// 静态常量配置
	public static final RequestOptions defaultOptions = RequestOptions.bitmapTransform(new CircleCrop());


	// 按掩码位为未传入的参数填充默认值
	public static void loadDefault(
			GlideImageLoader loader,
			View targetView,
			String url,
			ImageView target,
			int placeholderRes,
			int errorRes,
			int fallbackRes,
			int mask,
			Object unused
	) {
		// Bits 8, 0x10 and 0x20 force placeholder, error and rounding to -1. For example, mask
		// 0x18 keeps only fallbackRes. Lower bits are ignored.
		loader.load(targetView, url, target, (mask & 8) != 0 ? -1 : placeholderRes,
				(mask & 0x10) != 0 ? -1 : errorRes, (mask & 0x20) != 0 ? -1 : fallbackRes);
	}

	// 按掩码位为未传入的参数填充默认值
	public static void loadIntoDefault(
			GlideImageLoader loader,
			RequestBuilder<?> builder,
			ImageView target,
			int placeholder,
			int error,
			int fallback,
			boolean needsCircle,
			int mask,
			Object unused
	) {
		// Bits 4, 8, 0x10 and 0x20 reset placeholder, error, fallback and needsCircle. The mask 32
		// used by both callers clears only needsCircle, since 32 & 4, 32 & 8 and 32 & 0x10 are all
		// 0.
		loader.loadInto(builder, target, (mask & 4) != 0 ? -1 : placeholder, (mask & 8) != 0 ? -1 : error,
				(mask & 0x10) != 0 ? -1 : fallback, (mask & 0x20) != 0 ? false : needsCircle);
	}


	/**
	 * 核心加载方法
	 */
	public final void load(
			View targetView,
			String url,
			ImageView target,
			int placeholderRes,
			int errorRes,
			int fallbackRes
	) {

		RequestBuilder<Drawable> requestBuilder = Glide.with(targetView)
				.load(url);

		// With mask 32, the circle crop is always off for this path, while the three resource
		// values pass through unchanged.
		loadIntoDefault(
				INSTANCE, requestBuilder, target, placeholderRes, errorRes, fallbackRes
		, false, 32, null);
	}
	/*
	 * 配置请求构建器
	 */
	public final void loadInto(RequestBuilder<?> builder,
						  ImageView target,
						  int placeholder,
						  int error,
						  int fallback,
						  boolean needsCircle) {

		// -1 means not set. Any other value, including 0, is handed to Glide as a resource id.
		if (placeholder != -1) builder.placeholder(placeholder);

		if (error != -1) builder.error(error);

		// fallback is not used as a drawable here. Any value other than -1 goes through
		// CacheLoader.dpToPx and becomes the RoundedCorners radius.
		if (fallback != -1) builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(CacheLoader.dpToPx(
				fallback))));

		if (needsCircle) builder.apply(defaultOptions); // 应用默认圆形配置


		// into starts the request and binds its result to target, so every option must be applied
		// before this line.
		builder.into(target);
	}









	/*
	 * Activity生命周期安全加载。
	 */

	public final void loadFromActivity(
			FragmentActivity activity,
			String url,
			ImageView target,
			int placeholder,
			int error,
			int fallback) {

		// Skips the whole load when the activity is reported not alive, so no Glide request is
		// started for it.
		if (!CacheLoader.isActivityAlive(activity)) return;

		RequestBuilder<Drawable> builder = Glide.with(activity)
				.load(url);

		loadIntoDefault(INSTANCE, builder, target, placeholder, error, fallback, false, 32, null); // 默认非圆形配置
	}
}
