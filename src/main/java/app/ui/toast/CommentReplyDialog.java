/*
 * A bottom-anchored input dialog with three modes chosen by type: 1 edits a comment, 2 posts a new
 * comment under a title, and 3 replies to a comment. The constructor stores every setting and then
 * inflates and wires the views, so each mode's watchers, buttons, keyboard and any saved draft are
 * ready before the dialog is shown. Sending hands the trimmed text to a CoroutineRequest that gets
 * separate success and error handlers; modes 1 and 3 first save the text as a draft and close at
 * once, while mode 2 stays open. Drafts and listeners live in static deques shared by every
 * instance in the process, keyed by draft key plus target type, and within this class only
 * DraftManager touches them.
 */
package app.ui.toast;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddReplyRequest;
import com.teltavik.reader.comment.bean.AddReplyRequestWrapper;
import com.teltavik.reader.comment.bean.CommentInfo;
import com.teltavik.reader.comment.bean.CommentUserInfo;
import com.teltavik.reader.comment.bean.ReplyInfo;

import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.account.store.AuthResult;
import app.app2.ui.comment.toast.PositionProvider;
import app.bookshelf.adapter.callback.AppEnv;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.coroutine.request.CoroutineRequest;
import app.bridge.ui.common.toast.AddReplyCoroutine;
import app.reader.feature.ui.toast.AddCommentCoroutine;
import app.reader.feature.ui.toast.ReplyPostCoroutine;
import app.ui.binding.CommentInputBinding;
import app.ui.dialog.comment.toast.BookItemBinder;
import app.ui.dialog.comment.toast.BookSwipeCallback;
import app.ui.dialog.comment.toast.ByteTextHelper5_1;
import app.ui.dialog.comment.toast.ByteTextHelper5_2;
import app.ui.dialog.comment.toast.ByteTextHelper5_3;
import sdk.net.cache.core.store.CacheStore;
import app.ui.dialog.ByteTextHelper;

/**
 * 评论/回复输入弹窗
 */
public final class CommentReplyDialog extends AppCompatDialog {

    // ─── 配置参数 ───
    public final int type;                // 1=评论, 2=发表评论, 3=回复评论
    /**
     * Key under which drafts are saved and looked up. The Builder fills it with the cached user
     * id, or "" when none is cached, and mode 2 also sends it as the first field of
     * AddCommentRequest. With an empty key saveDraftInternal returns early, so no draft is kept.
     */
    public final String draftKey;
    /**
     * Second half of the draft key, set through Builder.setType; it defaults to -1 and is also
     * sent in both reply objects in mode 3.
     */
    public final int targetType;
    /**
     * Read only in mode 3, where it becomes the hint of replyEdit.
     */
    public final String hint;
    /**
     * Read only in mode 2, where it is shown in postTitle.
     */
    public final String initialText;

    /**
     * Only triggers a message in the mode 1 watcher and does not cut the text; at 1000 characters
     * or more every further change shows the message again.
     */
    public final int commentMaxLength = 1000;
    /**
     * Same role as commentMaxLength, but for replyEdit in mode 3.
     */
    public final int replyMaxLength = 300;
    /**
     * replyTarget, anonymous and userInfo are used only in mode 3, where they go into
     * AddReplyRequestWrapper.
     */
    public String replyTarget;
    public boolean anonymous;
    public CommentUserInfo userInfo;

    /**
     * Set by inflateLayout during construction, so it is non-null by the time any listener or
     * dismiss reads it.
     */
    public CommentInputBinding binding;
    /**
     * Set to true by the send buttons of modes 1 and 3 so that the following dismiss skips its own
     * draft save; nothing resets it, so later dismisses of the same dialog save nothing either.
     */
    public boolean submitting;

