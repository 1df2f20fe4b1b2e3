/*
 * View binding for the web-page screen layout, holding the root LinearLayout with its empty view,
 * toolbar and web view. inflate creates the tree and passes it to bind. bind finds the three
 * children by id and returns them together, or throws for the first one it cannot find.
 */
package app.privacy.ui.binding.app2;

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

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
public final class AppEnv
        implements ViewBinding {

    @NonNull
    public final LinearLayout baseUrl;

    @NonNull
    public final QMUIEmptyView refreshObservable;

    @NonNull
    public final QMUITopBar SUCCESS_CODE;

    @NonNull
    public final QMUIWebView FAILURE_CODE;

    /**
     * emptyView is stored in refreshObservable, toolbar in SUCCESS_CODE and webView in
     * FAILURE_CODE; getRoot returns baseUrl.
     */
    public AppEnv(@NonNull LinearLayout rootView, @NonNull QMUIEmptyView emptyView, @NonNull QMUITopBar toolbar, @NonNull QMUIWebView webView) {
        this.baseUrl = rootView;
        this.refreshObservable = emptyView;
        this.SUCCESS_CODE = toolbar;
        this.FAILURE_CODE = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.baseUrl;
    }

    @NonNull
    public static AppEnv inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppEnv inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually after inflation, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.trm_ui_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppEnv bind(@NonNull View rootView) {
        int id;
        // The lookups are nested in the order emptyView, toolbar, web_view, so the exception names
        // only the first missing one. With the toolbar absent, id becomes R.id.toolbar and
        // web_view is never searched.
        QMUIEmptyView emptyView = rootView.findViewById(R.id.emptyView);
        if (emptyView != null) {
            QMUITopBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                QMUIWebView webView = rootView.findViewById(R.id.web_view);
                if (webView != null) {
                    return new AppEnv((LinearLayout) rootView, emptyView, toolbar, webView);
                }
                id = R.id.web_view;
            } else {
                id = R.id.toolbar;
            }
        } else {
            id = R.id.emptyView;
        }
        // The id's full resource name is appended to the helper's text to form the
        // NullPointerException message; the cast above instead fails with ClassCastException when
        // the root is not a LinearLayout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
