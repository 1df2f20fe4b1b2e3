/*
 * Decides which recommended novel, if any, to show by reading a JSON-stored NovelRecommendBean
 * from ReaderPrefsStore and counting popups against it. loadRecommend parses the stored bean. When
 * none is readable it builds a new one and runs NovelRecommendViewModel$1; when the timestamp
 * fails the same-day check it runs $3; when the list is empty it runs $2. Each of these fetches a
 * list on the IO dispatcher. Otherwise loadRecommend picks a novel from the stored list and saves
 * the updated counters back under the same key, which refresh overwrites.
 */
package app.reader.ui.init;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.NovelRecommendBean;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.bridge.core.util.AppUtils;
import app.gson.cache.holder.AnnotationDao;
import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ReaderPrefsStore;
import app.reader.settings.dialog.BaseViewModel;
import app.ui.dialog.ByteTextHelper;

public final class NovelRecommendViewModel
extends BaseViewModel {
    public final String tag = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * successCode is the preference key for the bean JSON, read by loadRecommend and written by
     * it, by refresh and by the three fetch lambdas.
     */
    public final String successCode = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public NovelRecommendViewModel(Application application) {
        super(application);
    }

    public final String getSuccessCode() {
        return successCode;
    }

    /**
     * Returns a NovelInfo or null directly, or the result of withContext, which can be the
     * suspension marker while a fetch runs. fromSwitchTab selects the tab-switch counting rules.
     */
    public final Object loadRecommend(boolean fromSwitchTab, Continuation<? super NovelInfo> continuation) {
        String data = ReaderPrefsStore.INSTANCE.putString(getSuccessCode(), "");
        if (LogConfig.isDebug()) {
            Log.e(getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), data), null);
        }
        Ref.ObjectRef<NovelRecommendBean> beanRef = new Ref.ObjectRef<>();
        NovelRecommendBean bean;
        try {
            // Any error from parsing is caught and treated as no stored bean, so unreadable text
            // leads to a fresh fetch through $1.
            bean = new Gson().fromJson(data, NovelRecommendBean.class);
        }
        catch (Throwable e) {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), e.getMessage()));
            }
            bean = null;
        }
        beanRef.element = bean;
        if (bean != null) {
            long timeStamp = bean.getTimeStamp();
            // Stored recommendations are out of date: fetch again and reset the counters.
            if (!AppUtils.INSTANCE.isSameDay(timeStamp)) {
                if (LogConfig.isDebug()) {
                    Log.e(getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxLong(timeStamp)), null);
                }
                // withContext runs the fetch on the IO dispatcher, and its NovelInfo or null
                // becomes this method's result.
                return BuildersKt.withContext(Dispatchers.getIO(), new NovelRecommendViewModel$3(beanRef, this, null), continuation);
            }
            List<NovelInfo> novels = beanRef.element.getNovels();
            // 1 means the stored list is null or empty. Nothing can be picked from it, so the list
            // is fetched again.
            if ((novels != null && !novels.isEmpty() ? 0 : 1) != 0) {
                if (LogConfig.isDebug()) {
                    Log.e(getTag(), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
                }
                return BuildersKt.withContext(Dispatchers.getIO(), new NovelRecommendViewModel$2(beanRef, this, null), continuation);
            }
            if (LogConfig.isDebug()) {
                Log.e(getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxInt(novels.size())), null);
            }
            if (fromSwitchTab) {
                int popupBySwitchTab = beanRef.element.getPopupBySwitchTab();
                int switchTabTimes = beanRef.element.getSwitchTabTimes();
                int popupTimes = beanRef.element.getPopupTimes();
                if (LogConfig.isDebug()) {
                    Log.e(getTag(), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + popupBySwitchTab
                            + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + switchTabTimes + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + popupTimes, null);
                }
                // After a fetch clears the counters, a popup on this path needs switchTabTimes
                // exactly 1. The first tab call sees 0, bumps it to 1 below and returns null. The
                // next call shows a novel and sets popupBySwitchTab. Later tab calls only keep
                // counting. popupTimes < 3 caps popups here too.
                if (switchTabTimes == 1 && popupBySwitchTab == 0 && popupTimes < 3) {
                    beanRef.element.setPopupBySwitchTab(1);
                    NovelRecommendBean recommendBean = beanRef.element;
                    recommendBean.setPopupTimes(recommendBean.getPopupTimes() + 1);
                    recommendBean.getPopupTimes();
                    ReaderPrefsStore.INSTANCE.setStringPreference(getSuccessCode(), AnnotationDao.toJson(beanRef.element));
                    if (LogConfig.isDebug()) {
                        Log.e(getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), novels.get(popupTimes % novels.size())), null);
                    }
                    // The index uses popupTimes from before the increment, modulo the list size.
                    // With popupTimes 1 and five novels it returns novels[1] and stores 2. With
                    // two novels and popupTimes 2 it wraps to novels[0]. The list is non-empty
                    // here, so the modulo never divides by zero.
                    return novels.get(popupTimes % novels.size());
                }
                if (LogConfig.isDebug()) {
                    Log.e(getTag(), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
                }
                NovelRecommendBean recommendBean = beanRef.element;
                // Every tab-switch call that shows nothing increments switchTabTimes and saves it,
                // then falls through to return null.
                recommendBean.setSwitchTabTimes(recommendBean.getSwitchTabTimes() + 1);
                recommendBean.getSwitchTabTimes();
                ReaderPrefsStore.INSTANCE.setStringPreference(getSuccessCode(), AnnotationDao.toJson(beanRef.element));
            } else {
                int popupTimes = beanRef.element.getPopupTimes();
                if (LogConfig.isDebug()) {
                    Log.e(getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxInt(popupTimes)), null);
                }
                // A fetch stores popupTimes 1 and returns the first novel. This path can then show
                // the novels at indexes 1 and 2. After that popupTimes is 3, and later calls
                // return null until a new fetch resets it.
                if (popupTimes < 3) {
                    NovelRecommendBean recommendBean = beanRef.element;
                    recommendBean.setPopupTimes(recommendBean.getPopupTimes() + 1);
                    recommendBean.getPopupTimes();
                    ReaderPrefsStore.INSTANCE.setStringPreference(getSuccessCode(), AnnotationDao.toJson(beanRef.element));
                    if (LogConfig.isDebug()) {
                        Log.e(getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), novels.get(popupTimes % novels.size())), null);
                    }
                    return novels.get(popupTimes % novels.size());
                }
            }
            if (LogConfig.isDebug()) {
                Log.e(getTag(), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            return null;
        }
        if (LogConfig.isDebug()) {
            Log.e(getTag(), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        // A new bean for $1 to fill. Nothing is saved unless the fetch returns a non-empty list,
        // so an empty fetch leads to another attempt on the next call.
        beanRef.element = new NovelRecommendBean(System.currentTimeMillis(), 0, 0, 0, CollectionsKt.emptyList());
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRecommendViewModel$1(beanRef, this, null), continuation);
    }

    /** After a change of account, forgets the stored recommendations so that the next lookup fetches them again. */
    public final void refresh() {
        ReaderPrefsStore.INSTANCE.setStringPreference(getSuccessCode(), "");
    }

    public final String getTag() {
        return tag;
    }
}
