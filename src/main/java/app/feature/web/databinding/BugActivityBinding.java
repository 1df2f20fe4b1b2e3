/*
 * View binding for the cm_vip_bug_activity_layout layout, whose root is a FrameLayout holding a
 * FragmentContainerView. inflate creates the view tree and hands it to bind, which looks up the
 * child by id and builds the binding, or throws a NullPointerException naming the child when it is
 * missing. The root and container fields refer to the same FrameLayout object.
 */
package app.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import app.ui.dialog.ByteTextHelper;

public final class BugActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public BugActivityBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BugActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BugActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root itself rather than the parent;
        // attaching, when asked for, is done explicitly below so bind always gets the layout root.
        View root = inflater.inflate(R.layout.cm_vip_bug_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BugActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast without a check, so a layout whose root is not a FrameLayout fails
            // here with ClassCastException before any lookup.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer != null) {
                return new BugActivityBinding((FrameLayout) rootView, container, fragmentContainer);
            }
            break missingId;
        }
        // After the break, id still holds the id that was not found, so the exception message ends
        // with the missing view's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
