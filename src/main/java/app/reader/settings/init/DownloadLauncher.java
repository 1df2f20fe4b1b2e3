/*
 * A view model that adds nothing beyond constructing its base class with the application.
 */
package app.reader.settings.init;

import android.app.Application;

import app.reader.settings.dialog.BaseViewModel;

public final class DownloadLauncher extends BaseViewModel {
    public DownloadLauncher(Application application) {
        super(application);
    }
}
