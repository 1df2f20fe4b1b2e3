/*
 * Checks a user-supplied string and reports the outcome to an AppEnv callback on the main thread.
 * refreshObservable rejects empty input and input that does not fully match inputPattern.
 * Otherwise it passes the URL from email, an AnnotationDaoCallback that writes the input into the
 * request JSON, and AnnotationDaoMapper to RequestExecutor.execute. The returned ApiResult counts
 * as success only with code SUCCESS_CODE and data Boolean.TRUE. Every result is posted through the
 * shared static refreshHandler, so AppEnv methods run on the main looper rather than the caller's
 * thread.
 */
package app.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Objects;

import app.common.listener.AppEnv;
import app.bundle.SecurePrefs;
import app.network.http.RequestException;
import app.network.http.RequestExecutor;
import app.network.model.ApiResult;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.Regex;

public final class AnnotationDao {

    public static final String REQUEST_PATH = ByteTextHelper.toText(new byte[] {}, new byte[] {});
    public static final AnnotationDao INSTANCE;

    static {
        // decoded value is not used
        ByteTextHelper.toText(new byte[] {}, new byte[] {});
        INSTANCE = new AnnotationDao();
    }

    public static String baseUrl = ByteTextHelper.toText(new byte[] {}, new byte[] {});
    public static String inputPattern = ByteTextHelper.toText(new byte[] {}, new byte[] {});
    public final String findEquity() {
        return baseUrl;
    }
    public static Handler refreshHandler;
    /**
     * Result code that, with data equal to Boolean.TRUE, marks success; the next three codes are
     * sent to onFailure for empty input, a pattern mismatch and a RequestException.
     */
    public static int SUCCESS_CODE = 1;
    public static int FAILURE_CODE = 10000;
    public static int UNKNOWN_ERROR_CODE = 10006;
    public static int NO_CODE = -1;
    public final String email(Context context) {
        // The request URL is the value stored in SecurePrefs with REQUEST_PATH appended.
        return SecurePrefs.getInstance(context).getPrefsValue() + REQUEST_PATH;
    }

    public final void refreshObservable(Context context, String str, AppEnv<String> appEnv) {
        // Created on the first call and then reused; it is bound to the main looper, so every
        // notify method runs on the main thread.
        if (refreshHandler == null) {
            refreshHandler = new Handler(Looper.getMainLooper());
        }
        // Null or zero-length input fails with FAILURE_CODE before any request is made.
        if (TextUtils.isEmpty(str)) {
            if (refreshHandler != null) {
                refreshHandler.post(() -> notifyEmptyInput(appEnv));
            }
            return;
        }
        // Kotlin Regex.matches needs the whole string to match, so a partial match also fails,
        // with UNKNOWN_ERROR_CODE.
        if (!new Regex(inputPattern).matches(str)) {
            if (refreshHandler != null) {
                refreshHandler.post(() -> notifyInvalidInput(appEnv));
            }
            return;
        }
        try {
            // lets the catch below name the exception of the request
            if (false) {
                throw (RequestException) null;
            }
            // Keeps the result in a mutable reference so the failure runnable posted below can
            // read it when it runs.
            ObjectRef cacheLoader = new ObjectRef<>();
            cacheLoader.element = RequestExecutor.execute(email(context), new AnnotationDaoCallback(str), AnnotationDaoMapper.INSTANCE);
            // success needs the success code and a data value of true
            if (((ApiResult) cacheLoader.element).getCode() == SUCCESS_CODE
                    && Objects.equals(((ApiResult) cacheLoader.element).getData(), Boolean.TRUE)) {
                if (refreshHandler != null) {
                    refreshHandler.post(() -> notifySuccess(appEnv));
                    return;
                }
                return;
            }
            // Reached for any other result, e.g. code 1 with data false, or code 5; the server's
            // own code and message are passed on.
            if (refreshHandler != null) {
                Handler handler = refreshHandler;
                handler.post(() -> notifyResultFailure(appEnv, cacheLoader));
            }
        } catch (RequestException e2) {
            e2.printStackTrace();
            if (refreshHandler != null) {
                refreshHandler.post(() -> notifyRequestError(appEnv));
            }
        }
    }

    public static final void notifyEmptyInput(AppEnv appEnv) {
        AppEnv body = appEnv;
        body.onFailure(FAILURE_CODE, ByteTextHelper.toText(new byte[] {}, new byte[] {}));
    }

    public static final void notifyInvalidInput(AppEnv appEnv) {
        appEnv.onFailure(UNKNOWN_ERROR_CODE, ByteTextHelper.toText(new byte[] {}, new byte[] {}));
    }

    public static final void notifySuccess(AppEnv appEnv) {
        appEnv.onSuccess("");
    }

    public static final void notifyResultFailure(AppEnv appEnv, ObjectRef cacheLoader) {
        appEnv.onFailure(((ApiResult) cacheLoader.element).getCode(), ((ApiResult) cacheLoader.element).getMessage());
    }

    public static final void notifyRequestError(AppEnv appEnv) {
        appEnv.onFailure(NO_CODE, ByteTextHelper.toText(new byte[] {}, new byte[] {}));
    }
}
