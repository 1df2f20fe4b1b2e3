/*
 * View model that runs a keyword search and publishes the results through refreshObservable.
 * search hands a SearchCoroutine to launchRequest along with two error handlers, both wrapping the
 * same stopError callback. The coroutine returns its list through applyResults to setResults.
 * setResults colours each result name's case-insensitive matches of the key, then posts the list.
 */
package app.reader.ui.init;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.fread.R;
import com.teltavik.reader.search.bean.SearchResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bridge.core.util.AppUtils;
import app.reader.settings.dialog.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ViewModel that loads search results and highlights the search key in their names.
 */
public final class FragmentCategoryBinding extends BaseViewModel {

    /**
     * Written with postValue, so it may be set from a background thread. Observers get null when
     * the results list was null.
     */
    public final MutableLiveData<List<SearchResult>> refreshObservable = new MutableLiveData<>();

    public FragmentCategoryBinding(Application application) {
        super(application);
    }

    /**
     * Static entry point that SearchCoroutine uses to pass a list back, whether it came from the
     * cache or from a fetch.
     */
    public static final void applyResults(FragmentCategoryBinding viewModel, String key, List results) {
        viewModel.setResults(key, results);
    }

    public final MutableLiveData<List<SearchResult>> getRefreshObservable() {
        return refreshObservable;
    }

    public final void search(String key, Function0<Unit> stopError) {
        // The two handlers differ only in whether stopError runs before or after the debug log.
        launchRequest(new SearchCoroutine(key, this, null), new ErrorHandlerLogFirst(stopError, null),
                new ErrorHandlerCallbackFirst(stopError, null), false, null);
    }

    /**
     * 高亮处理
     */
    public final SpannableString highlight(int colors, String searchText, String content) {
        SpannableString spannableString = new SpannableString(searchText);
        // Pattern.quote makes the key match literally, so a '.' or '*' in it is not regex syntax.
        // For example, key "sea" in "Research" matches at 2 to 5 despite the case.
        Pattern p = Pattern.compile(Pattern.quote(content), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            int start = m.start();  //匹配到的字符串开始位置
            int end = m.end();      //匹配到的字符串结束位置
            // Each match needs its own span object, because setting the same span again only moves
            // it to the new range.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colors);
            spannableString.setSpan(colorSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public final void setResults(final String key, List<com.teltavik.reader.search.bean.SearchResult> results) {
        if (results != null) {
            for (com.teltavik.reader.search.bean.SearchResult result : results) {
                // getColor turns the colour resource into the int that ForegroundColorSpan takes.
                int style = AppUtils.getApp().getResources().getColor(R.color.sw);
                result.setNameSpan(highlight(style, result.getName(), key));
            }
        }
        // Posts even when results is null, so observers must handle a null list.
        refreshObservable.postValue(results);
    }

}
