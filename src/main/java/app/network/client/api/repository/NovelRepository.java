/*
 * Exposes the app's network operations as suspendable calls on one shared instance. Every method
 * follows the same pattern: it wraps its arguments in a dedicated coroutine body object and hands
 * that body to withContext on the IO dispatcher. The caller's coroutine suspends while the work
 * runs off the calling thread, then resumes with the typed result. Each returned Object is either
 * that result or the suspension sentinel, and exceptions thrown inside a body reach the caller
 * through withContext.
 */
package app.network.client.api.repository;

import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.CategoryResult;
import com.teltavik.reader.category.bean.CommonNovelListResponse;
import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddCommentResponse;
import com.teltavik.reader.comment.bean.AddReplyRequest;
import com.teltavik.reader.comment.bean.AddReplyResponse;
import com.teltavik.reader.comment.bean.BookCommentCountRequest;
import com.teltavik.reader.comment.bean.CommentListResult;
import com.teltavik.reader.comment.bean.ReplyListResult;
import com.teltavik.reader.home.bean.BookStoreData;
import com.teltavik.reader.home.bean.DailyRecommendData;
import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.read.model.NovelDetailNet;
import com.teltavik.reader.read.model.PointBalanceItem;
import com.teltavik.reader.search.bean.SearchResult;

import java.util.HashMap;
import java.util.List;

import app.network.client.api.async.NoOpListener$2;
import app.network.client.api.request.DefaultHandler;
import app.network.client.api.request.LoginCallback;
import app.network.client.remote.intrinsics.Fetch$5;
import app.network.client.remote.intrinsics.Fetch$6;
import app.network.client.remote.intrinsics.Fetch$7;
import app.network.client.data.coroutines.BookRepository$8;
import app.network.client.data.coroutines.BookRepository$9;
import app.network.client.api.call.SaveChapterContinuation;
import app.network.client.api.call.FetchChapterAudioContinuation;
import app.network.client.api.call.SpendPointContinuation;
import app.core.network.client.tasks.TagBookListFetcher;
import app.core.network.client.tasks.ReplyListFetcher;
import app.core.network.client.tasks.BookDetailFetcher;
import app.network.client.remote.fetch.NovelListFetch16;
import app.network.client.remote.fetch.NovelListFetch17;
import app.network.client.remote.fetch.DailyRecommendFetch18;
import app.network.client.api.async.NoOpListener$19;
import app.network.client.api.async.NoOpListener$20;
import app.network.client.api.comment.ApiRepository$21;
import app.network.client.api.comment.ApiRepository$22;
import app.network.client.api.comment.ApiRepository$23;
import app.ui.dialog.network.coroutine.BookShelfSortCoroutine;
import app.ui.dialog.network.coroutine.NovelListCoroutine;
import app.ui.dialog.network.coroutine.NovelListAltCoroutine;
import app.network.client.api.request.AddReplyCoroutine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

/**
 * The class holds no fields besides INSTANCE, so concurrent calls share nothing here; any state
 * for a call lives in the body object made for that call.
 */
public final class NovelRepository {
    /**
     * This is the shared instance; no constructor is declared, so the implicit public one still
     * exists.
     */
    public static final NovelRepository INSTANCE = new NovelRepository();

