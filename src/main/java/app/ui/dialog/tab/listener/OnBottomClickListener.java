package app.ui.dialog.tab.listener;

/** Told which tab of the bottom tab bar (defPackage.BottomTabBar) was tapped, 0 to 4. */
public interface OnBottomClickListener {
    void onTabClick(int index);
}
