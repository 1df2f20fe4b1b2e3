/*
 * A bottom-anchored dialog for logging in by phone and SMS code: the user enters a phone number,
 * asks for a code, types the code and submits it. The constructor inflates the binding and wires
 * every listener in company(), then sizes the window in onDataChanged(). SendCodeClick creates an
 * AuthClient and a fresh Bundle holding the phone, then calls sendCode. SubmitClick checks that
 * the phone still matches that Bundle before district() passes the code to AuthClient.login. Timer
 * ticks reach the views through the main-looper Handler, and dismiss() cancels the timer and drops
 * pending posts.
 */
package app.ui.main.login.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.login.core.AuthClient;
import login.sdk.core.auth.client.LoginCallback;

import app.bridge.core.util.AppUtils;
import app.ui.common.util.CacheLoader;
import app.ui.common.util.DebugConfig;
import app.ui.common.util.FileOpener;
import app.ui.dialog.ByteTextHelper;
import app.ui.main.application.AppEnv;
import app.ui.main.databinding.MainTabFragment;
import app.ui.main.span.SpanBuilder;
import app.ui.main.span.SpanHelper;
import app.ui.main.widget.loading.LoadingDialog;

/**
 * Nested click handlers and the callback classes reach its state through the public fields, the
 * static accessors and the getters at the end of the class, whose names do not match the fields
 * they return.
 */
public final class SmsCodeDialog extends AppCompatDialog {

    /**
     * Shared instance whose show() builds and shows a new dialog on each call.
     */
    public static final Companion Companion = new Companion(null);

    // --- Fields ---
    public final Context baseUrl;
    /**
     * View binding, null until company() assigns it; every read checks for null and throws
     * Kotlin's uninitialized-property exception instead of failing later with a
     * NullPointerException.
     */
    public MainTabFragment refreshObservable;
    /**
     * Starts false and only ToggleAgree flips it; SubmitClick refuses to log in while it is false.
     */
    public boolean agreed;
    /**
     * Loading dialog created in company() and handed out by NO_CODE(); nothing in this class shows
     * it.
     */
    public LoadingDialog FAILURE_CODE;
    /**
     * Bound to the main looper, so posted timer updates touch views on the UI thread; dismiss()
     * clears everything queued on it.
     */
    public Handler UNKNOWN_ERROR_CODE;
    /**
     * Null until the first send-code click; district() does nothing while it is null.
     */
    public AuthClient authClient;
    /**
     * Replaced by a new Bundle on each send-code click, so it only ever holds the values from the
     * latest request; read through findEquity().
     */
    public Bundle email;
    /**
     * Total countdown in milliseconds. With the 1000 ms interval the first tick arrives near 61000
     * ms left and shows about 60 or 61 seconds.
     */
    public final long findEquity = 61000L; // 61s countdown
    /**
     * Tick interval in milliseconds, also the divisor that turns the remaining time into whole
     * seconds.
     */
    public final long company = 1000L;

