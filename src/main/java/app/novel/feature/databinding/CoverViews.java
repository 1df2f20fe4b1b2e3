package app.novel.feature.databinding;

import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import app.ui.binding.LoginCallback;

/**
 * The mini-player's views on the main screen (layout a8): the draggable item it shows and hides, the
 * play/pause icon, the turning cover, the circular progress and the close icon.
 */
public final class CoverViews {
    public final View root;
    public final View retryView;
    public final ImageView cover;
    public final ImageView spinner;
    public final QMUIProgressBar progress;
    public final ImageView refresh;

    public CoverViews(LoginCallback binding) {
        this.root = binding.getRoot();
        this.retryView = binding.dragItem;
        this.cover = binding.logo;
        this.spinner = binding.avatar;
        this.progress = binding.progressBar;
        this.refresh = binding.icon;
    }

    public View getRoot() {
        return root;
    }
}
