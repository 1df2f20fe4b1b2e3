package app.widget.core.popup.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog made by its {@link Builder}: an optional header, the builder's layout and an optional
 * footer, stacked; the builder fills them in {@link Builder#onCreate}.
 */
public class AppEnv extends AppCompatDialog {
    public final Builder builder;

    public AppEnv(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        DialogViewHolder holder = new DialogViewHolder(root);
        View header = builder.createHeaderView(this, holder, context);
        if (header != null) {
            root.addView(header);
        }
        View content = LayoutInflater.from(context).inflate(builder.layoutId, root, false);
        root.addView(content);
        View footer = builder.createFooterView(this, holder, context);
        if (footer != null) {
            root.addView(footer);
        }
        setContentView(root);
        builder.onCreate(this, new DialogHost(content), context);
    }

    public abstract static class Builder {
        public final Context context;
        public int layoutId;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public abstract void onCreate(AppEnv dialog, DialogHost host, Context context);

        public View createHeaderView(AppEnv dialog, DialogViewHolder holder, Context context) {
            return null;
        }

        public View createFooterView(AppEnv dialog, DialogViewHolder holder, Context context) {
            return null;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AppEnv build(int themeResId) {
            AppEnv dialog = new AppEnv(context, themeResId, this);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
