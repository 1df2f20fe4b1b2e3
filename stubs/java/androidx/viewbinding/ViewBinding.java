package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding.ViewBinding (served by no registry here): a binding hands out its root view. */
public interface ViewBinding {
    View getRoot();
}