    /**
     * Created during field initialization, before the constructor body runs, but it only posts
     * through the Handler after start(), by which time the Handler exists.
     */
    public final CountDownTimer district = new CountDownTimer(findEquity, company) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59999 ms left gives 59, and 999 ms gives 0.
            long sec = millisUntilFinished / company;
            // Logs only in debug builds, as judged by DebugConfig.
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}) + sec
                        + ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Posts the text change instead of setting it here, so it goes through the same
            // Handler whose queue dismiss() clears.
            SmsCodeDialog.this.UNKNOWN_ERROR_CODE().post(() -> {
                MainTabFragment binding = SmsCodeDialog.this.refreshObservable;
                // Kotlin's throw helper never returns, so the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // Shows the remaining seconds on the send-code button (NO_CODE) with the lg string
                // format.
                binding.NO_CODE.setText(CacheLoader.company(R.string.lg, sec));
            });
        }

        @Override
        public void onFinish() {
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            SmsCodeDialog.this.UNKNOWN_ERROR_CODE().post(() -> {
                MainTabFragment binding = SmsCodeDialog.this.refreshObservable;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                binding.NO_CODE.setText(CacheLoader.company(R.string.fm));
                MainTabFragment binding2 = SmsCodeDialog.this.refreshObservable;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // The only place in this class that enables NO_CODE again after a send-code click.
                binding2.NO_CODE.setEnabled(true);
            });
        }
    };

    // --- Constructor ---
    public SmsCodeDialog(Context context) {
        // Uses the a42 dialog theme; the binding is inflated with this dialog's layout inflater,
        // so it picks up that theme.
        super(context, R.style.a42);
        this.baseUrl = context;
        // Assigned before company() so the Handler exists before any listener or timer callback
        // can use it.
        this.UNKNOWN_ERROR_CODE = new Handler(Looper.getMainLooper());
        // The binding must be inflated and set as the content view before onDataChanged() changes
        // the window attributes.
        company();
        onDataChanged();
    }

    /**
     * Used by Companion.show(); the marker argument is ignored.
     */
    public SmsCodeDialog(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    // --- Static accessors ---
    public static final boolean isAgreed(SmsCodeDialog dialog) {
        // Static accessor that lets nested handlers read the flag; ToggleAgree uses it and
        // setAgreed to flip it.
        return dialog.agreed;
    }

    public static final MainTabFragment getRefreshObservable(SmsCodeDialog dialog) {
        return dialog.refreshObservable;
    }

    public static final void setAgreed(SmsCodeDialog dialog, boolean value) {
        dialog.agreed = value;
    }

    public static final Context getBaseUrl(SmsCodeDialog dialog) {
        return dialog.baseUrl;
    }

    /**
     * Calls super first, then cancels the timer and removes every queued message and callback (a
     * null token matches all), so no tick or finish post touches views after dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        district.cancel();
        UNKNOWN_ERROR_CODE.removeCallbacksAndMessages(null);
    }

    // --- Setup ---
    public final void onDataChanged() {
        // getWindow() can return null, so each window step is guarded on its own.
        Window window = getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);

        Window win = getWindow();
        WindowManager.LayoutParams params = win == null ? null : win.getAttributes();
        if (params != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width at
            // the bottom and is only as tall as its content.
            params.width = -1;
            params.height = -2;
        }

        Window winAttrs = getWindow();
        // Writes the edited attributes back so the width and height take effect.
        if (winAttrs != null) winAttrs.setAttributes(params);

        // Back press and outside touches can close the dialog; Dialog.cancel() goes through
        // dismiss(), so the timer cleanup still runs.
        setCancelable(true);
    }

    // --- Core Methods ---

    public final void district(String code, LoginCallback callback) {
        // Reads the app value from AppEnv and passes it, with the caller's callback, into a
        // DistrictCallback for the login result.
        String app = AppEnv.instance.getApp();
        AuthClient client = this.authClient;
        // With no client, login is skipped and the callback is never called.
        if (client != null) {
            client.login(code, new DistrictCallback(callback, app));
        }
    }

    // --- UI Logic ---

    public final void company() {
        // View Binding inline
        MainTabFragment binding = MainTabFragment.inflate(getLayoutInflater());
        // Stored before any listener is attached, because every listener reads the binding from
        // this field rather than from the local variable.
        this.refreshObservable = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        setContentView(binding.getRoot());

        // Loading dialog built on the constructor's context and enabled before it is stored.
        LoadingDialog loadingDialog = new LoadingDialog(this.baseUrl);
        loadingDialog.setEnabled(true);
        this.FAILURE_CODE = loadingDialog;

        // Setup Watchers
        MainTabFragment binding2 = this.refreshObservable;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }

        // 监听手机号输入
        binding2.SUCCESS_CODE.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                MainTabFragment b = SmsCodeDialog.this.refreshObservable;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // toString() never returns null, so only the empty-length check matters here.
                CharSequence text = b.SUCCESS_CODE.getText().toString();
                if (text == null || text.length() == 0) {
                    MainTabFragment b2 = SmsCodeDialog.this.refreshObservable;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b2.NO_CODE.setTextColor(CacheLoader.SUCCESS_CODE(R.color.f3));
                    MainTabFragment b3 = SmsCodeDialog.this.refreshObservable;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b3.NO_CODE.setBackgroundResource(R.drawable.cl);
                } else {
                    MainTabFragment b4 = SmsCodeDialog.this.refreshObservable;
                    if (b4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b4.NO_CODE.setTextColor(CacheLoader.SUCCESS_CODE(R.color.tn));
                    MainTabFragment b5 = SmsCodeDialog.this.refreshObservable;
                    if (b5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b5.NO_CODE.setBackgroundResource(R.drawable.cj);
                }
            }
        });

        // 监听验证码输入
        MainTabFragment binding3 = this.refreshObservable;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Gates the submit button (the email view) on the code field: empty gives alpha 0.3 and
        // disabled, non-empty gives color tn, full alpha and enabled. It only reacts to text
        // changes, so the initial state comes from the layout.
        binding3.refreshObservable.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                MainTabFragment b = SmsCodeDialog.this.refreshObservable;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                CharSequence text = b.refreshObservable.getText().toString();
                if (text == null || text.length() == 0) {
                    MainTabFragment b2 = SmsCodeDialog.this.refreshObservable;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b2.email.setAlpha(0.3f);
                    MainTabFragment b3 = SmsCodeDialog.this.refreshObservable;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b3.email.setEnabled(false);
                } else {
                    MainTabFragment b4 = SmsCodeDialog.this.refreshObservable;
                    if (b4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b4.email.setTextColor(CacheLoader.SUCCESS_CODE(R.color.tn));
                    MainTabFragment b5 = SmsCodeDialog.this.refreshObservable;
                    if (b5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b5.email.setAlpha(1.0f);
                    MainTabFragment b6 = SmsCodeDialog.this.refreshObservable;
                    if (b6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b6.email.setEnabled(true);
                }
            }
        });

        // Button Events
        class CloseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // Goes through the overridden dismiss(), so the timer and queued posts are also
                // cleared.
                dismiss(); // 关闭弹窗
            }

            CloseClick() {
                super(1);
            }
        }
        MainTabFragment binding4 = this.refreshObservable;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        // The close button gets the debounced click wrapper from FileOpener.
        FileOpener.debounceClick(binding4.UNKNOWN_ERROR_CODE, 0, new CloseClick(), 1, null);

        // Checks run in order and the first failure shows a toast and stops: empty phone (mz), bad
        // format (kd), agreement not accepted (mw), phone different from the one the code was sent
        // to (n0).
        class SubmitClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                MainTabFragment b1 = SmsCodeDialog.this.refreshObservable;
                if (b1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                CharSequence text = b1.SUCCESS_CODE.getText().toString();
                if (text == null || text.length() == 0) {
                    AppUtils.showToast(new ShowToastLambda(R.string.mz, null));
                    return;
                }

                MainTabFragment b2 = SmsCodeDialog.this.refreshObservable;
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                if (!AppUtils.isPhoneNumber(b2.SUCCESS_CODE.getText().toString())) {
                    AppUtils.showToast(new ShowToastLambda2(R.string.kd, null));
                    return;
                }

                if (!isAgreed(SmsCodeDialog.this)) {
                    AppUtils.showToast(new ShowToastLambda3(R.string.mw, null));
                    return;
                }

                MainTabFragment b3 = SmsCodeDialog.this.refreshObservable;
                if (b3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                String inputPhone = b3.SUCCESS_CODE.getText().toString();
                // The Bundle from the most recent send-code click, or null if no code was
                // requested yet.
                Bundle bundle = SmsCodeDialog.this.findEquity();
                String savedValue = bundle == null ? null
                        : bundle.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                // TextUtils.equals treats null as unequal to any text. Submitting before any
                // send-code click therefore fails here, and so does requesting a code for one
                // number and then editing the field to another.
                if (!TextUtils.equals(inputPhone, savedValue)) {
                    AppUtils.showToast(new ShowToastLambda4(R.string.n0, null));
                    return;
                }

                // 提交登录
                MainTabFragment b4 = SmsCodeDialog.this.refreshObservable;
                if (b4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // The code field is non-empty here in practice, because its watcher disables this
                // button while the field is empty.
                String code = b4.refreshObservable.getText().toString();
                // The login result goes to ConfirmCallback, which is given this dialog.
                SmsCodeDialog.this.district(code, new ConfirmCallback(SmsCodeDialog.this));
            }

            SubmitClick() {
                super(1);
            }
        }
        MainTabFragment binding5 = this.refreshObservable;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        FileOpener.debounceClick(binding5.email, 0, new SubmitClick(), 1, null);

        // Get Code Button
        class SendCodeClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                MainTabFragment b1 = SmsCodeDialog.this.refreshObservable;
                if (b1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                CharSequence inputUn = b1.SUCCESS_CODE.getText().toString();
                if (inputUn == null || inputUn.length() == 0) {
                    AppUtils.showToast(new ShowToastLambda5(R.string.mz, null));
                    return;
                }

                MainTabFragment b2 = SmsCodeDialog.this.refreshObservable;
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                if (!AppUtils.isPhoneNumber(b2.SUCCESS_CODE.getText().toString())) {
                    AppUtils.showToast(new ShowToastLambda6(R.string.kd, null));
                    return;
                }

                // 禁用按钮，防止重复点击
                MainTabFragment b3 = SmsCodeDialog.this.refreshObservable;
                if (b3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // Disabled before the request so repeated taps cannot send more requests;
                // onFinish() of the timer turns it back on.
                b3.NO_CODE.setEnabled(false);

                // 发送验证码请求
                SmsCodeDialog.this.setAuthClient(
                    AuthClient.Factory.create(SmsCodeDialog.this.baseUrl, 8));
                // A new AuthClient is created on each click, and a new Bundle replaces the old
                // one, so values from a previous request are dropped.
                SmsCodeDialog.this.setSavedState(new Bundle());

                Bundle bundle = SmsCodeDialog.this.findEquity();
                // Cannot fail, since the Bundle was set on the line above.
                Intrinsics.checkNotNull(bundle);

                String key = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                MainTabFragment b4 = SmsCodeDialog.this.refreshObservable;
                if (b4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // Records the phone the code is requested for; SubmitClick compares the field
                // against a value read from this Bundle.
                bundle.putString(key, b4.SUCCESS_CODE.getText().toString());

                Bundle bundle2 = SmsCodeDialog.this.findEquity();
                Intrinsics.checkNotNull(bundle2);
                // Adds a second fixed string entry to the request Bundle.
                bundle2.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                // email() returns the authClient field, which is the client just created.
                AuthClient client = SmsCodeDialog.this.email();
                if (client != null) {
                    // Sends the request with the populated Bundle; SendCodeCallback gets this
                    // dialog to handle the reply.
                    client.sendCode(SmsCodeDialog.this.findEquity(), new SendCodeCallback(SmsCodeDialog.this));
                }
            }

            SendCodeClick() {
                super(1);
            }
        }
        MainTabFragment binding6 = this.refreshObservable;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        FileOpener.debounceClick(binding6.NO_CODE, 0, new SendCodeClick(), 1, null);

        // Agree Checkbox
        class ToggleAgree extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                SmsCodeDialog.setAgreed(SmsCodeDialog.this, !SmsCodeDialog.isAgreed(SmsCodeDialog.this));
                if (SmsCodeDialog.isAgreed(SmsCodeDialog.this)) {
                    MainTabFragment b1 = SmsCodeDialog.this.refreshObservable;
                    if (b1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b1.FAILURE_CODE.setImageResource(R.drawable.k7);
                } else {
                    MainTabFragment b2 = SmsCodeDialog.this.refreshObservable;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    b2.FAILURE_CODE.setImageResource(R.drawable.lm);
                }
            }

            ToggleAgree() {
                super(1);
            }
        }
        MainTabFragment binding7 = this.refreshObservable;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Uses the throttled wrapper, unlike the debounced wrappers on the other buttons.
        FileOpener.throttleClick(binding7.FAILURE_CODE, 0, new ToggleAgree(), 1, null);

        // Agreement Links Text
        class AgreementSpan extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                build((SpanBuilder) o);
                return Unit.INSTANCE;
            }

            public final void build(SpanBuilder builder) {
                SpanBuilder.DefaultImpls.append(builder, CacheLoader.company(R.string.l1), null, 2, null);
                builder.append(CacheLoader.company(R.string.km) + " ",
                        new AgreementCallback(SmsCodeDialog.this));
                SpanBuilder.DefaultImpls.append(builder, CacheLoader.company(R.string.a6) + " ", null, 2, null);
                builder.append(CacheLoader.company(R.string.kh), new AgreementCallback2(SmsCodeDialog.this));
            }

            AgreementSpan() {
                super(1);
            }
        }
        MainTabFragment binding8 = this.refreshObservable;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Applies the built spans to the findEquity text view of the binding.
        SpanHelper.build(binding8.findEquity, new AgreementSpan());
    }

    // --- Companion ---
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(Context context) {
            // Each call creates a new dialog, so the field state, timer and client always start
            // fresh.
            new SmsCodeDialog(context, null).show();
        }
    }

    // --- Getters for Callbacks ---
    public final AuthClient email() { return authClient; }
    /**
     * FAILURE_CODE() returns the countdown timer, UNKNOWN_ERROR_CODE() the Handler and
     * findEquity() the request Bundle; the callback classes use these to reach the dialog's state.
     */
    public final CountDownTimer FAILURE_CODE() { return district; }
    public final Handler UNKNOWN_ERROR_CODE() { return UNKNOWN_ERROR_CODE; }
    public final Bundle findEquity() { return email; }

    /**
     * Setters used by SendCodeClick; setSavedState fills the email field that findEquity() reads.
     */
    public final void setAuthClient(AuthClient client) { this.authClient = client; }
    public final void setSavedState(Bundle state) { this.email = state; }
    /**
     * Returns the loading dialog stored in the FAILURE_CODE field.
     */
    public final LoadingDialog NO_CODE() { return FAILURE_CODE; }
}