    /**
     * The loader is built with a null completion because withContext calls its invoke, which
     * creates a fresh copy bound to the real continuation. The result is the apiData of the book
     * store home response.
     */
    public final Object fetchBookStore(Continuation<? super BookStoreData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new BookStoreLoader(null), continuation);
    }

    /**
     * The params map is handed over unchanged; this method adds no keys and does no null or empty
     * check.
     */
    public final Object fetchCategories(HashMap<String, Object> params,
            Continuation<? super CategoryResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NoOpListener$2(params, null), continuation);
    }

    public final Object addComment(AddCommentRequest request,
            Continuation<? super AddCommentResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DefaultHandler(request, null), continuation);
    }

    /**
     * This method takes no arguments, so the content of the returned list cannot be steered from
     * here.
     */
    public final Object fetchNovelList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LoginCallback(null), continuation);
    }

    /**
     * The url goes straight to the body object; the result is a raw OkHttp ResponseBody, which the
     * caller must read and close.
     */
    public final Object fetchNovelText(String url,
            Continuation<? super ResponseBody> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new Fetch$5(url, null), continuation);
    }

    /**
     * The count arrives as a boxed Integer because it comes back through the generic continuation.
     */
    public final Object fetchCommentCount(BookCommentCountRequest request,
            Continuation<? super Integer> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new Fetch$6(request, null), continuation);
    }

    public final Object fetchHotList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new Fetch$7(null), continuation);
    }

    public final Object checkBookExists(String bookId,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new BookRepository$8(bookId, null), continuation);
    }

    public final Object searchNovels(String keyword,
            Continuation<? super List<SearchResult>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new BookRepository$9(keyword, null), continuation);
    }

    /**
     * saveChapter and spendPoint take the same novelId and chapterId pair but build different body
     * objects, so calling the wrong one still compiles.
     */
    public final Object saveChapter(String novelId, int chapterId,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveChapterContinuation(novelId, chapterId, null), continuation);
    }

    public final Object fetchChapterAudio(HashMap<String, Object> params,
            Continuation<? super List<ChapterAudio>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchChapterAudioContinuation(params, null), continuation);
    }

    public final Object spendPoint(String novelId, int chapterId,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SpendPointContinuation(novelId, chapterId, null), continuation);
    }

    /**
     * gender is forwarded as a raw int with no range check.
     */
    public final Object fetchCategoryNovels(int gender,
            Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TagBookListFetcher(gender, null), continuation);
    }

    public final Object fetchReplyList(HashMap<String, Object> params,
            Continuation<? super ReplyListResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ReplyListFetcher(params, null), continuation);
    }

    /**
     * All three arguments are forwarded in declaration order, followed by the null template
     * completion.
     */
    public final Object fetchNovelDetail(String bookId, int chapterId, boolean acceptPlugin,
            Continuation<? super NovelDetailNet> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new BookDetailFetcher(bookId, chapterId, acceptPlugin, null), continuation);
    }

    /**
     * fetchHotList, fetchRankList and fetchRecommendList share one signature and differ only in
     * the body object they run, so the method chosen is the only thing that selects the list.
     */
    public final Object fetchRankList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelListFetch16(null), continuation);
    }

    public final Object fetchRecommendList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelListFetch17(null), continuation);
    }

    public final Object fetchDailyRecommend(Continuation<? super DailyRecommendData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DailyRecommendFetch18(null), continuation);
    }

    public final Object fetchPointBalance(Continuation<? super List<PointBalanceItem>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NoOpListener$19(null), continuation);
    }

    /**
     * This resolves to the Boolean produced by the body object, with the params map forwarded
     * unchanged.
     */
    public final Object likeComment(HashMap<String, Object> params,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NoOpListener$20(params, null), continuation);
    }

    public final Object fetchCommentList(HashMap<String, Object> params,
            Continuation<? super CommentListResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ApiRepository$21(params, null), continuation);
    }

    public final Object updateShelf(HashMap<String, Object> params,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ApiRepository$22(params, null), continuation);
    }

    /**
     * paragraphIndex is a String while chapterIndex is an int; both are forwarded with bookId and
     * are not converted.
     */
    public final Object saveReadPosition(String bookId, int chapterIndex, String paragraphIndex,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ApiRepository$23(bookId, chapterIndex, paragraphIndex, null), continuation);
    }

    public final Object updateBookShelfSort(BookShelfUpdateSortRequest request,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new BookShelfSortCoroutine(request, null), continuation);
    }

    /**
     * fetchNovelListPage and fetchNovelListAlt have identical parameter and result types; only the
     * body object differs, so picking the wrong one still compiles.
     */
    public final Object fetchNovelListPage(HashMap<String, Object> params,
            Continuation<? super CommonNovelListResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelListCoroutine(params, null), continuation);
    }

    public final Object fetchNovelListAlt(HashMap<String, Object> params,
            Continuation<? super CommonNovelListResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelListAltCoroutine(params, null), continuation);
    }

    /**
     * As in the other methods, the switch to the IO dispatcher happens here, so callers may start
     * this from any coroutine context.
     */
    public final Object addReply(AddReplyRequest request,
            Continuation<? super AddReplyResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new AddReplyCoroutine(request, null), continuation);
    }
}
