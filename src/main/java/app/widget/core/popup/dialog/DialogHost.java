package app.widget.core.popup.dialog;

import android.view.View;

/**
 * The content of an {@link AppEnv} dialog, inflated from its builder's layout.
 */
public final class DialogHost {
    public final View contentView;

    public DialogHost(View contentView) {
        this.contentView = contentView;
    }
}
