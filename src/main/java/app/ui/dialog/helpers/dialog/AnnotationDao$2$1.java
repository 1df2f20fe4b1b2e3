/*
 * When invoked with no arguments, clears the search history of the AnnotationDao's tab fragment,
 * if it has one. It then hides the refreshObservable view of the binding returned by
 * AnnotationDao.instance.
 */
package app.ui.dialog.helpers.dialog;

import app.bridge.core.util.ViewUtils;
import app.novel.reader.init.MainTabFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnnotationDao$2$1 extends Lambda implements Function0 {
	public final AnnotationDao annotationDao;

	public final void refreshTab() {
		MainTabFragment mainTabFragment = this.annotationDao.getTabFragment();
		// getTabFragment may return null, and the hide step still runs in that case.
		if (mainTabFragment != null) {
			mainTabFragment.clearSearchHistory();
		}
		ViewUtils.hide(AnnotationDao.instance(this.annotationDao).refreshObservable);
	}

	@Override
	public Object invoke() {
		this.refreshTab();
		return Unit.INSTANCE;
	}

	public AnnotationDao$2$1(AnnotationDao annotationDao) {
		super(0);
		this.annotationDao = annotationDao;
	}
}
