/*
 * Connects a web page's in-app-purchase plugin to native account, goods and payment code. getQuery
 * must run first. It stores the page-side JSBuilder and a source label, then registers a GoodsApi
 * whose godsList, buyGoods and customActions callbacks lead to getGoods, showLoading and a switch
 * of named actions. showLoading finds the chosen goods and then does one of two things: it pushes
 * a VIP status to the page, or it starts a purchase through AppEnv whose callbacks show and hide a
 * lazily built pay dialog and report analytics. State shared across calls is the builder in
 * NO_CODE, the source label in unknownErrorCode and the page path in failureCode.
 */
package app.vip.main.bridge;

import android.app.Activity;
import android.webkit.ValueCallback;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.brilaria.lazyprofit.activity.WebActivity;
import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;
import app.vip.main.AccountService;
import com.teltavik.fread.R;
import app.vip.main.ServiceLocator;
import app.vip.main.UserStore;
import app.vip.main.VipState;
import app.web.util.log.AppClock;
import app.vip.main.config.AppConfig;
import app.dialog.loading.pay.BuySuccessLoadingDialog;
import app.dialog.loading.pay.PayLoadingDialog;
import app.vip.store.lazy.VipGoodsStore;
import app.core.log.state.Logger;
import app.data.goods.vip.AppEnv;
import app.browser.chrome.AnnotationDao;
import app.browser.chrome.SessionHolder;
import app.browser.chrome.callback.VipActionHandler;
import com.blankj.utilcode.util.GsonUtils;
import app.gson.cache.holder.Analytics;
import app.gson.cache.holder.CommonKt;
import app.iap.bridge.support.ResultKt;

public final class MessageFormatter {
    /**
     * Action name that sendVipStatus passes to callJsCustomAction; assigned once in the static
     * initializer.
     */
    public static final String email;
    /**
     * Page-side builder set by getQuery; it stays null until then, and each send checks it, so
     * earlier calls push nothing to the page.
     */
    public JSBuilder NO_CODE;
    public final Activity activity;
    public final AppEnv appEnv;
    /**
     * Lazily built BuySuccessLoadingDialog, read through getLoadingDialog when a server order is
     * being created.
     */
    public final Lazy refreshObservable;
    /**
     * Lazily built PayLoadingDialog, read through isCached and the static dismiss forwarder by the
     * purchase callbacks.
     */
    public final Lazy successCode;
    /**
     * Page path that the page reports through setPath; it starts empty and is sent with trade and
     * order analytics.
     */
    public String failureCode;
    /**
     * Source label given to getQuery; sendVipStatus attaches it to its user-action report.
     */
    public String unknownErrorCode;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        email = ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Stores the activity and environment without creating any views. appEnv may be null, and then
     * getGoods, showLoading and the order-creating showToast skip their AppEnv calls.
     */
    public MessageFormatter(Activity activity, AppEnv appEnv) {
        this.activity = activity;
        this.appEnv = appEnv;
        // Function0 factory for the lazy success dialog; it reads getActivity only when the dialog
        // is first needed.
        final class CreateOrderDialog extends Lambda<BuySuccessLoadingDialog>
                implements Function0<BuySuccessLoadingDialog> {
            public CreateOrderDialog() {
                super(0);
            }

            @Override
            public final BuySuccessLoadingDialog invoke() {
                return new BuySuccessLoadingDialog(MessageFormatter.this.getActivity());
            }
        }
        // Lazy, so no dialog exists until an order is actually created.
        refreshObservable = LazyKt.lazy(new CreateOrderDialog());
        // Function0 factory for the lazy pay dialog, built the first time isCached is called.
        final class CreatePayDialog extends Lambda<PayLoadingDialog>
                implements Function0<PayLoadingDialog> {
            public CreatePayDialog() {
                super(0);
            }

            @Override
            public final PayLoadingDialog invoke() {
                return new PayLoadingDialog(MessageFormatter.this.getActivity());
            }
        }
        successCode = LazyKt.lazy(new CreatePayDialog());
        // Both labels start empty, not null, so analytics never receive null before getQuery or
        // setPath run.
        this.failureCode = "";
        this.unknownErrorCode = "";
    }

