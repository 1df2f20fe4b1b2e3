/*
 * Runs a search screen that switches one fragment container between a history list, live
 * suggestions and a result page as the user types, focuses, searches or goes back. The query field
 * mirrors the input text and is kept in sync by the text watcher, the focus listener and the
 * button handlers. All fragment switches go through showFragment, which also records
 * currentFragment. Searches are recorded through the lazily built PreferenceStore view model
 * before results are shown, and Launcher opens the screen with an optional hint extra that
 * initView reads before the listeners are attached.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.teltavik.fread.R;

import app.bridge.core.util.AppUtils;
import app.reader.core.util.ContextExt;
import app.bridge.core.util.ViewUtils;
import app.ui.dialog.ByteTextHelper;
import defPackage.BaseViewModelActivity;
import app.ui.binding.AttributionInfo;
import app.monitor.lifecycle.report.FragmentDialogs;
import app.ui.dialog.helpers.dialog.AnnotationDao;
import app.reader.ui.search.fragment.LoginCallback;
import app.reader.ui.search.fragment.SearchResultFragment;
import app.reader.settings.init.PreferenceStore;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SearchActivity extends BaseViewModelActivity<AttributionInfo, PreferenceStore> {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Fragment currently shown in the container, or null before the first showFragment call;
     * onBackPressed checks it to decide whether to finish.
     */
    public Fragment currentFragment;
    /**
     * Hint from the launching intent, or empty; the search button searches for it when nothing has
     * been typed.
     */
    public String hint;
    /**
     * Created once and reused, so showFragment adds it on first use and afterwards only shows or
     * hides it; the same holds for suggestFragment.
     */
    public final AnnotationDao historyFragment;
    /**
     * Current search text, kept as empty rather than null; whether it is empty decides which
     * fragment focus and the search button lead to.
     */
    public String query;
    public final Lazy viewModel;
    public final LoginCallback suggestFragment;

    public SearchActivity() {
        super(SearchActivity$1.INSTANCE);
        SearchActivity$2 extrasProducer = new SearchActivity$2(this);
        // Created on the first getViewModel call, kept in this activity's ViewModelStore and built
        // with its default factory.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PreferenceStore.class),
                new SearchActivity$3(this), extrasProducer);
        suggestFragment = LoginCallback.Companion2.newInstance();
        historyFragment = new AnnotationDao();
        query = "";
        hint = "";
    }

    /**
     * For a non-empty query, focus is cleared before setText so the text watcher, which only
     * reacts while the input is focused, does not switch to suggestions; the query is then added
     * to history and a new result fragment is shown. An empty query instead clears and focuses the
     * input and returns to history.
     */
    public final void search(int bookType, String query2) {
        if (query2.length() > 0) {
            query = query2;
            ((AttributionInfo) getBinding()).searchInput.clearFocus();
            ((AttributionInfo) getBinding()).searchInput.setText(query);
            ViewUtils.hide(((AttributionInfo) getBinding()).clearButton);
            getViewModel().updateHistory(query);
            showFragment(SearchResultFragment.Companion.newInstance(bookType, query));
            return;
        }
        query = "";
        ((AttributionInfo) getBinding()).searchInput.setText("");
        ((AttributionInfo) getBinding()).searchInput.requestFocus();
        ViewUtils.hide(((AttributionInfo) getBinding()).clearButton);
        showFragment(historyFragment);
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces bookType with 0 and bit 2 replaces query
     * with empty, so mask 3 gives search(0, ""), which resets the screen to history.
     */
    public static void search$default(SearchActivity searchActivity, int bookType, String query, int mask, Object marker) {
        if ((mask & 1) != 0) {
            bookType = 0;
        }
        if ((mask & 2) != 0) {
            query = "";
        }
        searchActivity.search(bookType, query);
    }

    /**
     * Reads the extra that Launcher.start stores under the same key. A missing extra becomes empty
     * and leaves the input's own hint unchanged, and the input is focused and history shown in
     * either case.
     */
    public final void initHintFromIntent() {
        String stringExtra = getIntent().getStringExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (stringExtra == null) {
            stringExtra = "";
        }
        hint = stringExtra;
        if (stringExtra.length() > 0) {
            ((AttributionInfo) getBinding()).searchInput.setHint(hint);
        }
        ((AttributionInfo) getBinding()).searchInput.requestFocus();
        showFragment(historyFragment);
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarLightMode(this, false);
        initHintFromIntent();
        setupListeners();
        // Mask 254 (binary 11111110) leaves every argument after the first to its default, as in
        // the search$default bridge.
        FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
    }

    /**
     * Does nothing when target is already current. Otherwise it hides the previous fragment and
     * shows target in the container, adding it first if it is not attached yet. Hidden fragments
     * stay added, so every result fragment that search creates stays in the manager.
     * commitAllowingStateLoss lets this run even after state has been saved, and any exception
     * from the transaction is caught.
     */
    public final void showFragment(Fragment target) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // areEqual accepts a null currentFragment, so the first call goes ahead for any
            // non-null target.
            if (!Intrinsics.areEqual(currentFragment, target)) {
                Fragment fragment = currentFragment;
                if (fragment != null) {
                    transaction.hide(fragment);
                }
                // currentFragment is updated before the commit, so it names target even if the
                // commit throws.
                currentFragment = target;
                if (!target.isAdded()) {
                    transaction.add(R.id.ik, target).show(target).commitAllowingStateLoss();
                } else {
                    transaction.show(target).commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            // A failed transaction is swallowed.
            ResultKt.createFailure(th);
        }
    }

    public PreferenceStore getViewModel() {
        return (PreferenceStore) viewModel.getValue();
    }

    private static final void setupListeners$lambda$0(SearchActivity this$0, View it) {
        this$0.onBackPressed();
    }

    /**
     * With nothing typed, this falls back to the hint, or shows a toast of a string resource when
     * the hint is empty too. Otherwise it clears focus, hides the clear button, records the query
     * and shows results for book type 0.
     */
    private static final void setupListeners$lambda$1(SearchActivity this$0, View it) {
        FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, null, null, null, 0L, 254, null);
        if (this$0.query.length() == 0) {
            // A non-empty hint is copied into query and the input; if the input is focused, the
            // text watcher may briefly switch to suggestions before the results replace them.
            if (!(this$0.hint.length() > 0)) {
                String string = ContextExt.getString(R.string.js);
                AppUtils.launchMain(new SearchActivity$6$1(string, null));
                return;
            }
            // Nothing typed: search for the hint instead.
            this$0.query = this$0.hint;
            ((AttributionInfo) this$0.getBinding()).searchInput.setText(this$0.query);
            ((AttributionInfo) this$0.getBinding()).searchInput.setSelection(this$0.query.length());
        }
        ((AttributionInfo) this$0.getBinding()).searchInput.clearFocus();
        ViewUtils.hide(((AttributionInfo) this$0.getBinding()).clearButton);
        this$0.getViewModel().updateHistory(this$0.query);
        this$0.showFragment(SearchResultFragment.Companion.newInstance(0, this$0.query));
    }

    /**
     * On gaining focus, an existing query brings back suggestions and is posted to refresh them,
     * while an empty one shows history; the clear button is shown only with a query. Losing focus
     * changes nothing.
     */
    public static final void setupListeners$lambda$2(SearchActivity this$0, View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (this$0.query.length() > 0) {
            this$0.showFragment(this$0.suggestFragment);
            this$0.getViewModel().getRefreshObservable().postValue(this$0.query);
        } else {
            this$0.showFragment(this$0.historyFragment);
        }
        if (this$0.query.length() > 0) {
            ViewUtils.show(((AttributionInfo) this$0.getBinding()).clearButton);
        } else {
            ViewUtils.hide(((AttributionInfo) this$0.getBinding()).clearButton);
        }
    }

    /**
     * Empties the input and the query. The fragment switches to history only if the input is
     * focused, because that switch comes from the text watcher.
     */
    private static final void setupListeners$lambda$3(SearchActivity this$0, View it) {
        ((AttributionInfo) this$0.getBinding()).searchInput.setText("");
        this$0.query = "";
    }

    /**
     * Wires the back, search and clear buttons as debounced clicks plus the input's focus and text
     * listeners; initView calls it once, after the hint has been applied.
     */
    public final void setupListeners() {
        ViewUtils.setDebouncedClickListenerDefaults(((AttributionInfo) getBinding()).backButton, 0L, view -> {
            setupListeners$lambda$0(this, (View) view);
            return Unit.INSTANCE;
        }, 1, null);
        ViewUtils.setDebouncedClickListenerDefaults(((AttributionInfo) getBinding()).searchButton, 0L, view -> {
            setupListeners$lambda$1(this, (View) view);
            return Unit.INSTANCE;
        }, 1, null);
        ((AttributionInfo) getBinding()).searchInput.setOnFocusChangeListener((view, hasFocus) -> setupListeners$lambda$2(this, view, hasFocus));
        ((AttributionInfo) getBinding()).searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits made while the input is focused count, so a setText after clearFocus,
                // as in search, leaves query and the shown fragment alone.
                if (((AttributionInfo) getBinding()).searchInput.hasFocus()) {
                    if (s != null && s.length() > 0) {
                        // Non-empty text becomes the query and is posted to the view model's
                        // refresh observable to update suggestions; null or empty text resets to
                        // history.
                        query = s.toString();
                        showFragment(suggestFragment);
                        getViewModel().getRefreshObservable().postValue(query);
                    } else {
                        query = "";
                        showFragment(historyFragment);
                    }
                    if (s != null && s.length() > 0) {
                        ViewUtils.show(((AttributionInfo) getBinding()).clearButton);
                    } else {
                        ViewUtils.hide(((AttributionInfo) getBinding()).clearButton);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        ViewUtils.setDebouncedClickListenerDefaults(((AttributionInfo) getBinding()).clearButton, 0L, view -> {
            setupListeners$lambda$3(this, (View) view);
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    public void onBackPressed() {
        // Back from history leaves the screen. From suggestions or results it clears the input and
        // query and returns to history, so leaving from results takes two presses.
        if (currentFragment instanceof AnnotationDao) {
            finish();
            return;
        }
        ((AttributionInfo) getBinding()).searchInput.setText("");
        query = "";
        showFragment(historyFragment);
    }

    /**
     * Entry point for opening the screen, exposed as SearchActivity.Companion.
     */
    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Bit 2 of mask replaces hint with empty; context is always passed as given.
         */
        public static void start$default(Launcher launcher, Context context, String hint, int mask, Object marker) {
            launcher.start(context, (mask & 2) != 0 ? "" : hint);
        }

        /**
         * A null context does nothing. A null hint is sent as empty, which initHintFromIntent
         * treats as no hint.
         */
        public final void start(Context context, String hint) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), hint == null ? "" : hint);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
