package app.core.feature.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.fread.R;

import defPackage.EmptyStateView;

/**
 * View binding of the comment list page (layout a4), with the views CommentListActivity and its
 * binders use. Written: the tree's binding of a4 (app/ui/binding/CoroutineIntrinsics) lost the names
 * and half of its views.
 */
public final class CommentListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backView;
    public final ImageView closeView;
    public final TextView titleText;
    public final TextView countText;
    public final TextView tabNew;
    public final TextView tabHot;
    public final TextView replyButton;
    public final EmptyStateView stateLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public CommentListBinding(View root) {
        this.root = (ConstraintLayout) root;
        backView = root.findViewById(R.id.kh);
        closeView = root.findViewById(R.id.ki);
        titleText = root.findViewById(R.id.xi);
        countText = root.findViewById(R.id.y0);
        tabNew = root.findViewById(R.id.y6);
        tabHot = root.findViewById(R.id.ys);
        replyButton = root.findViewById(R.id.z4);
        stateLayout = root.findViewById(R.id.g9);
        refreshLayout = root.findViewById(R.id.s2);
        recyclerView = root.findViewById(R.id.sp);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CommentListBinding inflate(LayoutInflater inflater) {
        return new CommentListBinding(inflater.inflate(R.layout.a4, null, false));
    }
}