    /**
     * Static forwarder that lets the anonymous GoodsApi reach showLoading.
     */
    public static final void refreshObservable(MessageFormatter formatter,
            int i, String str, String str2, Function0 function0, Function0 function02) {
        formatter.showLoading(i, str, str2, function0, function02);
    }

    /**
     * Uses the handler without a null check. Its only caller path is showToast(Function0), which
     * posts here only after seeing a non-null handler. function0 runs only when intercept returns
     * true.
     */
    public static final void showRetainPopup(MessageFormatter formatter, Function0 function0) {
        VipActionHandler popupHandler = AnnotationDao.Companion.getInstance().getAppContext().getHandler();
        if (popupHandler.intercept(formatter.activity, true, false)
                && function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Forwarder used by the after-login lambda in setLoginCallback to continue with
     * showToast(Function0).
     */
    public static final void runAfterRetain(MessageFormatter formatter, Function0 function0) {
        formatter.showToast(function0);
    }

    public static final boolean email(MessageFormatter formatter) {
        return formatter.isLoading();
    }

    public static final void refreshObservable(MessageFormatter formatter,
            String str, IAPCommonApi.IAPCallback callback, Function1 function1) {
        formatter.getGoods(str, callback, function1);
    }

    /**
     * Returns the stored builder, which may be null; OnPayFailed checks it before sending.
     */
    public static final JSBuilder baseUrl(MessageFormatter formatter) {
        return formatter.NO_CODE;
    }

    /**
     * Reports a user action tagged with the source label. Then, if a builder is set, it sends the
     * email action with a one-field JSON object holding i. The page's reply goes to onResult,
     * which drops it. showLoading posts this with 0 under pay mode 1, and setLoginCallback posts
     * it with 1 under pay mode 0.
     */
    public static final void sendVipStatus(MessageFormatter formatter, int i) {
        try {
            Analytics.reportUserAction(formatter.unknownErrorCode,
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            JSBuilder jsBuilder = formatter.NO_CODE;
            if (jsBuilder != null) {
                JSONObject object = new JSONObject()
                        .put(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}), i);
                ValueCallback callback = (ValueCallback<String>) MessageFormatter::onResult;
                jsBuilder.callJsCustomAction(email, object, callback);
            }
        } catch (Throwable e) {
            // JSONObject.put declares JSONException; rethrow$ passes it, and any runtime error,
            // out unchanged without a throws clause.
            throw rethrow$(e);
        }
    }

    /**
     * Despite its name, returns the lazily built PayLoadingDialog; callers then call show or
     * dismiss on it.
     */
    public static final PayLoadingDialog dismiss(MessageFormatter formatter) {
        return formatter.isCached();
    }

    public static final void requestLogin(MessageFormatter formatter, Function0 function0) {
        formatter.setLoginCallback(function0);
    }

    /**
     * Sink for page replies to pushed actions; the reply is not used.
     */
    public static final void onResult(String str) {}

    /**
     * Shows the handler's popup for the goods found in showLoading; goodsRef.element is null when
     * no goods id matched.
     */
    public static final void baseUrl(MessageFormatter formatter, Ref.ObjectRef goodsRef) {
        VipActionHandler popupHandler = AnnotationDao.Companion.getInstance().getAppContext().getHandler();
        if (popupHandler != null) {
            popupHandler.show(formatter.activity,
                    (VipGoods) goodsRef.element);
        }
    }

    /**
     * Forwarder used by OnServerOrder to reach the order-creating showToast overload.
     */
    public static final void baseUrl(MessageFormatter formatter,
            String str, String str2, double d, String str3, VipGoods vipGoods, Function0 function0) {
        formatter.showToast(str, str2, d, str3, vipGoods, function0);
    }

    /**
     * Stamps the start time and asks AppEnv to query goods, giving it success and failure
     * callbacks that carry the page callback, the goods JSON text and function1. With a null
     * appEnv, nothing is called and the page callback gets no result.
     */
    public final void getGoods(String str, IAPCommonApi.IAPCallback callback,
            Function1<? super Boolean, Unit> function1) {
        long currentTimeMillis = System.currentTimeMillis();
        AppEnv client = appEnv;
        if (client != null) {
            client.queryGoods(new MessageFormatter$3(str,
                    callback, currentTimeMillis, function1),
                    new MessageFormatter$4(callback, currentTimeMillis, str,
                    function1));
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Under pay mode 0 for a non-VIP user (isLoading), a logged-in user gets status 1 pushed to
     * the page, and a logged-out user is sent to login first. In every other case it goes straight
     * to showToast(function0).
     */
    public final void setLoginCallback(Function0<Unit> function0) {
        boolean z = ServiceLocator.INSTANCE.getAccountService()
                .isLoggedIn();
        if (isLoading()) {
            if (z) {
                showToast(1);
            } else {
                AccountService accountService = ServiceLocator.INSTANCE.getAccountService();
                Activity activity = this.activity;
                // Runs after a successful login, continuing with runAfterRetain, that is
                // showToast(function0), with the same function0.
                final class ContinueAfterLogin extends Lambda implements Function0 {
                    public ContinueAfterLogin() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        proceed();
                        return Unit.INSTANCE;
                    }

                    public final void proceed() {
                        MessageFormatter.runAfterRetain(MessageFormatter.this,
                                function0);
                    }
                }
                ContinueAfterLogin continueAfterLogin = new ContinueAfterLogin();
                accountService.requireLogin(activity,
                        ByteTextHelper.toText(new byte[]{},
                        new byte[]{}), continueAfterLogin);
            }
        } else {
            showToast(function0);
        }
    }

    public final void showToast(int i) {
        // Deferred through ResultKt.INSTANCE.post rather than sent inline, so the page push runs
        // after the current call returns.
        ResultKt.INSTANCE.post(() -> sendVipStatus(this, i));
    }

    /**
     * Returns the page path last set by setPath.
     */
    public final String getPath() {
        return failureCode;
    }

    /**
     * Must run before the page calls the plugin. function0 is the open or continue action,
     * function02 goes to the purchase's final callback, and function1 goes to the goods query
     * callbacks. Calling it again replaces the builder and label and registers a new GoodsApi.
     */
    public final void getQuery(JSBuilder builder, String str,
            Function0<Unit> function0, Function0<Unit> function02,
            Function1<? super Boolean, Unit> function1) {
        NO_CODE = builder;
        unknownErrorCode = str;
        IAPPlugin.registerApi(new GoodsApi() {
            @Override
            public void godsList(JSONObject object, IAPCommonApi.IAPCallback callback) {
                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + object,
                        null, 2, null);
                JSONArray goodsArray = VipGoodsStore.INSTANCE.getGoodsJson();
                String goodsJson = goodsArray != null ? goodsArray.toString() : null;
                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + goodsJson, null, 2, null);
                MessageFormatter.refreshObservable(MessageFormatter.this,
                        goodsJson, callback, function1);
            }

            @Override
            public void buyGoods(int i, String s, IAPCommonApi.IAPCallback callback) {
                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + i + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + s, null, 2, null);
                if (!ServiceLocator.INSTANCE.getAccountService()
                        .canPurchase()) {
                    AccountService.DefaultImpls.showLoginDialog$default(ServiceLocator.INSTANCE.getAccountService(),
                            MessageFormatter.this.getActivity(),
                            ByteTextHelper.toText(new byte[]{},
                            new byte[]{}), null, 4, null);
                    return;
                }
                // Passes the goods index, goods id, source label and both continuations on to
                // showLoading.
                MessageFormatter.refreshObservable(MessageFormatter.this,
                        i, s, str, function0, function02);
            }

            // Handles the custom actions sent from the web page
            @Override
            public void customActions(String s, JSONObject object, IAPCommonApi.IAPCallback callback)
                    throws JSONException {
                String message = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + s
                        + ByteTextHelper.toText(new byte[]{}, new byte[]{})
                        + object;
                Object extra = null;
                Logger.info$default(message,
                        null, 2, null);
                // A null action skips the switch and goes to the fallback below. Each case
                // compares the hash and then checks equals, so a hash match with different text
                // also breaks to the fallback.
                if (s != null) {
                    String empty = "";
                    HashMap map;
                    Object data;
                    String key;
                    IAPResult result;
                    switch (s.hashCode()) {
                        // Replies with a one-entry map holding the account's user id.
                        case -1825472800:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                                        + ServiceLocator.INSTANCE.getAccountService()
                                        .getUserId(), null, 2, null);
                                map = new HashMap<>();
                                data = ServiceLocator.INSTANCE.getAccountService().getUserId();
                                key = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                map.put(key, data);
                                result = IAPResult.success(map);
                                callback.onResult(result);
                                return;
                            }
                        // Ignores rapid repeat taps as judged by AppClock.isFastClick. Otherwise
                        // it runs function0 and sends no reply through callback.
                        case -1667015793:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                if (AppClock.Companion.isFastClick()) {
                                    Logger.warn$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
                                    return;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
                                Function0<Unit> onOpen = function0;
                                if (onOpen != null) {
                                    onOpen.invoke();
                                }
                                return;
                            }
                        // Opens a document page, ignoring rapid repeat taps.
                        case -1263203643:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}))) {
                                    break;
                                }
                                if (AppClock.Companion.isFastClick()) {
                                    Logger.warn$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
                                    return;
                                }
                                // extra stays null when object is null. A missing field makes
                                // getString throw, and the catch then substitutes a fixed text.
                                if (object != null) {
                                    try {
                                        extra = object.getString(ByteTextHelper.toText(new byte[]{},
                                                new byte[]{}));
                                    } catch (Exception e) {
                                        extra = ByteTextHelper.toText(new byte[]{},
                                                new byte[]{});
                                    }
                                }
                                String url;
                                String title;
                                // Two known values select the agreement or privacy URL. Any other
                                // value, including null, falls to the service URL.
                                if (Intrinsics.areEqual(extra,
                                        ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}))) {
                                    url = ServiceLocator.INSTANCE.getAccountService()
                                            .getAgreementUrl();
                                    title = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                } else if (Intrinsics.areEqual(extra,
                                        ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    url = ServiceLocator.INSTANCE.getAccountService()
                                            .getPrivacyUrl();
                                    title = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                } else {
                                    url = ServiceLocator.INSTANCE.getAccountService()
                                            .getServiceUrl();
                                    title = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                }
                                WebActivity.companion.launch(MessageFormatter.this.getActivity(),
                                        url, title);
                                return;
                            }
                        // Reports a page event for the source label, then asks for login.
                        // MessageFormatter$1$1, built with this formatter and function0, is the
                        // after-login callback.
                        case -915350797:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}), null, 2, null);
                                Analytics.reportPage$default(str,
                                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 4, null);
                                AccountService accountService = ServiceLocator.INSTANCE.getAccountService();
                                Activity activity = MessageFormatter.this.getActivity();
                                MessageFormatter$1$1 loginCallback = new MessageFormatter$1$1(MessageFormatter.this,
                                        function0);
                                accountService.requireLogin(activity,
                                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), loginCallback);
                                return;
                            }
                        // Replies with a one-entry map holding the account's user info.
                        case -334585616:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}))) {
                                    break;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                                        + ServiceLocator.INSTANCE.getAccountService()
                                        .getUserInfo(), null, 2, null);
                                map = new HashMap<>();
                                data = ServiceLocator.INSTANCE.getAccountService()
                                        .getUserInfo();
                                key = ByteTextHelper.toText(new byte[]{},
                                        new byte[]{});
                                map.put(key, data);
                                result = IAPResult.success(map);
                                callback.onResult(result);
                                return;
                            }
                        // Replies with four fields: nickname, whether the user is VIP, expire time
                        // and VIP level. A null nickname becomes the empty default, so that field
                        // is never null.
                        case 100481683:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}))) {
                                    break;
                                }
                                VipState vipState = UserStore.INSTANCE.getVipState();
                                boolean z = vipState.isVip();
                                String nickname = ServiceLocator.INSTANCE.getAccountService()
                                        .getNickname();
                                // empty is the "" declared before the switch, which is also the
                                // fallback page path.
                                String name = nickname != null ? nickname : empty;
                                Pair[] pairs = new Pair[4];
                                pairs[0] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), name);
                                Boolean b = z;
                                pairs[1] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), b);
                                Long l = vipState.getExpireTime();
                                pairs[2] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), l);
                                Integer integer = vipState.getVipLevel();
                                pairs[3] = TuplesKt.to(ByteTextHelper.toText(new byte[]{}, new byte[]{}), integer);
                                map = MapsKt.hashMapOf(pairs);
                                Logger.print(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                                        + GsonUtils.toJson(map),
                                        ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}));
                                result = IAPResult.success(map);
                                callback.onResult(result);
                                return;
                            }
                        // Stores a page path sent by the page. A missing field makes getString
                        // throw JSONException, which customActions declares and passes to the
                        // plugin. A null object stores an empty path.
                        case 794441737:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                String pagePath;
                                if (object != null) {
                                    pagePath = object.getString(ByteTextHelper.toText(new byte[]{},
                                            new byte[]{}));
                                } else {
                                    pagePath = null;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + pagePath, null, 2, null);
                                MessageFormatter.this.setPath(pagePath != null
                                        ? pagePath : empty);
                                return;
                            }
                        // Gathers barrages and comment data from AppEnv, reusing extra as the
                        // comment holder. If both are null, including when appEnv is null, it
                        // replies with a failure.
                        case 1053399440:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}))) {
                                    break;
                                }
                                AppEnv client = MessageFormatter.this.getAppEnv();
                                List<BarrageAndComment> list;
                                if (client != null) {
                                    list = client.getBarrages();
                                } else {
                                    list = null;
                                }
                                AppEnv client2 = MessageFormatter.this.getAppEnv();
                                if (client2 != null) {
                                    extra = client2.getCommentData();
                                }
                                HashMap<String, Object> resultMap = new HashMap<>();
                                if (list == null && extra == null) {
                                    callback.onResult(IAPResult.fail(ByteTextHelper.toText(new byte[]{},
                                            new byte[]{})));
                                    return;
                                }
                                // Only the parts that are present go into the success map, so the
                                // page may receive one key or two.
                                if (list != null) {
                                    resultMap.put(ByteTextHelper.toText(new byte[]{},
                                            new byte[]{}), list);
                                }
                                if (extra != null) {
                                    resultMap.put(ByteTextHelper.toText(new byte[]{},
                                            new byte[]{}), extra);
                                }
                                result = IAPResult.success(resultMap);
                                callback.onResult(result);
                                return;
                            }
                        // Replies with a one-entry map holding the privacy URL.
                        case 1413844534:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{})
                                        + ServiceLocator.INSTANCE.getAccountService()
                                        .getPrivacyUrl(), null, 2, null);
                                map = new HashMap<>();
                                data = ServiceLocator.INSTANCE.getAccountService()
                                        .getPrivacyUrl();
                                key = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                map.put(key, data);
                                result = IAPResult.success(map);
                                callback.onResult(result);
                                return;
                            }
                        // Replies with a one-entry map holding the VIP info.
                        case 1564512383:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                                        + ServiceLocator.INSTANCE.getAccountService()
                                        .getVipInfo(), null, 2, null);
                                map = new HashMap<>();
                                data = ServiceLocator.INSTANCE.getAccountService()
                                        .getVipInfo();
                                key = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                map.put(key, data);
                                result = IAPResult.success(map);
                                callback.onResult(result);
                                return;
                            }
                        // Replies with a one-entry map holding the agreement URL.
                        case 1990814292:
                            {
                                if (!s.equals(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}))) {
                                    break;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{})
                                        + ServiceLocator.INSTANCE.getAccountService()
                                        .getAgreementUrl(), null, 2, null);
                                map = new HashMap<>();
                                data = ServiceLocator.INSTANCE.getAccountService().getAgreementUrl();
                                key = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                                map.put(key, data);
                                result = IAPResult.success(map);
                                callback.onResult(result);
                                return;
                            }
                        default:
                            break;
                    }
                }
                // Reached for null, unmatched or hash-colliding action names. It looks up the
                // session's custom-action table and invokes each entry whose key equals s.
                Logger.info$default(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}), null, 2, null);
                Map map = SessionHolder.Companion.getSession().getDatabase().getCustomActions();
                if (map != null) {
                    String source = str;
                    MessageFormatter formatter = MessageFormatter.this;
                    Function0<Unit> onOpen = function0;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        Function4 value = (Function4) entry.getValue();
                        // Intrinsics.areEqual is null-safe, so a null action matches only a null
                        // key.
                        if (Intrinsics.areEqual(key,
                                s)) {
                            Logger.info$default(ByteTextHelper.toText(new byte[]{},
                                    new byte[]{}) + key, null, 2, null);
                            // One key also reports a page event whose detail depends on a boolean
                            // from object. That flag is false when object is null, and getBoolean
                            // throws if the field is missing.
                            if (Intrinsics.areEqual(key,
                                    ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                                boolean z;
                                if (object != null) {
                                    z = object.getBoolean(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                                } else {
                                    z = false;
                                }
                                Logger.debug$default(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}) + z, null, 2, null);
                                Analytics.reportPage$default(source,
                                        null,
                                        z
                                        ? ByteTextHelper.toText(new byte[]{}, new byte[]{})
                                        : ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                                        2, null);
                            }
                            // Each matching handler receives the activity, the raw object, the
                            // page callback and function0.
                            value.invoke(formatter.getActivity(),
                                    object, callback, onOpen);
                        }
                    }
                }
            }

            @Override
            public boolean isInstalled() {
                // isInstalled and isSupport always return true, so the plugin treats this API as
                // present and usable.
                return true;
            }

            @Override
            public boolean isSupport() {
                return true;
            }
        });
    }

    /**
     * Creates the pay dialog on first call and returns the same instance afterwards.
     */
    public final PayLoadingDialog isCached() {
        return (PayLoadingDialog) successCode.getValue();
    }

    /**
     * i is the goods index from the page, str the goods id, and str2 the source label. function0
     * continues after a server order, and function02 goes to the purchase's final callback.
     */
    public final void showLoading(int i, String str, String str2,
            Function0<Unit> function0, Function0<Unit> function02) {
        // A Ref, so OnPayStart can write the start time that OnPayResult later reads; it stays 0
        // if a result arrives without a start.
        Ref.LongRef startTime = new Ref.LongRef();
        Iterable goodsList = VipGoodsStore.INSTANCE.getGoodsList();
        Ref.ObjectRef goodsRef = new Ref.ObjectRef<>();
        // Labelled block: break find leaves goodsRef.element null when the list is null or
        // exhausted. For example, with ids m1 and y1 and str y1, m1 fails the while test, y1
        // passes it, and y1's goods is stored.
        find: {
            if (goodsList != null) {
                Iterator iterator = goodsList.iterator();
                VipGoods goods;
                do {
                    if (!iterator.hasNext()) {
                        break find;
                    }
                    goods = (VipGoods) iterator.next();
                } while (!Intrinsics.areEqual(goods.getGoodsId(),
                        str));
                goodsRef.element = goods;
            }
        }
        StringBuilder builder = new StringBuilder()
                .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        VipGoods goods = (VipGoods) goodsRef.element;
        Logger.info$default(builder.append(goods
                != null
                ? GsonUtils.toJson(goods)
                : null).toString(), null, 2, null);
        // Turns the goods price into a number: "9.99" gives 9.99. A missing goods, a null price or
        // text like "abc" (NumberFormatException caught) gives 0.0.
        double price;
        try {
            VipGoods goods1 = (VipGoods) goodsRef.element;
            if (goods1 != null) {
                String priceText = goods1.getPrice();
                if (priceText != null) {
                    price = Double.parseDouble(priceText);
                } else {
                    price = 0.0;
                }
            } else {
                price = 0.0;
            }
        } catch (Exception e) {
            price = 0.0;
        }
        // Posted before the pay-mode check, so the handler popup is requested on both paths below.
        ResultKt.INSTANCE.post(() -> baseUrl(this,
                goodsRef));
        boolean z = ServiceLocator.INSTANCE.getAccountService()
                .isVip();
        boolean z1 = ServiceLocator.INSTANCE.getAccountService()
                .isLoggedIn();
        // Pay mode 1 with a non-VIP user: no native purchase. A logged-in user gets status 0
        // pushed to the page, and a logged-out user gets the login dialog.
        if (AppConfig.INSTANCE.getPayMode()
                == 1 && !z) {
            Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + z1, null, 2, null);
            if (z1) {
                showToast(0);
            } else {
                AccountService.DefaultImpls.showLoginDialog$default(ServiceLocator.INSTANCE.getAccountService(),
                        activity,
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null,
                        4, null);
            }
            return;
        }
        Logger.debug$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
        // With a null appEnv the method ends here, showing no pay dialog and reporting no trade.
        AppEnv client = appEnv;
        if (client != null) {
            Activity activity = this.activity;
            VipGoods goods1 = (VipGoods) goodsRef.element;
            // Shows the pay dialog and stamps startTime when AppEnv reports that the payment
            // began.
            final class OnPayStart extends Lambda implements Function1 {
                public OnPayStart() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onPayStart((String) o);
                    return Unit.INSTANCE;
                }

                public final void onPayStart(String s) {
                    MessageFormatter.dismiss(MessageFormatter.this)
                            .show();
                    startTime.element = System.currentTimeMillis();
                }
            }
            // price is assigned in several branches, so it is not effectively final; each local
            // class captures its own final copy.
            final double price1 = price;
            // Hides the pay dialog and reports trade detail: success text on success, otherwise
            // the given reason, plus the price as a string and the first argument.
            final class OnPayResult extends Lambda implements Function3 {
                public OnPayResult() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    onPayResult((String) o, (Boolean) o1, (String) o2);
                    return Unit.INSTANCE;
                }

                public final void onPayResult(String s, boolean success, String reason) {
                    MessageFormatter.dismiss(MessageFormatter.this)
                            .dismiss();
                    String resultText = success ? ByteTextHelper.toText(new byte[]{}, new byte[]{})
                            : reason;
                    Analytics.reportTradeDetail(str2,
                            startTime.element,
                            MessageFormatter.this.getPath(), str, resultText,
                            String.valueOf(price1), s);
                }
            }
            final double price2 = price;
            // Hides the pay dialog and hands the order data to the order-creating showToast, which
            // shows the success dialog and creates the server order.
            final class OnServerOrder extends Lambda implements Function1 {
                public OnServerOrder() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onServerOrder((String) o);
                    return Unit.INSTANCE;
                }

                public final void onServerOrder(String s) {
                    MessageFormatter.dismiss(MessageFormatter.this)
                            .dismiss();
                    MessageFormatter.baseUrl(MessageFormatter.this,
                            str2, str, price2, s,
                            (VipGoods) goodsRef.element, function0);
                }
            }
            final double price3 = price;
            // Handles a failed payment: hides the dialog, shows the message as a toast, posts the
            // retain popup and reports the trade.
            final class OnPayFailed extends Lambda implements Function4 {
                public OnPayFailed() {
                    super(4);
                }

                /**
                 * Sends an action with an empty JSON object to the page, only when a builder is
                 * set; the reply goes to ignoreResult.
                 */
                public static final void notifyPayCancelled(MessageFormatter formatter) {
                    JSBuilder jsBuilder = MessageFormatter.baseUrl(formatter);
                    if (jsBuilder != null) {
                        JSONObject object = new JSONObject();
                        ValueCallback callback = (ValueCallback<String>) OnPayFailed::ignoreResult;
                        jsBuilder.callJsCustomAction(ByteTextHelper.toText(new byte[]{},
                                new byte[]{}), object, callback);
                    }
                }

                /**
                 * The third intercept flag is true only when the failure message equals the
                 * cm_vip_pay_cancel string resource.
                 */
                public static final void showRetainAfterFail(MessageFormatter formatter,
                        String s) {
                    VipActionHandler popupHandler = AnnotationDao.Companion.getInstance().getAppContext().getHandler();
                    if (popupHandler != null) {
                        popupHandler.intercept(formatter.getActivity(),
                                false,
                                Intrinsics.areEqual(formatter.getActivity()
                                .getString(R.string.cm_vip_pay_cancel), s));
                    }
                }

                public static final void ignoreResult(String s) {}

                @Override
                public Object invoke(Object o, Object o1, Object o2, Object o3) {
                    onPayFailed((String) o, (String) o1, (String) o2, (Boolean) o3);
                    return Unit.INSTANCE;
                }

                public final void onPayFailed(String s, String message, String reason, boolean cancelled) {
                    MessageFormatter.dismiss(MessageFormatter.this)
                            .dismiss();
                    CommonKt.showToast(MessageFormatter.this.getActivity(),
                            message);
                    ResultKt handler = ResultKt.INSTANCE;
                    MessageFormatter formatter = MessageFormatter.this;
                    handler.post(() -> showRetainAfterFail(formatter,
                            message));
                    // Only a cancelled payment also tells the page through notifyPayCancelled.
                    if (cancelled) {
                        ResultKt handler1 = ResultKt.INSTANCE;
                        MessageFormatter formatter1 = MessageFormatter.this;
                        handler1.post(() -> notifyPayCancelled(formatter1));
                    }
                    Analytics.reportTrade(str2,
                            MessageFormatter.this.getPath(), str,
                            price3, s, reason);
                }
            }
            // Passes -1 as the equity version when no goods matched the id.
            client.purchase(activity, i, str,
                    goods1 != null ? goods1.getEquityVersion() : -1, new OnPayStart(), new OnPayResult(), new OnServerOrder(), new OnPayFailed(),
                    new MessageFormatter$8(function02));
        }
    }

    public final void showToast(String str, String str2, double d, String str3, VipGoods vipGoods,
            Function0<Unit> function0) {
        // Stamps the time for the order callback, shows the success dialog, then asks AppEnv to
        // create the order for vipGoods.
        long currentTimeMillis = System.currentTimeMillis();
        getLoadingDialog().show();
        AppEnv client = appEnv;
        if (client != null) {
            client.createOrder(vipGoods,
                    new MessageFormatter$prepareServerOrder$1(currentTimeMillis, this, str, str2, d, str3,
                    function0));
        }
        // Reported even when appEnv is null and no order was created, using the current page path.
        Analytics.reportOrder(str,
                failureCode, str2, d, str3);
    }

    public final AppEnv getAppEnv() {
        return appEnv;
    }

    /**
     * With no handler, function0 runs at once. Otherwise the retain popup is posted, and it runs
     * function0 only if intercept returns true.
     */
    public final void showToast(Function0<Unit> function0) {
        if (AnnotationDao.Companion.getInstance().getAppContext().getHandler() == null) {
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            ResultKt.INSTANCE.post(() -> showRetainPopup(this,
                    function0));
        }
    }

    /**
     * Creates the success dialog on first call and returns the same instance afterwards.
     */
    public final BuySuccessLoadingDialog getLoadingDialog() {
        return (BuySuccessLoadingDialog) refreshObservable.getValue();
    }

    /**
     * Set from the page's path action; later trade and order reports read it through getPath or
     * directly.
     */
    public final void setPath(String s) {
        failureCode = s;
    }

    /**
     * True only for pay mode 0 with a non-VIP user. For example, mode 0 and VIP gives false, and
     * mode 1 gives false whatever the VIP state.
     */
    public final boolean isLoading() {
        boolean z = ServiceLocator.INSTANCE.getAccountService()
                .isVip();
        return AppConfig.INSTANCE.getPayMode()
                == 0 && !z;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow$(e) to end their
        // flow.
        throw (T) thrown;
    }
}
