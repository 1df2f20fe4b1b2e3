/*
 * Holds typed references to every view of a ConstraintLayout-rooted screen that combines a refresh
 * container, a scrolling area, a RecyclerView, a Lottie animation, an included header and a block
 * of text views. bind runs 21 id lookups in a fixed order, wraps the included header in its own
 * ItemHeaderBinding, and constructs the object only once every lookup has succeeded. Four views
 * are exposed a second time under alias fields, so two fields can point at one widget. Both
 * inflate overloads end in bind, so every instance has passed the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import defPackage.EmptyStateView;

import app.ui.dialog.ByteTextHelper;

public final class ChapterListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bookSwitchLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmptyStateView bottomBar;

    @NonNull
    public final NestedScrollView chapterList;

    @NonNull
    public final RecyclerView expandableList;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ItemHeaderBinding itemHeader;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView switchNameText;

    @NonNull
    public final TextView switchAuthorText;

    @NonNull
    public final TextView switchTypeText;

    @NonNull
    public final TextView switchWordCountText;

    @NonNull
    public final TextView switchRankText;

    @NonNull
    public final TextView switchCatalogText;

    @NonNull
    public final TextView switchLastChapterText;

    // The views by the names the comment detail's callbacks (defPackage.SubmitCallback) use.
    public final LottieAnimationView chapterId;
    /**
     * Holds the same ImageView the constructor receives as backIcon; no other field keeps that
     * view. It is filled from a NonNull parameter even though this field carries no annotation.
     */
    public final ImageView paragraphIndex;
    /**
     * startOffset and switchWordCountText are one object, and endOffset and switchCatalogText are
     * one object. Text set through either name therefore shows in the same view.
     */
    public final TextView startOffset;
    public final TextView endOffset;

    /**
     * Takes the root and the 21 looked-up views in the order bind finds them.
     * bookOperationalLayout, menuIcon, space1 and space2 must be present for bind to reach this
     * call, but no field keeps them.
     */
    public ChapterListBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bookSwitchLayout, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bookOperationalLayout, @NonNull EmptyStateView bottomBar, @NonNull ImageView favoriteIcon, @NonNull ImageView menuIcon, @NonNull ImageView backIcon, @NonNull ItemHeaderBinding itemHeader, @NonNull LottieAnimationView lottieAnimationView, @NonNull NestedScrollView chapterList, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView expandableList, @NonNull TextView switchNameText, @NonNull TextView switchAuthorText, @NonNull TextView switchTypeText, @NonNull TextView switchWordCountText, @NonNull TextView switchRankText, @NonNull TextView switchCatalogText, @NonNull TextView switchLastChapterText, @NonNull View space1, @NonNull View space2) {
        this.root = root;
        // These four alias assignments decide which widgets code using chapterId, paragraphIndex,
        // startOffset and endOffset operates on. chapterId is the same LottieAnimationView as
        // lottieAnimationView, so changing which argument feeds one of these lines silently
        // retargets that code.
        this.chapterId = lottieAnimationView;
        this.paragraphIndex = backIcon;
        this.startOffset = switchWordCountText;
        this.endOffset = switchCatalogText;
        this.bookSwitchLayout = bookSwitchLayout;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.favoriteIcon = favoriteIcon;
        this.itemHeader = itemHeader;
        this.lottieAnimationView = lottieAnimationView;
        this.chapterList = chapterList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.expandableList = expandableList;
        this.switchNameText = switchNameText;
        this.switchAuthorText = switchAuthorText;
        this.switchTypeText = switchTypeText;
        this.switchWordCountText = switchWordCountText;
        this.switchRankText = switchRankText;
        this.switchCatalogText = switchCatalogText;
        this.switchLastChapterText = switchLastChapterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChapterListBinding bind(@NonNull View rootView) {
        // id always carries the id of the most recent lookup, so the throw reports the first view
        // that came back null. For example, if dm through nv resolve but q7 does not, id is left
        // at R.id.q7, the error names it, and su, xz and the rest are never looked up.
        int id;
        missingId: {
            // Lookups run strictly in this order. When several views are missing at once, only the
            // first one in this sequence is reported.
            id = R.id.dm;
            ConstraintLayout bookSwitchLayout = (ConstraintLayout) rootView.findViewById(id);
            if (bookSwitchLayout != null) {
                id = R.id.dt;
                ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
                if (contentLayout != null) {
                    id = R.id.dx;
                    ConstraintLayout bookOperationalLayout = (ConstraintLayout) rootView.findViewById(id);
                    if (bookOperationalLayout != null) {
                        id = R.id.g9;
                        // EmptyStateView comes from another package. This cast, like every other
                        // child cast here, throws ClassCastException rather than returning null
                        // when the view under this id has a different type.
                        EmptyStateView bottomBar = (EmptyStateView) rootView.findViewById(id);
                        if (bottomBar != null) {
                            id = R.id.kh;
                            ImageView favoriteIcon = (ImageView) rootView.findViewById(id);
                            if (favoriteIcon != null) {
                                id = R.id.l5;
                                ImageView menuIcon = (ImageView) rootView.findViewById(id);
                                if (menuIcon != null) {
                                    id = R.id.l9;
                                    ImageView backIcon = (ImageView) rootView.findViewById(id);
                                    if (backIcon != null) {
                                        id = R.id.mk;
                                        // The header is an include, so its root is found as a
                                        // plain View and bound separately through
                                        // ItemHeaderBinding.bind. ActivityCoinBinding looks up its
                                        // header under the same id mk, so both screens share that
                                        // include.
                                        View itemHeaderView = rootView.findViewById(id);
                                        if (itemHeaderView != null) {
                                            ItemHeaderBinding itemHeader = ItemHeaderBinding.bind(itemHeaderView);
                                            id = R.id.nv;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
                                            if (lottieAnimationView != null) {
                                                id = R.id.q7;
                                                NestedScrollView chapterList = (NestedScrollView) rootView.findViewById(id);
                                                if (chapterList != null) {
                                                    id = R.id.s2;
                                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
                                                    if (smartRefreshLayout != null) {
                                                        id = R.id.su;
                                                        RecyclerView expandableList = (RecyclerView) rootView.findViewById(id);
                                                        if (expandableList != null) {
                                                            id = R.id.xz;
                                                            TextView switchNameText = (TextView) rootView.findViewById(id);
                                                            if (switchNameText != null) {
                                                                id = R.id.y0;
                                                                TextView switchAuthorText = (TextView) rootView.findViewById(id);
                                                                if (switchAuthorText != null) {
                                                                    id = R.id.yu;
                                                                    TextView switchTypeText = (TextView) rootView.findViewById(id);
                                                                    if (switchTypeText != null) {
                                                                        id = R.id.yx;
                                                                        TextView switchWordCountText = (TextView) rootView.findViewById(id);
                                                                        if (switchWordCountText != null) {
                                                                            id = R.id.a05;
                                                                            TextView switchRankText = (TextView) rootView.findViewById(id);
                                                                            if (switchRankText != null) {
                                                                                id = R.id.a0e;
                                                                                TextView switchCatalogText = (TextView) rootView.findViewById(id);
                                                                                if (switchCatalogText != null) {
                                                                                    id = R.id.a0f;
                                                                                    TextView switchLastChapterText = (TextView) rootView.findViewById(id);
                                                                                    if (switchLastChapterText != null) {
                                                                                        id = R.id.a1p;
                                                                                        // space1 and space2 are taken as plain View with no
                                                                                        // cast; bind only checks that they are present
                                                                                        // before passing them on.
                                                                                        View space1 = rootView.findViewById(id);
                                                                                        if (space1 != null) {
                                                                                            id = R.id.a1q;
                                                                                            View space2 = rootView.findViewById(id);
                                                                                            if (space2 != null) {
                                                                                                // Reached only after all 21 lookups succeed. The
                                                                                                // root cast requires the layout root to be a
                                                                                                // ConstraintLayout and fails with ClassCastException
                                                                                                // otherwise.
                                                                                                return new ChapterListBinding((ConstraintLayout) rootView, bookSwitchLayout, contentLayout, bookOperationalLayout, bottomBar, favoriteIcon, menuIcon, backIcon, itemHeader, lottieAnimationView, chapterList, smartRefreshLayout, expandableList, switchNameText, switchAuthorText, switchTypeText, switchWordCountText, switchRankText, switchCatalogText, switchLastChapterText, space1, space2);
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
                            }
                        }
                    }
                }
            }
            // Every failed null check falls through its enclosing ifs to this break. All 21
            // failure cases therefore share the one reporting path below, while success returns
            // from inside the block.
            break missingId;
        }
        // A required child view is missing: report its resource name
        String string = rootView.getResources().getResourceName(id);
        // The message is ByteTextHelper.toText's result concatenated with the full resource name
        // of the missing view. It is thrown so that bind never yields an instance with null
        // fields.
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(string));
    }

    @NonNull
    public static ChapterListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root receives no parent layout params and is not
        // attached to any view group.
        return ChapterListBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChapterListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl2) {
        // attachToRoot is false so that the inflater returns this layout's own root, the view bind
        // expects, rather than the parent. The parent only provides layout params for the root
        // until the explicit addView.
        View view = layoutInflater.inflate(R.layout.a6, viewGroup, false);
        if (bl2) {
            // Only taken when bl2 is true, which requires a non-null viewGroup. bind still
            // receives the inflated layout root, not the parent it was added to.
            viewGroup.addView(view);
        }
        return ChapterListBinding.bind(view);
    }
}
