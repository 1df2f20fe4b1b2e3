package app.widget.core.popup.dialog;

import android.widget.LinearLayout;

/**
 * The column of an {@link AppEnv} dialog that holds its header, content and footer.
 */
public final class DialogViewHolder {
    public final LinearLayout root;

    public DialogViewHolder(LinearLayout root) {
        this.root = root;
    }
}