    // ─── 草稿管理和监听（companion object） ───
    public static final DraftManager draftManager = new DraftManager();
    /**
     * Held in memory only and shared across all dialogs; a concurrent deque lets DraftManager
     * iterate while another thread adds entries.
     */
    public static final ConcurrentLinkedDeque<DraftEntry> drafts =
            new ConcurrentLinkedDeque<>();
    /**
     * Registered listeners, notified by DraftManager.notifyListeners and emptied together with
     * drafts by clearAll.
     */
    public static final ConcurrentLinkedDeque<OnCommentListener> listeners =
            new ConcurrentLinkedDeque<>();

    // the dialog's fields as the coroutines that send its text read them
    public static final String getDraftKey(CommentReplyDialog dialog) {
        return dialog.draftKey;
    }

    public static final CommentInputBinding getBinding(CommentReplyDialog dialog) {
        return dialog.binding;
    }

    // ─── 构造 ───

    // userType 与 reserved 由 Builder 传入，弹窗内不使用
    public CommentReplyDialog(Context context,
                              int type,
                              String draftKey,
                              int userType, int reserved,
                              int targetType,
                              String hint,
                              String initialText,
                              String replyTarget,
                              boolean anonymous,
                              CommentUserInfo userInfo) {
        // Assignments must come before inflateLayout, because bindViews runs inside it and reads
        // type, hint, initialText, draftKey and targetType.
        super(context, R.style.a42);
        this.type = type;
        this.draftKey = draftKey;
        this.targetType = targetType;

        this.hint = hint;
        this.initialText = initialText;
        this.replyTarget = replyTarget;
        this.anonymous = anonymous;
        this.userInfo = userInfo;

        // Layout is built before the window is configured, so the content view exists when the
        // window attributes are changed.
        inflateLayout();
        configureWindow();
    }

    // ─── 生命周期 ───

    @Override
    public void dismiss() {
        // Any Throwable from reading the views or saving is swallowed so that super.dismiss below
        // still closes the dialog.
        try {
            // 未提交时保存输入内容为草稿
            if (!submitting) {
                // Mode 3 reads replyEdit and every other type reads commentEdit; trimming means "
                // hi " is stored as "hi".
                String draft = type == 3
                        ? StringsKt.trim(binding.replyEdit.getText().toString()).toString()
                        : StringsKt.trim(binding.commentEdit.getText().toString()).toString();
                DraftManager.saveDraft(draftManager, draftKey, targetType, draft);
            }
        } catch (Throwable ignored) {
        }
        super.dismiss();
    }

    // ─── 布局 ───

    public final void inflateLayout() {
        // The binding is inflated and set as content first, because bindViews dereferences its
        // views straight away.
        binding = CommentInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
    }

