/*
 * Gives typed access to the views of one list-item layout with a FrameLayout root: five
 * ImageViews, five ConstraintLayout containers and five TextViews. inflate builds the layout and
 * hands the new root to bind. Callers can also call bind on a root they already have. bind looks
 * up every required child by id in a fixed sequence. It either passes them all to the constructor
 * or throws on the first one that is absent. A returned instance therefore has every field
 * pointing at a real view of the expected type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class ShelfItemBinding implements ViewBinding {

    /**
     * bind casts the view it receives to FrameLayout, so the layout's top element must be a
     * FrameLayout or binding fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivItemCover;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final ImageView ivItemIconMark;

    @NonNull
    public final ImageView ivItemIconThumb;

    @NonNull
    public final ImageView ivPlay;

    /**
     * The five containers are found with findViewById, which searches all descendants, so they can
     * be nested in any way in the layout without changing this class.
     */
    @NonNull
    public final ConstraintLayout llItemInfo;

    @NonNull
    public final ConstraintLayout llItemInfoTag;

    @NonNull
    public final ConstraintLayout llItemInfoTitle;

    @NonNull
    public final ConstraintLayout llItemInfoView;

    @NonNull
    public final ConstraintLayout llItemInfoViewBottom;

    /**
     * TextView fields appear in the same order as the constructor parameters and the lookups in
     * bind.
     */
    @NonNull
    public final TextView tvItemCate;

    @NonNull
    public final TextView tvItemIntro;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemTime;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * Arguments are positional and many share a type, so swapping two ImageView or TextView
     * arguments still compiles but points fields at the wrong views. bind passes them in
     * declaration order.
     */
    public ShelfItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemCover,
            @NonNull ImageView ivItemIcon, @NonNull ImageView ivItemIconMark,
            @NonNull ImageView ivItemIconThumb, @NonNull ImageView ivPlay,
            @NonNull ConstraintLayout llItemInfo, @NonNull ConstraintLayout llItemInfoTag,
            @NonNull ConstraintLayout llItemInfoTitle,
            @NonNull ConstraintLayout llItemInfoView,
            @NonNull ConstraintLayout llItemInfoViewBottom, @NonNull TextView tvItemCate,
            @NonNull TextView tvItemIntro, @NonNull TextView tvItemName,
            @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle,
            @NonNull View vItemTip) {
        this.rootView = rootView;
        this.ivItemCover = ivItemCover;
        this.ivItemIcon = ivItemIcon;
        this.ivItemIconMark = ivItemIconMark;
        this.ivItemIconThumb = ivItemIconThumb;
        this.ivPlay = ivPlay;
        this.llItemInfo = llItemInfo;
        this.llItemInfoTag = llItemInfoTag;
        this.llItemInfoTitle = llItemInfoTitle;
        this.llItemInfoView = llItemInfoView;
        this.llItemInfoViewBottom = llItemInfoViewBottom;
        this.tvItemCate = tvItemCate;
        this.tvItemIntro = tvItemIntro;
        this.tvItemName = tvItemName;
        this.tvItemTime = tvItemTime;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShelfItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Sixteen ids are checked in this order, and only the first missing one is reported.
            // For example, if both ivItemIcon and tvItemName are absent, the message names
            // ivItemIcon's id.
            id = R.id.ko;
            ImageView ivItemCover = rootView.findViewById(id);
            if (ivItemCover == null) {
                break missingId;
            }

            id = R.id.kv;
            ImageView ivItemIcon = rootView.findViewById(id);
            if (ivItemIcon == null) {
                break missingId;
            }

            id = R.id.la;
            ImageView ivItemIconMark = rootView.findViewById(id);
            if (ivItemIconMark == null) {
                break missingId;
            }

            id = R.id.lx;
            ImageView ivItemIconThumb = rootView.findViewById(id);
            if (ivItemIconThumb == null) {
                break missingId;
            }

            id = R.id.m1;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.mw;
            ConstraintLayout llItemInfo = rootView.findViewById(id);
            if (llItemInfo == null) {
                break missingId;
            }

            id = R.id.my;
            ConstraintLayout llItemInfoTag = rootView.findViewById(id);
            if (llItemInfoTag == null) {
                break missingId;
            }

            id = R.id.nb;
            ConstraintLayout llItemInfoTitle = rootView.findViewById(id);
            if (llItemInfoTitle == null) {
                break missingId;
            }

            id = R.id.nj;
            ConstraintLayout llItemInfoView = rootView.findViewById(id);
            if (llItemInfoView == null) {
                break missingId;
            }

            id = R.id.nn;
            ConstraintLayout llItemInfoViewBottom = rootView.findViewById(id);
            if (llItemInfoViewBottom == null) {
                break missingId;
            }

            id = R.id.xk;
            TextView tvItemCate = rootView.findViewById(id);
            if (tvItemCate == null) {
                break missingId;
            }

            id = R.id.xq;
            TextView tvItemIntro = rootView.findViewById(id);
            if (tvItemIntro == null) {
                break missingId;
            }

            id = R.id.yz;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.zy;
            TextView tvItemTime = rootView.findViewById(id);
            if (tvItemTime == null) {
                break missingId;
            }

            id = R.id.a0i;
            TextView tvItemTitle = rootView.findViewById(id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // This view is required like the rest: a layout without a view of this id makes bind
            // throw, although no field of this class keeps the result.
            id = R.id.a13;
            View vItemTip = rootView.findViewById(id);
            if (vItemTip == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null views.
            return new ShelfItemBinding((FrameLayout) rootView, ivItemCover, ivItemIcon,
                    ivItemIconMark, ivItemIconThumb, ivPlay, llItemInfo, llItemInfoTag,
                    llItemInfoTitle, llItemInfoView, llItemInfoViewBottom, tvItemCate, tvItemIntro,
                    tvItemName, tvItemTime, tvItemTitle, vItemTip);
        }
        // id still holds the id of the lookup that failed. getResourceName turns it into its full
        // resource name, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root goes through the same bind checks as any other root, so an inflated
        // layout lacking a view throws here too.
        View root = inflater.inflate(R.layout.cy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
