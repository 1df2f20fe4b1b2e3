/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, one method per server call.
 * Each method takes a Continuation as its last parameter, so Retrofit runs it as a Kotlin suspend
 * call: the Object returned is either the result or the coroutine suspension marker. Every POST
 * except submitRelationTask delivers its response wrapped in ApiResult, and its body is either a
 * typed request bean or a HashMap of loose fields, both turned into the request body by the
 * converter the Retrofit instance is built with. fetchRaw instead performs a GET against a full
 * URL and streams the body without buffering it.
 */
package app.network.client.remote.api;

import com.google.gson.JsonObject;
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
import com.teltavik.reader.home.bean.BookStoreInitRequest;
import com.teltavik.reader.home.bean.DailyRecommendData;
import com.teltavik.reader.home.bean.TagBookListRequest;
import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.read.model.BookDetailRequest;
import com.teltavik.reader.read.model.BuyBookRequest;
import com.teltavik.reader.read.model.ChapterSaveRequest;
import com.teltavik.reader.read.model.CoinBean;
import com.teltavik.reader.read.model.NovelDetailNet;
import com.teltavik.reader.read.model.PointBalanceItem;
import com.teltavik.reader.read.model.SpendPointRequest;
import com.teltavik.reader.read.model.TimeSavaRequest;
import com.teltavik.reader.search.bean.SearchResult;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.http.GET;
import retrofit2.http.Streaming;

/**
 * Paths start with "/", so Retrofit resolves them against the host root of the base URL, and any
 * path segment on the base URL is dropped; removing the slash would make them relative to that
 * segment instead.
 */
public interface AppEnv {

    @POST("/novel/home")
    public Object getBookStoreHome(@Body BookStoreInitRequest request, Continuation<? super ApiResult<BookStoreData>> continuation);

    /**
     * Request and result beans come from the reader modules, so a field renamed in a bean changes
     * the JSON sent or expected here.
     */
    @POST("/novel/detail")
    public Object getNovelDetail(@Body BookDetailRequest request, Continuation<? super ApiResult<NovelDetailNet>> continuation);
    /**
     * This method and queryTagBookList post the same request type to the same path and expect the
     * same result type, so callers may use either.
     */
    @POST("/novel/tagsQuery")
    public Object queryTagBooks(@Body TagBookListRequest request, Continuation<? super ApiResult<List<NovelInfo>>> continuation);

    @POST("/novel/tagsQuery")
    public Object queryTagBookList(@Body TagBookListRequest request, Continuation<? super ApiResult<List<NovelInfo>>> continuation);

    /**
     * HashMap bodies carry no compile-time check of keys or value types; the server's expected
     * field names must be matched by each caller.
     */
    @POST("/novel/chapter/audioList")
    public Object getChapterAudioList(@Body HashMap<String, Object> params, Continuation<? super ApiResult<List<ChapterAudio>>> continuation);

