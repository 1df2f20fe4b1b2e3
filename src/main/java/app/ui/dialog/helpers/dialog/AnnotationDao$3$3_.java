/*
 * Handles a tap on a keyword row. It reads the row's model as a String keyword, reports an event
 * through FragmentDialogs, then asks the host activity, cast to SearchActivity, to search for that
 * keyword. The stored AnnotationDao is used as a Fragment to reach that activity.
 */
package app.ui.dialog.helpers.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import defPackage.SearchActivity;

import com.drake.brv.BindingAdapter;
import app.ui.dialog.ByteTextHelper;
import app.monitor.lifecycle.report.FragmentDialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnnotationDao$3$3_ extends Lambda implements Function2 {
	public final AnnotationDao annotationDao;

	@Override
	public Object invoke(Object holder, Object position) {
		this.handle((BindingAdapter.BindingViewHolder)holder, ((Number)position).intValue());
		return Unit.INSTANCE;
	}

	public final void handle(BindingAdapter.BindingViewHolder holder, int position) {
		Object item = holder.getModel();
		Fragment fragment = this.annotationDao;
		// The cast comes before the report, so a non-String model throws ClassCastException and
		// nothing is reported.
		String keyword = (String)item;
		// Only the first argument is supplied. Mask 254 sets bits one to seven, so every later
		// parameter takes its default value.
		FragmentDialogs.report$default(ByteTextHelper.toText(new byte[] { 22, -18, 6, -90, -23, -116 }, new byte[] { 99, -125 }), null, null, null, null, null, null, 0L, 254, null);
		FragmentActivity fragmentActivity = fragment.getActivity();
		if (fragmentActivity != null) {
			// Mask 1 marks the first parameter as defaulted, so the 0 passed there is ignored and
			// only the keyword is used.
			SearchActivity.search$default((SearchActivity)fragmentActivity, 0, keyword, 1, null);
			return;
		}
		// With no attached activity, the handler throws instead of silently skipping the search.
		throw new NullPointerException(ByteTextHelper.toText(new byte[] { -31, 75, -107, 32, -2, -13, -31, 75, -85, 4, 31, -19, 45, -38, -42, 111, -127, 76, -98, 17, -12, -63, -66, 104, -5, 93, -24, 98, -69, -40, -18, 55, -56, 19, -35, 7, -2, -64, -28, 42, -12, 75, -101, 32, -1, -7, -51, 107, -83, 80, -24, 121, -77, -110, -6, 58, -54 }, new byte[] { -94, 124 }));
	}

	public AnnotationDao$3$3_(AnnotationDao annotationDao) {
		super(2);
		this.annotationDao = annotationDao;
	}
}
