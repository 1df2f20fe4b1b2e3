/*
 * A view model that only passes the application on to BaseViewModel.
 */
package app.ui.dialog.init;

import android.app.Application;

import app.reader.settings.dialog.BaseViewModel;

public final class CategoryDao extends BaseViewModel {
    public CategoryDao(Application application) {
        super(application);
    }
}