    /**
     * Save calls report success through a Boolean inside ApiResult instead of returning the saved
     * data.
     */
    @POST("/reading/timeSave")
    public Object saveReadingTime(@Body TimeSavaRequest request, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("/reading/chapterSave")
    public Object saveChapter(@Body ChapterSaveRequest request, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("/novel/keyword/search")
    public Object searchKeyword(@Body HashMap<String, Object> params, Continuation<? super ApiResult<List<SearchResult>>> continuation);

    @POST("/novel/keyword/search/detail")
    public Object searchDetail(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CommonNovelListResponse>> continuation);

    @POST("/novel/category")
    public Object getCategory(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CategoryResult>> continuation);

    @POST("/novel/hot/list")
    public Object getHotList(Continuation<? super ApiResult<List<NovelInfo>>> continuation);

    @POST("/novel/list")
    public Object getNovelList(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CommonNovelListResponse>> continuation);

    @POST("/novel/daily/recommend")
    public Object getDailyRecommend(Continuation<? super ApiResult<DailyRecommendData>> continuation);

    @POST("/novel/daily/recommend/book")
    public Object getDailyRecommendBooks(Continuation<? super ApiResult<List<NovelInfo>>> continuation);

    /**
     * The bookshelf is read from the server with no parameters, so the list depends only on the
     * request's session or headers.
     */
    @POST("/novel/bookShelf/list")
    public Object getBookshelfList(Continuation<? super ApiResult<List<NovelInfo>>> continuation);

    /**
     * The batch save targets the versioned v2 path, which takes a BookShelfUpdateSortRequest body.
     */
    @POST("/novel/bookShelf/batchSave/v2")
    public Object batchSaveBookshelf(@Body BookShelfUpdateSortRequest request, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("/novel/comment/list")
    public Object getBookComments(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CommentListResult>> continuation);

    /**
     * The count comes back as a bare Integer inside ApiResult, not as a bean.
     */
    @POST("/novel/comment/bookTotal")
    public Object getBookCommentCount(@Body BookCommentCountRequest request, Continuation<? super ApiResult<Integer>> continuation);

    @POST("/novel/comment/add")
    public Object addComment(@Body AddCommentRequest request, Continuation<? super ApiResult<AddCommentResponse>> continuation);

    @POST("/novel/comment/delete")
    public Object deleteComment(@Body HashMap<String, Object> params, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("/novel/comment/reply")
    public Object addReply(@Body AddReplyRequest request, Continuation<? super ApiResult<AddReplyResponse>> continuation);

    @POST("/novel/comment/replyList")
    public Object getReplyList(@Body HashMap<String, Object> params, Continuation<? super ApiResult<ReplyListResult>> continuation);

    @POST("/novel/comment/attitude")
    public Object updateCommentAttitude(@Body HashMap<String, Object> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * getCoinInfo and getPointBalance hit the same balance path but parse the same JSON into
     * different element types, so both bean shapes must match the server's fields.
     */
    @POST("/innovation/points/getBalance")
    public Object getCoinInfo(Continuation<? super ApiResult<List<CoinBean.CoinInfo>>> continuation);

    @POST("/innovation/points/getPointsLogRecord")
    public Object getPointsLogRecord(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CoinBean.CoinObtainRecordData>> continuation);

    @POST("/innovation/points/spendRecord")
    public Object getSpendRecord(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CoinBean.CoinConsumptionData>> continuation);

    @POST("/innovation/points/getCommodityRecord")
    public Object getCommodityRecord(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CoinBean.CoinRechargeRecordData>> continuation);

    /**
     * relationTask, relationTaskThirtyMinute and submitRelationTask share this path; they differ
     * only in how the response is parsed, with this one keeping the data as an untyped Gson
     * JsonObject.
     */
    @POST("/promotion/relation_task")
    public Object relationTask(@Body HashMap<String, Object> params, Continuation<? super ApiResult<JsonObject>> continuation);

    /**
     * Same path as relationTask, but the data is parsed into the thirty-minute reading task bean.
     */
    @POST("/promotion/relation_task")
    public Object relationTaskThirtyMinute(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CoinBean.ReadTaskThirtyMinuteData>> continuation);

    /**
     * Declared with Unit instead of ApiResult, so no response value reaches the caller; only a
     * thrown error signals failure.
     */
    @POST("/promotion/relation_task")
    public Object submitRelationTask(@Body HashMap<String, Object> params, Continuation<? super Unit> continuation);

    /**
     * Preference saving takes a loose map, while reading it back below returns a typed bean.
     */
    @POST("/user/preference/save")
    public Object savePreference(@Body HashMap<String, Object> params, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("/user/preference/query")
    public Object getPreference(Continuation<? super ApiResult<CoinBean.ReadPreferences>> continuation);

    /**
     * Binding an invite code returns exchange data rather than a Boolean, so the caller can show
     * what was granted.
     */
    @POST("/invitation/bind")
    public Object bindInviteCode(@Body HashMap<String, Object> params, Continuation<? super ApiResult<CoinBean.InviteCodeExchangeData>> continuation);

    @POST("/innovation/points/getBalance")
    public Object getPointBalance(Continuation<? super ApiResult<List<PointBalanceItem>>> continuation);

    /**
     * Spending points and buying a book both return only a Boolean success flag; the new balance
     * has to be fetched again through the balance endpoint.
     */
    @POST("/innovation/points/spend")
    public Object spendPoints(@Body SpendPointRequest request, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("/innovation/points/buyBook")
    public Object buyBook(@Body BuyBookRequest request, Continuation<? super ApiResult<Boolean>> continuation);

    // Fetches the raw response body from an absolute URL
    @GET
    @Streaming
    public Object fetchRaw(@Url String str, Continuation<? super ResponseBody> continuation);

}
