/*
 * Binds the view tree of layout c1 to typed fields: a CoordinatorLayout root holding a banner with
 * a circle indicator, four ConstraintLayout panels, a RecyclerView, a Lottie animation, an edit
 * bar and several text and image views. inflate builds the tree and hands its root to bind. bind
 * looks up each child by resource ID in a fixed order and passes them, with the root, by position
 * to the constructor, which keeps the ones named as fields. getRoot hands back that root. If any
 * looked-up child is absent, bind throws instead of returning a partly filled holder, so every
 * stored field is non-null.
 */
package app.reader.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.ui.dialog.ByteTextHelper;

public final class CoinViewModel2 implements ViewBinding {
    /**
     * The root view given to bind, not one of its children; getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout baseUrl;

    /**
     * Found under R.id.c3, the first lookup in bind.
     */
    @NonNull
    public final Banner banner;

    /**
     * Taken from R.id.dk; this panel and the next three come from dk, dl, dq and dv, in that
     * order.
     */
    @NonNull
    public final ConstraintLayout bannerLoading;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final ConstraintLayout errorView;

    @NonNull
    public final ConstraintLayout shelfLoading;

    /**
     * Taken from R.id.k1, which bind looks up right after the four panels.
     */
    @NonNull
    public final CircleIndicator indicator;

    /**
     * Taken from R.id.lt, the fourth ImageView lookup, after l4, l7 and ll.
     */
    @NonNull
    public final ImageView ivRefresh;

    /**
     * Taken from R.id.n4. tvEdit below comes from R.id.n5, also a LinearLayout, so the compiler
     * would not catch a swap of the two in bind or in the constructor.
     */
    @NonNull
    public final LinearLayout editBar;

    @NonNull
    public final LinearLayout tvEdit;

    /**
     * Taken from R.id.nw; recyclerView below comes from R.id.sl.
     */
    @NonNull
    public final LottieAnimationView storeEntry;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Taken from R.id.y2, and tvDelete from R.id.y9; both are TextViews, so their order in the
     * constructor call decides which field gets which view.
     */
    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvDelete;

    /**
     * Arguments must arrive in the order bind passes them. Each field is assigned from the
     * parameter of the same name, so the parameter list, the call in bind and these assignments
     * have to change together.
     */
    public CoinViewModel2(@NonNull CoordinatorLayout baseUrl,
            @NonNull Banner banner, @NonNull ConstraintLayout bannerLoading,
            @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout errorView,
            @NonNull ConstraintLayout shelfLoading, @NonNull CircleIndicator indicator,
            @NonNull View kp, @NonNull View kq, @NonNull View kr, @NonNull View ks, @NonNull View kt,
            @NonNull View ku, @NonNull ImageView l4, @NonNull ImageView l7, @NonNull ImageView ll,
            @NonNull ImageView ivRefresh, @NonNull LinearLayout editBar,
            @NonNull LinearLayout tvEdit, @NonNull LottieAnimationView storeEntry,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvComplete,
            @NonNull TextView tvDelete, @NonNull TextView ye, @NonNull TextView tvEmpty,
            @NonNull TextView z3, @NonNull TextView zk, @NonNull TextView a01, @NonNull View a14,
            @NonNull View a15, @NonNull View a16, @NonNull View a17, @NonNull View a18,
            @NonNull View a19, @NonNull View a1_, @NonNull View a1a, @NonNull View a1b,
            @NonNull View a1c, @NonNull View a1d, @NonNull View a1e, @NonNull View a1f,
            @NonNull View a1g, @NonNull View a1h, @NonNull View a1i) {
        this.baseUrl = baseUrl;
        this.banner = banner;
        this.bannerLoading = bannerLoading;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.shelfLoading = shelfLoading;
        this.indicator = indicator;
        this.ivRefresh = ivRefresh;
        this.editBar = editBar;
        this.tvEdit = tvEdit;
        this.storeEntry = storeEntry;
        this.recyclerView = recyclerView;
        this.tvComplete = tvComplete;
        this.tvDelete = tvDelete;
    }

