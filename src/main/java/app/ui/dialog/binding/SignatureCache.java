/*
 * Holds references to the children of a ConstraintLayout root: a nested ConstraintLayout, images,
 * two LinearLayouts, a LottieAnimationView, a RecyclerView and a set of TextViews. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind checks
 * sixteen child ids in a fixed order and constructs the holder only if all are present; otherwise
 * it throws a NullPointerException naming the first absent id. The constructor stores most views
 * under two field names, one in each naming scheme, so both names refer to the same widget.
 */
package app.ui.dialog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;

public final class SignatureCache implements ViewBinding {
    @NonNull
    public final ConstraintLayout baseUrl;

    @NonNull
    public final ImageView refreshObservable;

    @NonNull
    public final ImageView SUCCESS_CODE;

    @NonNull
    public final LinearLayout FAILURE_CODE;

    @NonNull
    public final LinearLayout UNKNOWN_ERROR_CODE;

    @NonNull
    public final LottieAnimationView NO_CODE;

    @NonNull
    public final RecyclerView email;

    @NonNull
    public final TextView findEquity;

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView district;

    @NonNull
    public final TextView onDataChanged;

    @NonNull
    public final TextView handleDelayedMessage;

    @NonNull
    public final TextView zipCode;

    @NonNull
    public final TextView country;

    // The views by the names the comment row's binder (defPackage.CommentItemBinder) uses.
    public final ImageView likeButton;
    public final ImageView userNameView;
    public final TextView supaNoView;
    public final TextView contentView;
    public final TextView timeView;
    public final TextView collapseView;
    public final ImageView deleteView;
    public final TextView unlikeView;
    public final TextView likeCountView;
    public final TextView replyCountView;
    public final LinearLayout replyListContainer;
    public final RecyclerView replyRecycler;
    public final LinearLayout expandView;

    public SignatureCache(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appContent,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView chapter, @NonNull ImageView login,
            @NonNull ImageView bookshelf, @NonNull LinearLayout FAILURE_CODE,
            @NonNull LinearLayout UNKNOWN_ERROR_CODE, @NonNull LottieAnimationView NO_CODE,
            @NonNull RecyclerView email, @NonNull TextView share, @NonNull TextView findEquity,
            @NonNull TextView company, @NonNull TextView district, @NonNull TextView onDataChanged,
            @NonNull TextView handleDelayedMessage, @NonNull TextView zipCode,
            @NonNull TextView country) {
        // Aliased pairs share one view: likeButton and refreshObservable are both login,
        // deleteView and SUCCESS_CODE are both bookshelf, replyRecycler and email are the same
        // RecyclerView, and expandView and replyListContainer are FAILURE_CODE and
        // UNKNOWN_ERROR_CODE.
        this.baseUrl = rootView;
        this.likeButton = login;
        // userNameView takes chapter (id kh), which is not kept under any field of the other
        // naming scheme.
        this.userNameView = chapter;
        // The TextView aliases pair up as country with supaNoView, findEquity with contentView,
        // onDataChanged with timeView, company with collapseView, zipCode with unlikeView,
        // district with likeCountView and handleDelayedMessage with replyCountView, so text set
        // through one name shows under the other.
        this.supaNoView = country;
        this.contentView = findEquity;
        this.timeView = onDataChanged;
        this.collapseView = company;
        this.deleteView = bookshelf;
        this.unlikeView = zipCode;
        this.likeCountView = district;
        this.replyCountView = handleDelayedMessage;
        this.replyListContainer = UNKNOWN_ERROR_CODE;
        this.replyRecycler = email;
        this.expandView = FAILURE_CODE;
        this.refreshObservable = login;
        this.SUCCESS_CODE = bookshelf;
        this.FAILURE_CODE = FAILURE_CODE;
        this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
        this.NO_CODE = NO_CODE;
        this.email = email;
        this.findEquity = findEquity;
        this.company = company;
        this.district = district;
        this.onDataChanged = onDataChanged;
        this.handleDelayedMessage = handleDelayedMessage;
        this.zipCode = zipCode;
        this.country = country;
    }

