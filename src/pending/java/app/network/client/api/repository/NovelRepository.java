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

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

public final class NovelRepository {
    public static final NovelRepository INSTANCE = new NovelRepository();

    public final Object fetchBookStore(Continuation<? super BookStoreData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new BookStoreLoader(null), continuation);
    }

    public final Object fetchCategories(HashMap<String, Object> params,
            Continuation<? super CategoryResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$2(params, null), continuation);
    }

    public final Object addComment(AddCommentRequest request,
            Continuation<? super AddCommentResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$3(request, null), continuation);
    }

    public final Object fetchNovelList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$4(null), continuation);
    }

    public final Object fetchNovelText(String url,
            Continuation<? super ResponseBody> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$5(url, null), continuation);
    }

    public final Object fetchCommentCount(BookCommentCountRequest request,
            Continuation<? super Integer> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$6(request, null), continuation);
    }

    public final Object fetchHotList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$7(null), continuation);
    }

    public final Object checkBookExists(String bookId,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$8(bookId, null), continuation);
    }

    public final Object searchNovels(String keyword,
            Continuation<? super List<SearchResult>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$9(keyword, null), continuation);
    }

    public final Object saveChapter(String novelId, int chapterId,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$10(novelId, chapterId, null), continuation);
    }

    public final Object fetchChapterAudio(HashMap<String, Object> params,
            Continuation<? super List<ChapterAudio>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$11(params, null), continuation);
    }

    public final Object spendPoint(String novelId, int chapterId,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$12(novelId, chapterId, null), continuation);
    }

    public final Object fetchCategoryNovels(int gender,
            Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$13(gender, null), continuation);
    }

    public final Object fetchReplyList(HashMap<String, Object> params,
            Continuation<? super ReplyListResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$14(params, null), continuation);
    }

    public final Object fetchNovelDetail(String bookId, int chapterId, boolean acceptPlugin,
            Continuation<? super NovelDetailNet> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$15(bookId, chapterId, acceptPlugin, null), continuation);
    }

    public final Object fetchRankList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$16(null), continuation);
    }

    public final Object fetchRecommendList(Continuation<? super List<NovelInfo>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$17(null), continuation);
    }

    public final Object fetchDailyRecommend(Continuation<? super DailyRecommendData> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$18(null), continuation);
    }

    public final Object fetchPointBalance(Continuation<? super List<PointBalanceItem>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$19(null), continuation);
    }

    public final Object likeComment(HashMap<String, Object> params,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$20(params, null), continuation);
    }

    public final Object fetchCommentList(HashMap<String, Object> params,
            Continuation<? super CommentListResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$21(params, null), continuation);
    }

    public final Object updateShelf(HashMap<String, Object> params,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$22(params, null), continuation);
    }

    public final Object saveReadPosition(String bookId, int chapterIndex, String paragraphIndex,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$23(bookId, chapterIndex, paragraphIndex, null), continuation);
    }

    public final Object updateBookShelfSort(BookShelfUpdateSortRequest request,
            Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$24(request, null), continuation);
    }

    public final Object fetchNovelListPage(HashMap<String, Object> params,
            Continuation<? super CommonNovelListResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$25(params, null), continuation);
    }

    public final Object fetchNovelListAlt(HashMap<String, Object> params,
            Continuation<? super CommonNovelListResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$26(params, null), continuation);
    }

    public final Object addReply(AddReplyRequest request,
            Continuation<? super AddReplyResponse> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new NovelRepository$27(request, null), continuation);
    }
}
