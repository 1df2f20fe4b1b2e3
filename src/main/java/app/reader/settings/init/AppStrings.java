/*
 * View model that requests one page of novels for a category and exposes the response through
 * refreshObservable. loadNovelList builds the query map and passes three coroutine bodies to
 * launchRequest. AppStrings$1 fetches the page and posts it to refreshObservable, while
 * AppStrings$3 and AppStrings$2 each run the caller's callback when given an exception.
 */
package app.reader.settings.init;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.category.bean.CommonNovelListResponse;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.reader.settings.dialog.BaseViewModel;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class AppStrings extends BaseViewModel {

    /**
     * A single LiveData serves every request, so each posted page replaces the one held before it.
     */
    @NotNull
    public final MutableLiveData<CommonNovelListResponse> refreshObservable =
            new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<CommonNovelListResponse> getRefreshObservable() {
        return refreshObservable;
    }

    public AppStrings(@NotNull Application application) {
        super(application);

    }

    // A status or vipCategory of -1 is left out of the request
    public final void loadNovelList(int category, int status, int vipCategory, int page, @NotNull final Function0<Unit> callback) {
        // Category and page are always put in the map, whatever their values.
        HashMap<String, Object> map = new HashMap<>();
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), category);
        if (status != -1) {
            map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), status);
        }
        if (vipCategory != -1)
            map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), vipCategory);
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), page);
        // A constant 20 is sent with every request, whatever the arguments are.
        map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 20);
        // Both exception-taking bodies receive the same callback, so it runs on either of those
        // paths.
        launchRequest(new AppStrings$1(map, this, null), new AppStrings$3(callback, null), new AppStrings$2(callback, null), false, null);
    }

}
