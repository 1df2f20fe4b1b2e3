/*
 * Shows categories in a RecyclerView with one TextView per row, and highlights the row at
 * selectedPosition using colours and a background chosen by mode. A tap stores the new position,
 * rebinds every row so the old highlight clears, and then hands the tapped category and its index
 * to the optional listener. updateCategories swaps in a new list and moves the selection back to
 * the first row. Row count and binding both read the categories list directly, so it must not
 * change without a notify call.
 */
package app.bridge.reader.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.category.bean.Category;

import java.util.ArrayList;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 核心功能：分类列表适配器,管理分类列表的展示和交互。
 * 关键方法：onBindViewHolder：绑定分类数据，处理选中状态和点击事件
 * 关键参数：mode：控制分类展示模式
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Replaced wholesale by updateCategories, and both binding and clicks index straight into it.
     */
    public ArrayList<Category> categories;
    public final Function2<Category, Integer, Unit> listener;
    /**
     * 0 selects one colour set, and any other value selects the alternate set.
     */
    public final int mode;
    /**
     * Defaults to 0, so the first row is highlighted before any tap, and it is never checked
     * against the list size.
     */
    public int selectedPosition;

    /**
     * CategoryAdapter(ArrayList categories,int mode,Function2 listener):
     * - categories：分类数据列表
     * - mode：分类展示模式（默认为0）
     * - listener：点击事件监听器
     * mask 的第 2 位表示 mode 取默认值，第 4 位表示 listener 取默认值 null。
     */
    public CategoryAdapter(ArrayList categories, int mode, Function2 listener, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 gives mode 0 and a null listener whatever was passed, while mask 0 keeps
        // both arguments.
        this(categories, (mask & 2) != 0 ? 0 : mode, (mask & 4) != 0 ? null : listener);
    }

    /**
     * CategoryAdapter(ArrayList categories, int mode, Function2 listener):
     * - categories：初始化分类列表
     * - mode：设置展示模式
     * - listener：设置点击事件监听器
     */
    public CategoryAdapter(ArrayList<Category> categories, int mode, Function2<? super Category, ? super Integer, Unit> listener) {
        this.categories = categories;
        this.mode = mode;
        // The cast narrows the wildcard type so the listener can be invoked with a Category and an
        // Integer.
        this.listener = (Function2<Category, Integer, Unit>) listener;
    }

    /**
     * onCreateViewHolder(ViewGroup parent, int viewType)方法：
     * - 创建ViewHolder实例
     * - 加载分类项布局
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ce, null, false);
        return new CategoryViewHolder(view);
    }

    /**
     * onBindViewHolder 方法：
     * - 逻辑：
     * 1. 绑定数据到 TextView。
     * 2. 根据选中状态设置文本颜色和背景。
     * 3. 设置点击事件监听器，触发选中状态更新并通知数据变化。
     */
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        Category category = this.categories.get(position);
        holder.getTextView().setText(category.getName());
        // Only the selected row gets a background drawable, and mode picks which colour and
        // drawable it uses.
        if (this.selectedPosition == position) {
            if (this.mode == 0) {
                holder.getTextView().setTextColor(AppUtils.getApp().getResources().getColor(R.color.tn));
                holder.getTextView().setBackground(AppUtils.getApp().getResources().getDrawable(R.drawable.cj));
            }
            else {
                holder.getTextView().setTextColor(AppUtils.getApp().getResources().getColor(R.color.gf));
                holder.getTextView().setBackground(AppUtils.getApp().getResources().getDrawable(R.drawable.b0));
            }
        }
        else {
            if (this.mode == 0) {
                holder.getTextView().setTextColor(AppUtils.getApp().getResources().getColor(R.color.ab));
            }
            else {
                holder.getTextView().setTextColor(AppUtils.getApp().getResources().getColor(R.color.ep));
            }
            // Clearing the background is required because a recycled holder may still carry the
            // drawable from when it showed the selected row.
            holder.getTextView().setBackground(null);
        }
        // The click handler captures the bind-time position, which stays current because each list
        // or selection change here calls notifyDataSetChanged and rebinds every row.
        ViewUtils.setDebouncedClickListenerDefaults(holder.getTextView(), 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                handleClick(it);
                return Unit.INSTANCE;
            }

            public final void handleClick(View it) {
                Function2 listener;
                // A full refresh is used because the previous selected index is not kept, so both
                // the old and the new row must redraw.
                CategoryAdapter.this.setSelectedPosition(position);
                CategoryAdapter.this.notifyDataSetChanged();
                listener = CategoryAdapter.this.getListener();
                // The listener is null when the defaulting constructor dropped it, in which case a
                // tap only moves the highlight.
                if (listener != null) {
                    // The list is read again at click time rather than using the category bound
                    // earlier.
                    listener.invoke(CategoryAdapter.this.getCategories().get(position), Integer.valueOf(position));
                }
            }
        }, 1, null);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final void updateCategories(ArrayList<Category> newCategories) {
        this.categories = newCategories;
        // Resetting to 0 keeps the highlight inside the new list, unless that list is empty.
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    public final Function2<Category, Integer, Unit> getListener() {
        return this.listener;
    }

    public final ArrayList<Category> getCategories() {
        return this.categories;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The cast requires the yw view in the row layout to be a TextView, or holder creation
            // throws ClassCastException.
            View findViewById = itemView.findViewById(R.id.yw);
            this.textView = (TextView) findViewById;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
