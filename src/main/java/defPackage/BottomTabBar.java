/*
 * Inflates a bar of five tabs and shows at most one of them as selected by toggling the selected
 * state of each tab's image and text. Tabs are numbered 0 to 4 as footer, buy, des, Add and title.
 * setState clears all ten views, then marks the pair for the given index. A tab click goes through
 * a debounced listener that first selects that tab and then reports its index to the
 * OnBottomClickListener, if one is set, while setSelect changes the highlight without notifying
 * anyone. The constructor inflates the binding before anything calls getBinding, which throws
 * while the binding is unset.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;
import app.ui.binding.TabBarBinding;
import app.ui.dialog.tab.listener.OnBottomClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomTabBar extends FrameLayout {
    /**
     * Set by initBinding in the constructor; getBinding throws if it is still null.
     */
    public TabBarBinding binding;
    /**
     * May stay null, in which case clicks only change the highlight.
     */
    public OnBottomClickListener onBottomClickListener;

    public BottomTabBar(Context context, AttributeSet attributeSet) {
        // Mask 4 marks only the style argument as omitted, so the given attribute set is kept and
        // defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public BottomTabBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Order matters: setState and setupClickListeners both call getBinding, which throws until
        // initBinding has run. Tab 1 (buy) is the initial selection.
        initBinding();
        setState(1);
        setupClickListeners();
    }

    public /* synthetic */ BottomTabBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Bit 2 replaces the attribute set with null and bit 4 replaces the style with 0; the
        // marker is not read.
        this(context, (i2 & 2) != 0 ? (AttributeSet)null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final TabBarBinding getBinding() {
        TabBarBinding binding = this.binding;
        if (binding == null) {
            // Kotlin's intrinsic throws UninitializedPropertyAccessException, so the throw below
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        return binding;
    }

    public final void setSelect(int select) {
        // Only the highlight changes; onTabClick is not called.
        this.setState(select);
    }

    public final void setOnBottomClickListener(OnBottomClickListener listener) {
        this.onBottomClickListener = listener;
    }

    public final void setBinding(TabBarBinding binding) {
        this.binding = binding;
    }

    public final TabBarBinding getTabBinding() {
        // Returns null instead of throwing while the binding is unset.
        return this.binding != null ? this.getBinding() : null;
    }

    public final void initBinding() {
        // Inflates with this view as parent and attaches the result, so the tab views become
        // children of this FrameLayout.
        TabBarBinding inflate = TabBarBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        this.setBinding(inflate);
    }

    public final void setupClickListeners() {
        // Footer tab, index 0. All five handlers share this shape and differ only in their view
        // and index; 400 is passed as the debounce window between accepted clicks.
        CacheLoader.setDebouncedClickListenerDefault(this.getBinding().footerLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                throttleClick(it);
                return Unit.INSTANCE;
            }

            public final void throttleClick(View it) {
                // The highlight changes before the listener runs, so the listener sees the new
                // selection already applied.
                BottomTabBar.this.setState(0);
                // The listener is read at click time, so one set after construction is still used.
                OnBottomClickListener listener = BottomTabBar.this.onBottomClickListener;
                if (listener != null) {
                    listener.onTabClick(0);
                }
            }
        }::invoke, 400L, 0, null);
        // Buy tab, index 1.
        CacheLoader.setDebouncedClickListenerDefault(this.getBinding().buyLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                throttleClick(it);
                return Unit.INSTANCE;
            }

            public final void throttleClick(View it) {
                BottomTabBar.this.setState(1);
                OnBottomClickListener listener = BottomTabBar.this.onBottomClickListener;
                if (listener != null) {
                    listener.onTabClick(1);
                }
            }
        }::invoke, 400L, 0, null);
        // Des tab, index 2.
        CacheLoader.setDebouncedClickListenerDefault(this.getBinding().desLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                throttleClick(it);
                return Unit.INSTANCE;
            }

            public final void throttleClick(View it) {
                BottomTabBar.this.setState(2);
                OnBottomClickListener listener = BottomTabBar.this.onBottomClickListener;
                if (listener != null) {
                    listener.onTabClick(2);
                }
            }
        }::invoke, 400L, 0, null);
        // Add tab, index 3.
        CacheLoader.setDebouncedClickListenerDefault(this.getBinding().AddLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                throttleClick(it);
                return Unit.INSTANCE;
            }

            public final void throttleClick(View it) {
                BottomTabBar.this.setState(3);
                OnBottomClickListener listener = BottomTabBar.this.onBottomClickListener;
                if (listener != null) {
                    listener.onTabClick(3);
                }
            }
        }::invoke, 400L, 0, null);
        // Title tab, index 4.
        CacheLoader.setDebouncedClickListenerDefault(this.getBinding().titleLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                throttleClick(it);
                return Unit.INSTANCE;
            }

            public final void throttleClick(View it) {
                BottomTabBar.this.setState(4);
                OnBottomClickListener listener = BottomTabBar.this.onBottomClickListener;
                if (listener != null) {
                    listener.onTabClick(4);
                }
            }
        }::invoke, 400L, 0, null);
    }

    public final void clearSelection() {
        // All five image and text pairs are cleared so that setState leaves only one tab selected.
        this.getBinding().footerImage.setSelected(false);
        this.getBinding().footerText.setSelected(false);
        this.getBinding().buyImage.setSelected(false);
        this.getBinding().buyText.setSelected(false);
        this.getBinding().desImage.setSelected(false);
        this.getBinding().desText.setSelected(false);
        this.getBinding().AddImage.setSelected(false);
        this.getBinding().AddText.setSelected(false);
        this.getBinding().titleImage.setSelected(false);
        this.getBinding().titleText.setSelected(false);
    }

    private final void setState(int state) {
        this.clearSelection();
        // Any index outside 0 to 4 matches no case and leaves every tab unselected after the clear
        // above.
        switch (state) {
            case 1: {
                this.getBinding().buyImage.setSelected(true);
                this.getBinding().buyText.setSelected(true);
                break;
            }
            case 4: {
                this.getBinding().titleImage.setSelected(true);
                this.getBinding().titleText.setSelected(true);
                break;
            }
            case 2: {
                this.getBinding().desImage.setSelected(true);
                this.getBinding().desText.setSelected(true);
                break;
            }
            case 3: {
                this.getBinding().AddImage.setSelected(true);
                this.getBinding().AddText.setSelected(true);
                break;
            }
            case 0: {
                this.getBinding().footerImage.setSelected(true);
                this.getBinding().footerText.setSelected(true);
                break;
            }
        }
    }
}
