package app.ui.dialog.helpers.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.teltavik.fread.R;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.ReaderPrefsStore;
import app.novel.reader.init.MainTabFragment;
import app.reader.settings.dialog.BaseFragment;
import app.reader.settings.init.PreferenceStore;
import app.ui.binding.SyncBridge;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

/** The search page's history: the keywords searched before (PreferenceStore keeps them), newest first; a click searches again. */
public final class AnnotationDao extends BaseFragment<SyncBridge, PreferenceStore> {
    public BindingAdapter historyAdapter;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SyncBridge> createBindingInflater() {
        return AnnotationDao$1.INSTANCE;
    }

    @Override
    public void setupViews() {
        RecyclerView list = getViewBinding().UNKNOWN_ERROR_CODE;
        RecyclerUtilsKt.linear$default(list, 0, false, false, false, 15, null);
        historyAdapter = RecyclerUtilsKt.setup(list, new Function2() {
            @Override
            public Object invoke(Object adapter, Object recyclerView) {
                BindingAdapter bindingAdapter = (BindingAdapter) adapter;
                if (Modifier.isInterface(String.class.getModifiers())) {
                    bindingAdapter.getInterfacePool().put(Reflection.typeOf(String.class), new AnnotationDao$3$1_(R.layout.cm));
                } else {
                    bindingAdapter.getTypePool().put(Reflection.typeOf(String.class), new AnnotationDao$3$2_(R.layout.cm));
                }
                bindingAdapter.onBind(AnnotationDao$3$1.INSTANCE);
                bindingAdapter.onClick(R.id.a0j, new AnnotationDao$3$3_(AnnotationDao.this));
                return Unit.INSTANCE;
            }
        });
        // the clear icon empties the history (AnnotationDao$2$1)
        ViewUtils.setDebouncedClickListenerDefaults(getViewBinding().SUCCESS_CODE, 0L, view -> new AnnotationDao$2$1(this).invoke(), 1, null);
        showHistory();
    }

    /** The history's view model, which clears the stored keywords. */
    public final MainTabFragment getTabFragment() {
        return new ViewModelProvider(this).get(MainTabFragment.class);
    }

    public static final SyncBridge instance(AnnotationDao fragment) {
        return fragment.getViewBinding();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showHistory();
    }

    /** Lists the stored keywords; the history block hides while there are none. */
    public final void showHistory() {
        ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
        // PreferenceStore joins the keywords with a separator that is a hidden string
        String[] split = prefs.putString(prefs.getSearchHistoryKey(), "").split(Pattern.quote(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        List<String> keywords = new ArrayList<>();
        for (String keyword : split) {
            if (keyword.length() > 0) keywords.add(keyword);
        }
        historyAdapter.setModels(keywords);
        if (keywords.isEmpty()) ViewUtils.hide(getViewBinding().refreshObservable);
        else ViewUtils.show(getViewBinding().refreshObservable);
    }
}
