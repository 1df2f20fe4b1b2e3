/*
 * View binding for the cm_vip_bug_activity layout's sibling cm_vip_refund_h5_activity, with a
 * RelativeLayout root. inflate builds the view tree and passes it to bind, which finds four
 * required children in a fixed order: the WhiteProgressBar, the title bar (bound through
 * TitleBarBinding), the loading TextView and the web container. The first one missing ends the
 * search and is reported by resource name in a NullPointerException. Only the root and web
 * container are kept as fields.
 */
package app.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilaria.lazyprofit.view.WhiteProgressBar;

import app.browser.chrome.LayoutIds;
import app.browser.chrome.ResourceIds;
import app.ui.dialog.ByteTextHelper;

public final class RefundH5Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout webContainer;

    public RefundH5Binding(@NonNull RelativeLayout root,
            @NonNull WhiteProgressBar circleProgressBar, @NonNull TitleBarBinding titleBarLayout,
            @NonNull TextView tvLoading, @NonNull RelativeLayout webContainer) {
        this.root = root;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefundH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root rather than the parent; attaching happens
        // below only when requested.
        View root = inflater.inflate(LayoutIds.cm_vip_refund_h5_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundH5Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.circle_progress_bar;
            WhiteProgressBar circleProgressBar = rootView.findViewById(id);
            if (circleProgressBar != null) {
                id = ResourceIds.title_bar_layout;
                View titleBarLayout = rootView.findViewById(id);
                if (titleBarLayout != null) {
                    // The nested binding runs its own lookups and throws its own
                    // NullPointerException if a title bar child is missing, before the later
                    // checks here are reached.
                    TitleBarBinding binding_titleBarLayout = TitleBarBinding.bind(titleBarLayout);
                    id = ResourceIds.tv_loading;
                    TextView tvLoading = rootView.findViewById(id);
                    if (tvLoading != null) {
                        id = ResourceIds.web_container;
                        RelativeLayout webContainer = rootView.findViewById(id);
                        if (webContainer != null) {
                            return new RefundH5Binding((RelativeLayout) rootView, circleProgressBar, binding_titleBarLayout, tvLoading, webContainer);
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the last id tried; for example, if tv_loading is absent it is
        // ResourceIds.tv_loading, so that name appears in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
