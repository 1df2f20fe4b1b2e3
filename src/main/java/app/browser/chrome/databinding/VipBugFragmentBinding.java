/*
 * Gives typed access to the views of one layout so callers reach them without repeated lookups.
 * inflate builds the view tree from the layout resource, optionally attaches it to a parent and
 * hands the new root to bind. bind looks up each child id in turn and builds the binding only if
 * every lookup succeeds; otherwise it throws an exception naming the first id it could not find.
 * The resulting object just holds fixed references and does no further work.
 */
package app.browser.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.teltavik.fread.R;
import app.ui.dialog.ByteTextHelper;

/**
 * Instances are immutable holders: every field is final and is set once from views that bind found
 * under the root, or from the root itself.
 */
public final class VipBugFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout loadFailLayout;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final LottieAnimationView lottie;
    /**
     * This is the view passed to bind, cast rather than looked up, so the layout's top element
     * must be a ConstraintLayout or the cast throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvByHand;
    @NonNull
    public final TextView tvCropFailedTitle;
    @NonNull
    public final AppCompatTextView txtLoading;
    @NonNull
    public final AppCompatTextView txtLoadingCancel;
    @NonNull
    public final RelativeLayout webContainer;

    /**
     * Arguments arrive in the order bind finds them and are mapped to fields by position, so
     * tvCropFailedTitle takes the third TextView argument and tvByHand the first.
     */
    public VipBugFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull RelativeLayout relativeLayout) {
        this.rootView = constraintLayout;
        this.closeIcon = imageView;
        this.loadFailLayout = frameLayout;
        this.loadingLayout = constraintLayout2;
        this.lottie = lottieAnimationView;
        this.tvByHand = textView;
        this.tvCropFailedTitle = textView3;
        this.txtLoading = appCompatTextView;
        this.txtLoadingCancel = appCompatTextView2;
        this.webContainer = relativeLayout;
    }

    @NonNull
    public static VipBugFragmentBinding bind(@NonNull View view) {
        // i holds the id being looked up and is reassigned before each findViewById, so when a
        // lookup returns null and control falls out of the nested ifs, i still names the missing
        // view; for example, if tv_by_hand is absent, i is left at R.id.tv_by_hand and the
        // exception below names that resource.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.iv_crop_failed_icon;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.load_fail_layout;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                if (frameLayout != null) {
                    i = R.id.loading_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                    if (constraintLayout != null) {
                        i = R.id.lottie;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
                        if (lottieAnimationView != null) {
                            i = R.id.lyt_loading;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(i);
                            if (linearLayoutCompat != null) {
                                i = R.id.tv_by_hand;
                                TextView textView = (TextView) view.findViewById(i);
                                if (textView != null) {
                                    i = R.id.tv_crop_failed_desc;
                                    TextView textView2 = (TextView) view.findViewById(i);
                                    if (textView2 != null) {
                                        i = R.id.tv_crop_failed_title;
                                        TextView textView3 = (TextView) view.findViewById(i);
                                        if (textView3 != null) {
                                            i = R.id.tv_to_indicate;
                                            TextView textView4 = (TextView) view.findViewById(i);
                                            if (textView4 != null) {
                                                i = R.id.txt_loading;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                                                if (appCompatTextView != null) {
                                                    i = R.id.txt_loading_cancel;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
                                                    if (appCompatTextView2 != null) {
                                                        i = R.id.web_container;
                                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                                        if (relativeLayout != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null; any single null skips this return and
                                                            // falls through to the exception.
                                                            return new VipBugFragmentBinding((ConstraintLayout) view, imageView, imageView2, frameLayout, constraintLayout, lottieAnimationView, linearLayoutCompat, textView, textView2, textView3, textView4, appCompatTextView, appCompatTextView2, relativeLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResources().getResourceName turns the failing id into its full resource name so the
        // error identifies exactly which view was absent from the tree.
        String resourceName = view.getResources().getResourceName(i);
        // A fixed prefix is joined with the resource name, and the failure is reported as
        // NullPointerException because a view this binding requires was not found.
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @NonNull
    public static VipBugFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view is inflated without a parent, so it gets no parent layout params and the caller
        // must attach getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipBugFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // params, and inflate then returns the new root itself rather than the parent, which is
        // what bind needs.
        View inflate = layoutInflater.inflate(R.layout.cm_vip_bug_fragment_layout, viewGroup, false);
        // When z is true the root is added to viewGroup here, so viewGroup must be non-null in
        // that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