    public final void bindViews() {
        // A type outside 1 to 3 matches no case, so no watcher, button handler, keyboard or draft
        // is set up.
        switch (type) {
            case 1: {
                // 评论模式：只显示评论输入区
                ViewUtils.hide(binding.replyLayout);
                ViewUtils.hide(binding.postLayout);
                ViewUtils.show(binding.commentLayout);

                binding.commentEdit.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 达到字数上限时提示
                        if ((s == null ? 0 : s.length()) >= commentMaxLength) {
                            String msg = CacheLoader.getFormattedString(R.string.cq, commentMaxLength);
                            // The message is posted through launchMain, so it is shown on the main
                            // thread even if the callback runs elsewhere.
                            AppUtils.launchMain(new ByteTextHelper5_2(msg, null));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Send stays disabled for whitespace-only text: "   " trims to length 0,
                        // while " a " trims to length 1 and enables it with the other colour.
                        int len = s != null ? StringsKt.trim(s.toString()).toString().length() : 0;
                        binding.commentSend.setEnabled(len > 0);
                        binding.commentSend.setTextColor(
                                CacheLoader.getCompatColor(len > 0 ? R.color.tn : R.color.f3));
                    }
                });

                // 关闭按钮
                ViewUtils.setDebouncedClickListenerDefaults(binding.commentClose, 0L, view -> {
                    dismiss();
                    return Unit.INSTANCE;
                }, 1, null);

                // 发送按钮（提交后关闭弹窗）
                ViewUtils.setDebouncedClickListenerDefaults(binding.commentSend, 0L, view -> {
                    // When shouldShowDialog is false a message is shown and the handler returns
                    // early; nothing is saved or sent and the dialog stays open.
                    if (!AppEnv.INSTANCE.shouldShowDialog()) {
                        String msg = CacheLoader.getFormattedString(R.string.jp);
                        AppUtils.launchMain(new ByteTextHelper5_2(msg, null));
                        return Unit.INSTANCE;
                    }

                    // Set before dismiss runs below, so dismiss does not save a second time.
                    submitting = true;
                    // The trimmed text is saved under draftKey and targetType before the request
                    // is launched.
                    DraftManager.saveDraft(draftManager,
                            draftKey, targetType,
                            StringsKt.trim(binding.commentEdit.getText().toString()).toString());

                    // launch returns a task at once; the success and error handlers are attached
                    // to it afterwards, and BookItemBinder receives this dialog so it can read its
                    // fields.
                    CoroutineRequest task = CoroutineRequest.Companion.launch$default(CoroutineRequest.Companion,
                            null, null, new BookItemBinder(CommentReplyDialog.this, null), 3, null);
                    CoroutineRequest.onSuccess$default(task, null, new PositionProvider(null), 1, null);
                    CoroutineRequest.onError$default(task, null, new BookSwipeCallback(null), 1, null);
                    // The dialog closes without waiting for the request to finish.
                    dismiss();
                    return Unit.INSTANCE;
                }, 1, null);

                // 显示键盘
                AppUtils.showKeyboard(binding.commentEdit);

                // 如果有草稿，填充
                String draft1 = DraftManager.getDraft(draftManager, draftKey, targetType);
                // getDraft returns "" when no entry matches, so the field is left empty; otherwise
                // the cursor is moved to the end of the restored text.
                if (!draft1.isEmpty()) {
                    binding.commentEdit.setText(draft1);
                    binding.commentEdit.setSelection(draft1.length());
                }
                break;
            }

