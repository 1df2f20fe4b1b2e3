/*
 * Styles the custom title views of a TabLayout's tabs. A selected or reselected tab's title gets
 * one color and bold type, and an unselected tab's title gets another color and normal type. On
 * selection only, the title text is read back and, when non-empty, passed to
 * FragmentDialogs.report$default. Each callback skips its work for a null tab, a tab without a
 * custom view, or a custom view lacking the title view.
 */
package app.ui.dialog.reader.load;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.fread.R;

import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;
import app.monitor.lifecycle.report.FragmentDialogs;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab != null ? tab.getCustomView() : null;
        TextView title = customView != null ? (TextView) customView.findViewById(R.id.zx) : null;
        if (title != null) {
            title.setTextColor(CacheLoader.getCompatColor(R.color.ab));
            // Style 1 is Typeface.BOLD, and the null typeface keeps the default family.
            title.setTypeface(null, 1);
        }

        CharSequence text;
        View view = tab != null ? tab.getCustomView() : null;
        TextView textView = view != null ? (TextView) view.findViewById(R.id.zx) : null;
        if (textView != null) {
            text = textView.getText();
        } else {
            text = null;
        }

        boolean isEmpty;
        // Null and zero-length text both count as empty, so a tab with no title text sends no
        // report.
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            // Only the first and sixth arguments carry values here; the rest are passed as null or
            // zero.
            FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, null, text.toString(), null, 0L, 222, null);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab != null ? tab.getCustomView() : null;
        TextView title = customView != null ? (TextView) customView.findViewById(R.id.zx) : null;
        if (title != null) {
            title.setTextColor(CacheLoader.getCompatColor(R.color.ez));
            // Style 0 is Typeface.NORMAL, which undoes the bold applied on selection.
            title.setTypeface(null, 0);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        View customView = tab != null ? tab.getCustomView() : null;
        TextView title = customView != null ? (TextView) customView.findViewById(R.id.zx) : null;
        if (title != null) {
            // Reselection restyles the tab like selection but sends no report.
            title.setTextColor(CacheLoader.getCompatColor(R.color.ab));
            title.setTypeface(null, 1);
        }

    }

}
