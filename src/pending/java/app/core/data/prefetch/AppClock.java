/*
 * Imports bundled novels and their chapters into the local database once. refresh guards on the
 * volatile running flag and launches AppClock$1, which calls load and then clears the flag. load
 * stops early if the stored preference flag is set or the DAO already holds a record. Otherwise it
 * ensures the files directory exists and, when PermissionChecker.isUpToDate accepts the data
 * directory, parses a JSON list of NovelDetailNet. It inserts each book and then its chapters, and
 * finally sets the preference so later calls skip the import.
 */
package app.core.data.prefetch;

import app.util.KotlinResults;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltavik.reader.read.model.ChapterItem;
import com.teltavik.reader.read.model.NovelDetailNet;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.bridge.core.util.AppUtils;
import app.core.common.util.PermissionChecker;
import app.bridge.core.util.ReaderPrefsStore;
import app.bridge.core.util.ViewUtilsKt;
import app.cache.holder.DatabaseHolder;
import app.core.data.db.dao.ChapterDao;
import app.core.data.db.entity.Chapter;
import app.core.data.db.entity.IntentHelpers;
import app.ui.dialog.ByteTextHelper;

public final class AppClock {
    public static volatile boolean running;
    public static final AppClock sharedKey = new AppClock();
    /**
     * Absolute path of the app's internal files directory, read once when the class initialises.
     */
    public static final String activityNameCache = AppUtils.getAppContext().getFilesDir().getAbsolutePath();
    /**
     * Data directory: the files path with a fixed suffix appended.
     */
    public static final String refreshObservable = Intrinsics.stringPlus(AppClock.activityNameCache,
            ByteTextHelper.decode(new byte[]{}, new byte[]{}));

    public static final void setRunning(boolean z) {
        running = z;
    }

    public static final void loadBooks(AppClock clock) {
        clock.load();
    }

    // Runs load() in a coroutine unless a run is already in progress.
    public final void refresh() {
        if (running) {
            return;
        }
        running = true;
        AppUtils.launchIo(new AppClock$1(null));
    }

    public final void load() {
        // The preference is set only after a complete import, so it marks a finished run.
        if (ReaderPrefsStore.getBooleanPreference(ReaderPrefsStore.INSTANCE, ReaderPrefsStore.INSTANCE.getBuildInBookUnzipKey(), false, 2, null)) {
            return;
        }
        // An existing record means books are already present, so no import is done.
        if (DatabaseHolder.getInstance().getDao().findFirst() != null) {
            return;
        }
        File file = new File(activityNameCache);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            Result.Companion companion = Result.Companion;
            PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
            String apiJsonFileName = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            String str = refreshObservable;
            String expectedUrl = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            // Without a positive check nothing is inserted and the flag stays unset, so a later
            // load tries again.
            if (permissionChecker.isUpToDate(apiJsonFileName, str, expectedUrl)) {
                File apiFile = new File(refreshObservable, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                String json = ViewUtilsKt.readJsonFromFile(apiFile);
                // An anonymous TypeToken subclass keeps the generic List element type, which Gson
                // needs to build NovelDetailNet objects.
                Type type = new TypeToken<List<? extends NovelDetailNet>>() {
                }.getType();
                Gson gson = new Gson();
                List<NovelDetailNet> novels = (List) gson.fromJson(json, type);
                // Each book row is inserted before its chapters, which carry that book's id and
                // title.
                for (NovelDetailNet novel : novels) {
                    IntentHelpers novelEntity = novel.toBookDetail();
                    DatabaseHolder.getInstance().getDao().insert(novelEntity);
                    Iterable chapters = novel.getChapters();
                    Iterable $this$map$iv = chapters;
                    // The capacity is the chapter count when the source is a Collection and 10
                    // otherwise; for example, 25 chapters gives capacity 25.
                    Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                    for (Object item$iv$iv : $this$map$iv) {
                        ChapterItem chapter = (ChapterItem) item$iv$iv;
                        destination$iv$iv.add(chapter.toChapter(novel.getBookId(), novel.getTitle()));
                    }
                    ChapterDao clock = DatabaseHolder.getInstance().getClock();
                    // The zero-length template makes toArray return a Chapter[] sized to the list.
                    Object[] array = ((Collection) destination$iv$iv).toArray(new Chapter[0]);
                    Chapter[] chapterArr = (Chapter[]) array;
                    clock.setChapters(Arrays.copyOf(chapterArr, chapterArr.length));
                }
                // Reached only after every novel and its chapters were inserted without throwing.
                ReaderPrefsStore.INSTANCE.setBooleanPreference(ReaderPrefsStore.INSTANCE.getBuildInBookUnzipKey(), true);
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
    }
}
