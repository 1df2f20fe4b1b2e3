package defPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a drag list, as its item listener is handed it.
 */
public class DragViewHolder extends RecyclerView.ViewHolder {
    public DragViewHolder(View itemView) {
        super(itemView);
    }
}