    @NonNull
    public static SignatureCache bind(@NonNull View rootView) {
        // The first lookup is the nested ConstraintLayout dt; the root is cast only after dt is
        // found, so a missing dt is reported before the root type is checked.
        int id = R.id.dt;
        ConstraintLayout appContent = (ConstraintLayout) rootView.findViewById(R.id.dt);
        if (appContent != null) {
            ConstraintLayout baseUrl = (ConstraintLayout) rootView;
            id = R.id.kh;
            ImageView chapter = (ImageView) rootView.findViewById(R.id.kh);
            if (chapter != null) {
                id = R.id.l9;
                ImageView login = (ImageView) rootView.findViewById(R.id.l9);
                if (login != null) {
                    id = R.id.lk;
                    ImageView bookshelf = (ImageView) rootView.findViewById(R.id.lk);
                    if (bookshelf != null) {
                        id = R.id.n2;
                        LinearLayout FAILURE_CODE = (LinearLayout) rootView.findViewById(R.id.n2);
                        if (FAILURE_CODE != null) {
                            id = R.id.n3;
                            LinearLayout UNKNOWN_ERROR_CODE = (LinearLayout) rootView.findViewById(R.id.n3);
                            if (UNKNOWN_ERROR_CODE != null) {
                                id = R.id.nv;
                                LottieAnimationView NO_CODE = (LottieAnimationView) rootView.findViewById(R.id.nv);
                                if (NO_CODE != null) {
                                    // id always tracks the lookup in progress; if dt through nv
                                    // are found but su is missing, id was last set to su, and the
                                    // exception names su rather than any later id.
                                    id = R.id.su;
                                    RecyclerView email = (RecyclerView) rootView.findViewById(R.id.su);
                                    if (email != null) {
                                        id = R.id.xy;
                                        TextView share = (TextView) rootView.findViewById(R.id.xy);
                                        if (share != null) {
                                            id = R.id.xz;
                                            TextView findEquity = (TextView) rootView.findViewById(R.id.xz);
                                            if (findEquity != null) {
                                                id = R.id.yf;
                                                TextView company = (TextView) rootView.findViewById(R.id.yf);
                                                if (company != null) {
                                                    id = R.id.yx;
                                                    TextView district = (TextView) rootView.findViewById(R.id.yx);
                                                    if (district != null) {
                                                        id = R.id.a05;
                                                        TextView onDataChanged = (TextView) rootView.findViewById(R.id.a05);
                                                        if (onDataChanged != null) {
                                                            id = R.id.a0b;
                                                            TextView handleDelayedMessage = (TextView) rootView.findViewById(R.id.a0b);
                                                            if (handleDelayedMessage != null) {
                                                                id = R.id.a0e;
                                                                TextView zipCode = (TextView) rootView.findViewById(R.id.a0e);
                                                                if (zipCode != null) {
                                                                    id = R.id.a0f;
                                                                    TextView country = (TextView) rootView.findViewById(R.id.a0f);
                                                                    if (country != null) {
                                                                        // Reaching this call means all sixteen lookups
                                                                        // returned non-null; a child of the wrong type would
                                                                        // already have thrown ClassCastException at its own
                                                                        // cast.
                                                                        return new SignatureCache((ConstraintLayout) rootView, appContent,
                                                                                appContent, chapter, login, bookshelf, FAILURE_CODE,
                                                                                UNKNOWN_ERROR_CODE, NO_CODE, email, share, findEquity,
                                                                                company, district, onDataChanged, handleDelayedMessage,
                                                                                zipCode, country);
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
                }
            }
        }
        // Report the resource name of the first required view that is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.toText(new byte[0], new byte[0]).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // getRoot returns the outer root view, not the nested dt layout.
        return baseUrl;
    }
}
