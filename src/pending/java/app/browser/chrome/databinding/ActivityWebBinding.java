/*
 * Gives typed access to a web screen layout: a root LinearLayout holding an empty-state view, a
 * top bar and a web view. inflate builds the tree from the layout id, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up the three children and builds the binding
 * only if all are found; otherwise it throws with the missing id's resource name.
 */
package app.browser.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.browser.chrome.LayoutIds;
import app.browser.chrome.ResourceIds;
import app.ui.dialog.ByteTextHelper;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final QMUIEmptyView emptyView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final QMUITopBar toolbar;
    @NonNull
    public final QMUIWebView webView;

    public ActivityWebBinding(@NonNull LinearLayout linearLayout, @NonNull QMUIEmptyView qMUIEmptyView, @NonNull QMUITopBar qMUITopBar, @NonNull QMUIWebView qMUIWebView) {
        this.rootView = linearLayout;
        this.emptyView = qMUIEmptyView;
        this.toolbar = qMUITopBar;
        this.webView = qMUIWebView;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so that after a null result it still names the
        // missing view; for example, with no toolbar in the tree the exception names
        // ResourceIds.toolbar.
        int i = ResourceIds.emptyView;
        QMUIEmptyView qMUIEmptyView = (QMUIEmptyView) view.findViewById(i);
        if (qMUIEmptyView != null) {
            i = ResourceIds.toolbar;
            QMUITopBar qMUITopBar = (QMUITopBar) view.findViewById(i);
            if (qMUITopBar != null) {
                i = ResourceIds.web_view;
                QMUIWebView qMUIWebView = (QMUIWebView) view.findViewById(i);
                if (qMUIWebView != null) {
                    // The root is cast rather than searched for, so the layout's top element must
                    // be a LinearLayout.
                    return new ActivityWebBinding((LinearLayout) view, qMUIEmptyView, qMUITopBar, qMUIWebView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the inflated root itself; the parent only
        // supplies layout params, and when z is true the root is added to viewGroup below.
        View inflate = layoutInflater.inflate(LayoutIds.cm_base_activity_web, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