            case 2: {
                // ── 新评论模式 ──
                ViewUtils.hide(binding.replyLayout);
                ViewUtils.hide(binding.commentLayout);
                ViewUtils.show(binding.postLayout);

                // 监听输入内容启用/禁用发送按钮
                binding.postEdit.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
                    @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        int len = s != null ? StringsKt.trim(s.toString()).toString().length() : 0;
                        binding.postSend.setEnabled(len > 0);
                        binding.postSend.setTextColor(
                                CacheLoader.getCompatColor(len > 0 ? R.color.tn : R.color.f3));
                    }
                });

                // Mode 2 shows initialText as a title and restores no draft.
                binding.postTitle.setText(initialText);

                // 发送按钮（异步提交）
                ViewUtils.setDebouncedClickListenerDefaults(binding.postSend, 0L, view -> {
                    if (!AppEnv.INSTANCE.shouldShowDialog()) {
                        String msg = CacheLoader.getFormattedString(R.string.jp);
                        AppUtils.launchMain(new ByteTextHelper5_2(msg, null));
                        return Unit.INSTANCE;
                    }

                    // Unlike modes 1 and 3, this handler neither sets submitting nor saves a draft
                    // nor dismisses, so a later dismiss goes through the draft save in dismiss.
                    String draft = StringsKt.trim(binding.postEdit.getText().toString()).toString();
                    // The second argument is the constant 3 here, not targetType.
                    AddCommentRequest req = new AddCommentRequest(draftKey, 3, draft);

                    CoroutineRequest task = CoroutineRequest.Companion.launch$default(CoroutineRequest.Companion,
                            null, null, new AddCommentCoroutine(req, null), 3, null);
                    // Mode 2 has its own success and error handlers, separate from those used by
                    // modes 1 and 3.
                    CoroutineRequest.onSuccess$default(task, null, new ByteTextHelper5_3(null), 1, null);
                    CoroutineRequest.onError$default(task, null, new ByteTextHelper5_1(null), 1, null);
                    return Unit.INSTANCE;
                }, 1, null);

                // 显示键盘
                AppUtils.showKeyboard(binding.postEdit);
                break;
            }

            case 3: {
                // ── 回复对话模式 ──
                ViewUtils.hide(binding.postLayout);
                ViewUtils.hide(binding.commentLayout);
                ViewUtils.show(binding.replyLayout);
                // Only mode 3 applies hint, on replyEdit.
                binding.replyEdit.setHint(hint);

                // 监听输入内容启用/禁用发送按钮
                binding.replyEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 达到字数上限时提示
                        if ((s == null ? 0 : s.length()) >= replyMaxLength) {
                            String msg = CacheLoader.getFormattedString(R.string.cq, replyMaxLength);
                            AppUtils.launchMain(new ByteTextHelper5_2(msg, null));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int len = s != null ? StringsKt.trim(s.toString()).toString().length() : 0;
                        binding.replySend.setEnabled(len > 0);
                        binding.replySend.setTextColor(
                                CacheLoader.getCompatColor(len > 0 ? R.color.tn : R.color.f3));
                    }
                });

                // 发送按钮（提交后关闭弹窗）
                ViewUtils.setDebouncedClickListenerDefaults(binding.replySend, 0L, view -> {
                    if (!AppEnv.INSTANCE.shouldShowDialog()) {
                        String msg = CacheLoader.getFormattedString(R.string.jp);
                        AppUtils.launchMain(new ByteTextHelper5_2(msg, null));
                        return Unit.INSTANCE;
                    }

                    // Same order as mode 1: the flag is set, the draft is saved, the request is
                    // launched, then the dialog is dismissed.
                    submitting = true;
                    DraftManager.saveDraft(draftManager,
                            draftKey, targetType,
                            StringsKt.trim(binding.replyEdit.getText().toString()).toString());

                    // The request and the wrapper get the same trimmed text, each trimmed
                    // separately from the current contents of replyEdit.
                    AddReplyRequest request = new AddReplyRequest(draftKey, targetType,
                            StringsKt.trim(binding.replyEdit.getText().toString()).toString());

                    AddReplyRequestWrapper wrapper = new AddReplyRequestWrapper(draftKey, targetType,
                            StringsKt.trim(binding.replyEdit.getText().toString()).toString(),
                            replyTarget,
                            userInfo,
                            anonymous);

                    // AddReplyCoroutine receives both objects; the error handler is the same
                    // BookSwipeCallback that mode 1 uses, while success goes to
                    // ReplyPostCoroutine.
                    CoroutineRequest task = CoroutineRequest.Companion.launch$default(CoroutineRequest.Companion,
                            null, null, new AddReplyCoroutine(wrapper, request, null), 3, null);
                    CoroutineRequest.onSuccess$default(task, null, new ReplyPostCoroutine(null), 1, null);
                    CoroutineRequest.onError$default(task, null, new BookSwipeCallback(null), 1, null);
                    dismiss();
                    return Unit.INSTANCE;
                }, 1, null);

                // 显示键盘
                AppUtils.showKeyboard(binding.replyEdit);

                // 如果有草稿
                String draft2 = DraftManager.getDraft(draftManager, draftKey, targetType);
                // Same draft restore as mode 1, using replyEdit.
                if (!draft2.isEmpty()) {
                    binding.replyEdit.setText(draft2);
                    binding.replyEdit.setSelection(draft2.length());
                }
                break;
            }
        }
    }

    /**
     * Anchors the window at the bottom, stretches it to the full width with the height wrapping
     * its content, and asks for the soft keyboard to be visible when the window opens. Each step
     * is guarded because getWindow can return null, in which case the steps are skipped.
     */
    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window != null
                ? window.getAttributes() : null;
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (window != null) window.setAttributes(params);
        // Back presses and outside touches may close it, and both go through dismiss and its draft
        // save.
        setCancelable(true);
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    // ─── Builder ───

    public static final class Builder {
        public boolean anonymous;
        public final Context context;
        public final int type;
        public CommentUserInfo userInfo;
        public String draftKey;
        public int userType;
        public int reserved;
        public int targetType;
        public String hint;
        public String initialText;
        public String replyTarget;

        /**
         * Defaults: empty user info, hint, title and reply target, userType 0, reserved and
         * targetType -1, anonymous false, and draftKey taken from the cached login.
         */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
            this.userInfo = new CommentUserInfo("", "", "");
            // With no cached result or a null userId the key becomes "", which turns draft saving
            // off for dialogs built from this Builder.
            AuthResult user = CacheStore.getCachedData(AppUtils.getApp());
            String userId;
            if (user == null || (userId = user.userId) == null) {
                userId = "";
            }
            this.draftKey = userId;
            this.userType = 0;
            this.reserved = -1;
            this.targetType = -1;
            this.hint = "";
            this.initialText = "";
            this.replyTarget = "";
        }

        /**
         * Changes targetType, not the mode; the mode stays the type passed to the constructor.
         */
        public final Builder setType(int type) { this.targetType = type; return this; }
        public final Builder setHint(String hint) { this.hint = hint; return this; }
        /**
         * These three values only matter for mode 3.
         */
        public final Builder setReplyInfo(boolean anonymous, String replyTarget, CommentUserInfo userInfo) {
            this.anonymous = anonymous;
            this.replyTarget = replyTarget;
            this.userInfo = userInfo;
            return this;
        }

        /**
         * Each call creates a new dialog from the current field values; reuse is possible, since
         * build leaves the Builder unchanged.
         */
        public final CommentReplyDialog build() {
            return new CommentReplyDialog(context,
                    type,
                    draftKey,
                    userType,
                    reserved,
                    targetType,
                    hint,
                    initialText,
                    replyTarget,
                    anonymous,
                    userInfo);
        }
    }

    // ─── 监听接口 ───
    public interface OnCommentListener {
        /**
         * DraftManager.notifyListeners calls onReplyAdded for a successful mode 3 result and
         * onCommentAdded for a successful mode 1 result, and onChanged with the type otherwise.
         */
        void onReplyAdded(ReplyInfo info);
        void onChanged(int type);
        void onCommentAdded(CommentInfo info);
    }

    // ─── 草稿管理 ───
    public static final class DraftEntry {
        /**
         * One saved draft: key and type together identify it, and content is the only field
         * changed after creation.
         */
        public String key;
        public int type;
        public String content;

        public final String getKey() { return key; }
        public final int getType() { return type; }
        public final String getContentValue() { return content; }
        public final void setContent(String content) { this.content = content; }

        public DraftEntry(String key, int type, String content) {
            this.key = key;
            this.type = type;
            this.content = content;
        }

        /**
         * Empty key and type -1, matching the Builder defaults for an anonymous user.
         */
        public DraftEntry() {
            this("", -1, "");
        }

        @Override
        public boolean equals(Object other) {
            // Two entries are equal only when key, type and content all match; areEqual treats two
            // nulls as equal.
            if (this == other) return true;
            if (!(other instanceof DraftEntry)) return false;
            DraftEntry e = (DraftEntry) other;
            if (!Intrinsics.areEqual(key, e.key)) return false;
            if (type != e.type) return false;
            if (!Intrinsics.areEqual(content, e.content)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The hash depends on content too, so an entry whose content changes through
            // setContent gets a different hash.
            int r = key.hashCode();
            r = r * 31 + type;
            r = r * 31 + content.hashCode();
            return r;
        }

        @Override
        public String toString() {
            return ByteTextHelper.decode(new byte[]{}, new byte[]{}) + key
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + type
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + content + ")";
        }
    }

    /**
     * Wraps the static drafts and listeners deques; the instance in draftManager is passed to the
     * static helpers below, which forward to the instance methods.
     */
    public static final class DraftManager {

        public DraftManager() {}

        public final void saveDraftInternal(String key, int type, String content) {
            // A null or empty key is ignored, so nothing is stored or updated.
            if (key == null || key.length() == 0) return;

            boolean updated = false;
            // Every entry with the same key and type is updated, not only the first, and a match
            // is found only when both match: ("u1", 5) does not update ("u1", -1).
            for (DraftEntry e : drafts) {
                if (Intrinsics.areEqual(e.getKey(), key) && e.getType() == type) {
                    e.setContent(content);
                    updated = true;
                }
            }
            // Appends a new entry only when no existing one matched.
            if (!updated) {
                drafts.add(new DraftEntry(key, type, content));
            }
        }

        /**
         * Types 1 and 3 are handled; any other type, including 2, reaches no listener. For type 1,
         * success with a non-null info calls onCommentAdded, while failure or a null info calls
         * onChanged(1) instead.
         */
        public final void notifyListeners(int type, boolean success, CommentInfo info, ReplyInfo reply) {
            switch (type) {
                case 1:
                    for (OnCommentListener listener : listeners) {
                        if (success && info != null) {
                            listener.onCommentAdded(info);
                        } else {
                            listener.onChanged(type);
                        }
                    }
                    break;
                case 3:
                    // Mirrors type 1, using reply and onReplyAdded.
                    for (OnCommentListener listener : listeners) {
                        if (success && reply != null) {
                            listener.onReplyAdded(reply);
                        } else {
                            listener.onChanged(type);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Clears drafts and listeners together, so registered listeners must be added again
         * afterwards.
         */
        public final void clearAll() {
            drafts.clear();
            listeners.clear();
        }

        /**
         * Returns the content of the first matching entry in insertion order, or "" when none
         * matches.
         */
        public final String findDraft(String key, int type) {
            for (DraftEntry d : drafts) {
                if (Intrinsics.areEqual(d.getKey(), key) && d.getType() == type) {
                    return d.getContentValue();
                }
            }
            return "";
        }

        public final void addListener(OnCommentListener listener) {
            // The contains check keeps a listener from being registered twice, so it is notified
            // at most once per call.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public final void removeListener(OnCommentListener listener) {
            // Null or unknown listeners are ignored.
            if (listener != null && listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }

        // ── companion object 的静态方法 ──

        public static final String getDraft(DraftManager manager, String key, int type) {
            // Static entry point used by the dialog to read a draft through the shared manager.
            return manager.findDraft(key, type);
        }

        /**
         * Forwards all arguments unchanged to notifyListeners.
         */
        public static final void notifyAll(DraftManager manager, int type, boolean success, CommentInfo info, ReplyInfo reply) {
            manager.notifyListeners(type, success, info, reply);
        }

        // 默认参数版本：mask 对应位为 1 时 info / reply 取 null
        public static void notifyListeners$default(DraftManager manager, int type, boolean success, CommentInfo info,
                                                   ReplyInfo reply, int mask, Object marker) {
            // Bit 4 of mask replaces info with null and bit 8 replaces reply with null; for
            // example mask 12 nulls both, and marker is not read.
            manager.notifyListeners(type, success, (mask & 4) != 0 ? null : info, (mask & 8) != 0 ? null : reply);
        }

        /**
         * Static entry point used by the dialog and its buttons to save a draft.
         */
        public static final void saveDraft(DraftManager manager, String key, int type, String content) {
            manager.saveDraftInternal(key, type, content);
        }
    }

}
