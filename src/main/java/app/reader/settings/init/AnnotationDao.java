/*
 * A view model adding nothing to BaseViewModel beyond passing the Application up.
 */
package app.reader.settings.init;

import android.app.Application;

import app.reader.settings.dialog.BaseViewModel;

public final class AnnotationDao extends BaseViewModel {
    public AnnotationDao(Application application) {
        super(application);
    }
}
