package app.web.util.popup;

import androidx.fragment.app.FragmentActivity;

/** The app's popup over the VIP page, shown once the page has almost loaded (registered with the SDK's AppContext). */
public interface PopupHandler {
    void show(FragmentActivity activity);
}