    /**
     * Returns the same object bind received, cast to CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return baseUrl;
    }

    /**
     * Requires a root whose subtree holds 43 views with the IDs below; findViewById searches the
     * root and all its descendants, so each view may sit at any depth. Each call looks everything
     * up again and builds a new holder. The root is cast to CoordinatorLayout only at the end, so
     * a missing child is reported before a root of another type, which fails with
     * ClassCastException.
     */
    @NonNull
    public static CoinViewModel2 bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Leaving this block through break skips the return and falls through to the throw.
        // Because id is set before each lookup, at that point it holds the ID that failed: if c3,
        // dk and dl exist but dq does not, id equals R.id.dq.
        missingId: {
            id = R.id.c3;
            // findViewById infers its target type from the variable, so a view at c3 that is not a
            // Banner fails here with ClassCastException rather than through the null check.
            Banner banner = rootView.findViewById(R.id.c3);
            if (banner == null) {
                break missingId;
            }

            id = R.id.dk;
            ConstraintLayout dk = rootView.findViewById(R.id.dk);
            if (dk == null) {
                break missingId;
            }

            id = R.id.dl;
            ConstraintLayout dl = rootView.findViewById(R.id.dl);
            if (dl == null) {
                break missingId;
            }

            id = R.id.dq;
            ConstraintLayout dq = rootView.findViewById(R.id.dq);
            if (dq == null) {
                break missingId;
            }

            id = R.id.dv;
            ConstraintLayout dv = rootView.findViewById(R.id.dv);
            if (dv == null) {
                break missingId;
            }

            id = R.id.k1;
            CircleIndicator k1 = rootView.findViewById(R.id.k1);
            if (k1 == null) {
                break missingId;
            }

            // kp through ku are looked up as plain View, so a widget of any type passes; only
            // their presence is checked.
            id = R.id.kp;
            View kp = rootView.findViewById(R.id.kp);
            if (kp == null) {
                break missingId;
            }

            id = R.id.kq;
            View kq = rootView.findViewById(R.id.kq);
            if (kq == null) {
                break missingId;
            }

            id = R.id.kr;
            View kr = rootView.findViewById(R.id.kr);
            if (kr == null) {
                break missingId;
            }

            id = R.id.ks;
            View ks = rootView.findViewById(R.id.ks);
            if (ks == null) {
                break missingId;
            }

            id = R.id.kt;
            View kt = rootView.findViewById(R.id.kt);
            if (kt == null) {
                break missingId;
            }

            id = R.id.ku;
            View ku = rootView.findViewById(R.id.ku);
            if (ku == null) {
                break missingId;
            }

            id = R.id.l4;
            ImageView l4 = rootView.findViewById(R.id.l4);
            if (l4 == null) {
                break missingId;
            }

            id = R.id.l7;
            ImageView l7 = rootView.findViewById(R.id.l7);
            if (l7 == null) {
                break missingId;
            }

            id = R.id.ll;
            ImageView ll = rootView.findViewById(R.id.ll);
            if (ll == null) {
                break missingId;
            }

            // lt is the view that becomes ivRefresh.
            id = R.id.lt;
            ImageView lt = rootView.findViewById(R.id.lt);
            if (lt == null) {
                break missingId;
            }

            id = R.id.n4;
            LinearLayout n4 = rootView.findViewById(R.id.n4);
            if (n4 == null) {
                break missingId;
            }

            id = R.id.n5;
            LinearLayout n5 = rootView.findViewById(R.id.n5);
            if (n5 == null) {
                break missingId;
            }

            id = R.id.nw;
            LottieAnimationView nw = rootView.findViewById(R.id.nw);
            if (nw == null) {
                break missingId;
            }

            id = R.id.sl;
            RecyclerView sl = rootView.findViewById(R.id.sl);
            if (sl == null) {
                break missingId;
            }

            id = R.id.y2;
            TextView y2 = rootView.findViewById(R.id.y2);
            if (y2 == null) {
                break missingId;
            }

            id = R.id.y9;
            TextView y9 = rootView.findViewById(R.id.y9);
            if (y9 == null) {
                break missingId;
            }

            id = R.id.ye;
            TextView ye = rootView.findViewById(R.id.ye);
            if (ye == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.z3;
            TextView z3 = rootView.findViewById(R.id.z3);
            if (z3 == null) {
                break missingId;
            }

            id = R.id.zk;
            TextView zk = rootView.findViewById(R.id.zk);
            if (zk == null) {
                break missingId;
            }

            id = R.id.a01;
            TextView a01 = rootView.findViewById(R.id.a01);
            if (a01 == null) {
                break missingId;
            }

            // A run of sixteen plain View lookups, a14 to a1i, follows; like kp to ku, they are
            // only checked for presence before going to the constructor.
            id = R.id.a14;
            View a14 = rootView.findViewById(R.id.a14);
            if (a14 == null) {
                break missingId;
            }

            id = R.id.a15;
            View a15 = rootView.findViewById(R.id.a15);
            if (a15 == null) {
                break missingId;
            }

            id = R.id.a16;
            View a16 = rootView.findViewById(R.id.a16);
            if (a16 == null) {
                break missingId;
            }

            id = R.id.a17;
            View a17 = rootView.findViewById(R.id.a17);
            if (a17 == null) {
                break missingId;
            }

            id = R.id.a18;
            View a18 = rootView.findViewById(R.id.a18);
            if (a18 == null) {
                break missingId;
            }

            id = R.id.a19;
            View a19 = rootView.findViewById(R.id.a19);
            if (a19 == null) {
                break missingId;
            }

            id = R.id.a1_;
            View a1_ = rootView.findViewById(R.id.a1_);
            if (a1_ == null) {
                break missingId;
            }

            id = R.id.a1a;
            View a1a = rootView.findViewById(R.id.a1a);
            if (a1a == null) {
                break missingId;
            }

            id = R.id.a1b;
            View a1b = rootView.findViewById(R.id.a1b);
            if (a1b == null) {
                break missingId;
            }

            id = R.id.a1c;
            View a1c = rootView.findViewById(R.id.a1c);
            if (a1c == null) {
                break missingId;
            }

            id = R.id.a1d;
            View a1d = rootView.findViewById(R.id.a1d);
            if (a1d == null) {
                break missingId;
            }

            id = R.id.a1e;
            View a1e = rootView.findViewById(R.id.a1e);
            if (a1e == null) {
                break missingId;
            }

            id = R.id.a1f;
            View a1f = rootView.findViewById(R.id.a1f);
            if (a1f == null) {
                break missingId;
            }

            id = R.id.a1g;
            View a1g = rootView.findViewById(R.id.a1g);
            if (a1g == null) {
                break missingId;
            }

            id = R.id.a1h;
            View a1h = rootView.findViewById(R.id.a1h);
            if (a1h == null) {
                break missingId;
            }

            id = R.id.a1i;
            View a1i = rootView.findViewById(R.id.a1i);
            if (a1i == null) {
                break missingId;
            }

            // Arguments are matched by position, so the local names decide nothing: dk lands in
            // bannerLoading, dl in emptyView, dq in errorView, dv in shelfLoading, k1 in
            // indicator, lt in ivRefresh, n4 in editBar, n5 in tvEdit, nw in storeEntry, sl in
            // recyclerView, y2 in tvComplete and y9 in tvDelete.
            return new CoinViewModel2((CoordinatorLayout) rootView, banner, dk, dl, dq, dv, k1, kp, kq, kr, ks, kt, ku, l4, l7, ll, lt, n4, n5, nw, sl, y2, y9, ye, tvEmpty, z3, zk, a01, a14, a15, a16, a17, a18, a19, a1_, a1a, a1b, a1c, a1d, a1e, a1f, a1g, a1h, a1i);
        }
        // Reached only by break; getResourceName turns the failing ID into its package:type/entry
        // name, for example one ending in id/dq.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is ByteTextHelper's text for the two byte arrays with the resource name
        // appended. A NullPointerException is thrown, so bind never returns null.
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
    }

    /**
     * Inflates layout c1 and binds it. With attachToParent true, parent must not be null, since
     * addView is called on it.
     */
    @NonNull
    public static CoinViewModel2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // from the parent without adding it yet.
        View root = inflater.inflate(R.layout.c1, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, the root stays attached to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
