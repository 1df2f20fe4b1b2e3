/*
 * A view model with no state or behavior of its own beyond BaseViewModel.
 */
package app.reader.settings.init;

import android.app.Application;

import app.reader.settings.dialog.BaseViewModel;

public final class ActionCallback4 extends BaseViewModel {

    public ActionCallback4(Application application) {
        super(application);
    }
}
