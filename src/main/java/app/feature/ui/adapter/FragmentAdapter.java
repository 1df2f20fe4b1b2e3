/*
 * Supplies ViewPager2 pages from a caller-owned Fragment list. Each page's item id is the hash of
 * its fragment's class, so saved state can be matched back to list entries.
 */
package app.feature.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 类：FragmentAdapter 总结：Fragment适配器
 */
public final class FragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public FragmentAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one. The position must be within
        // 0..size-1, or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Two entries of the same class get the same id, so ids stay distinct only while the list
        // holds at most one fragment per class.
        return fragments.get(position).getClass().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId. An id counts as present only while some listed fragment's
        // class hashes to it.
        for (Fragment f : fragments) {
            if (f.getClass().hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

}
