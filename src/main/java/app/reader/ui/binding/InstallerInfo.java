/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout with three images, a
 * Lottie animation and several text rows. bind finds fourteen children by ID and passes them, with
 * the root, to the constructor in a fixed order. The constructor stores ten of them twice, once
 * under each @NonNull field name and once under a second set of names. getRoot returns the root.
 * If any child is absent, bind throws a NullPointerException carrying that child's resource name.
 */
package app.reader.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class InstallerInfo implements ViewBinding {
    @NonNull
    public final ConstraintLayout baseUrl;

    @NonNull
    public final ConstraintLayout refreshObservable;

    @NonNull
    public final ImageView SUCCESS_CODE;

    @NonNull
    public final ImageView FAILURE_CODE;

    @NonNull
    public final TextView UNKNOWN_ERROR_CODE;

    @NonNull
    public final TextView NO_CODE;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView findEquity;

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView district;

    @NonNull
    public final TextView onDataChanged;

    // The views by the names the reply row's binder (defPackage.ReplyItemBinder) uses.
    public final TextView nameText;
    public final ImageView bottomBar;
    public final ConstraintLayout contentLayout;
    public final TextView scrollView;
    public final TextView loadingAnimation;
    public final TextView backIcon;
    public final TextView refreshLayout;
    public final ImageView toolbarLayout;
    public final TextView chapterList;
    public final TextView itemHeader;

    /**
     * Parameters bind by position, and bind's local names sit one slot off from these. For
     * example, bind's local refreshObservable (R.id.dt) lands in dt, its dw lands in
     * refreshObservable, and its local email (R.id.xz) lands in UNKNOWN_ERROR_CODE. Resulting
     * sources: refreshObservable dw, SUCCESS_CODE l9, FAILURE_CODE lk, UNKNOWN_ERROR_CODE xz,
     * NO_CODE yx, email z_, findEquity za, company a05, district a0e, onDataChanged a0f.
     */
    public InstallerInfo(@NonNull ConstraintLayout baseUrl, @NonNull ConstraintLayout dt,
            @NonNull ConstraintLayout refreshObservable, @NonNull ImageView kh,
            @NonNull ImageView SUCCESS_CODE, @NonNull ImageView FAILURE_CODE,
            @NonNull LottieAnimationView nv, @NonNull TextView UNKNOWN_ERROR_CODE,
            @NonNull TextView NO_CODE, @NonNull TextView email,
            @NonNull TextView findEquity, @NonNull TextView company, @NonNull TextView district,
            @NonNull TextView onDataChanged, @NonNull View a1r) {
        this.baseUrl = baseUrl;
        // The second names refer to the same view objects, so a change made through either name,
        // such as text or visibility, shows through the other. The pairs are: nameText
        // onDataChanged (a0f), bottomBar FAILURE_CODE (lk), contentLayout refreshObservable (dw),
        // backIcon UNKNOWN_ERROR_CODE (xz), toolbarLayout SUCCESS_CODE (l9), itemHeader NO_CODE
        // (yx), scrollView email, loadingAnimation findEquity, refreshLayout company, chapterList
        // district.
        this.nameText = onDataChanged;
        this.bottomBar = FAILURE_CODE;
        this.contentLayout = refreshObservable;
        this.scrollView = email;
        this.loadingAnimation = findEquity;
        this.backIcon = UNKNOWN_ERROR_CODE;
        this.refreshLayout = company;
        this.toolbarLayout = SUCCESS_CODE;
        this.chapterList = district;
        this.itemHeader = NO_CODE;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
        this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
        this.NO_CODE = NO_CODE;
        this.email = email;
        this.findEquity = findEquity;
        this.company = company;
        this.district = district;
        this.onDataChanged = onDataChanged;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return baseUrl;
    }

    @NonNull
    public static InstallerInfo bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is set before each lookup, so a break reports the one that failed. Every lookup comes
        // before the root cast in the return, so a root of another type fails only after all
        // fourteen children are found.
        missingId: {
            id = R.id.dt;
            ConstraintLayout refreshObservable = rootView.findViewById(R.id.dt);
            if (refreshObservable == null) {
                break missingId;
            }

            id = R.id.dw;
            ConstraintLayout dw = rootView.findViewById(R.id.dw);
            if (dw == null) {
                break missingId;
            }

            id = R.id.kh;
            ImageView SUCCESS_CODE = rootView.findViewById(R.id.kh);
            if (SUCCESS_CODE == null) {
                break missingId;
            }

            id = R.id.l9;
            ImageView FAILURE_CODE = rootView.findViewById(R.id.l9);
            if (FAILURE_CODE == null) {
                break missingId;
            }

            id = R.id.lk;
            ImageView UNKNOWN_ERROR_CODE = rootView.findViewById(R.id.lk);
            if (UNKNOWN_ERROR_CODE == null) {
                break missingId;
            }

            // The local NO_CODE holds the LottieAnimationView at nv and goes into the
            // constructor's nv parameter, not into the NO_CODE field.
            id = R.id.nv;
            LottieAnimationView NO_CODE = rootView.findViewById(R.id.nv);
            if (NO_CODE == null) {
                break missingId;
            }

            id = R.id.xz;
            TextView email = rootView.findViewById(R.id.xz);
            if (email == null) {
                break missingId;
            }

            id = R.id.yx;
            TextView findEquity = rootView.findViewById(R.id.yx);
            if (findEquity == null) {
                break missingId;
            }

            id = R.id.z_;
            TextView company = rootView.findViewById(R.id.z_);
            if (company == null) {
                break missingId;
            }

            id = R.id.za;
            TextView district = rootView.findViewById(R.id.za);
            if (district == null) {
                break missingId;
            }

            id = R.id.a05;
            TextView onDataChanged = rootView.findViewById(R.id.a05);
            if (onDataChanged == null) {
                break missingId;
            }

            id = R.id.a0e;
            TextView a0e = rootView.findViewById(R.id.a0e);
            if (a0e == null) {
                break missingId;
            }

            id = R.id.a0f;
            TextView a0f = rootView.findViewById(R.id.a0f);
            if (a0f == null) {
                break missingId;
            }

            id = R.id.a1r;
            View a1r = rootView.findViewById(R.id.a1r);
            if (a1r == null) {
                break missingId;
            }

            return new InstallerInfo((ConstraintLayout) rootView, refreshObservable, dw, SUCCESS_CODE, FAILURE_CODE, UNKNOWN_ERROR_CODE, NO_CODE, email, findEquity, company, district, onDataChanged, a0e, a0f, a1r);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
