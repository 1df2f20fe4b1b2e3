/*
 * Kotlin one-argument function object that takes a Boolean result. On true, it passes the
 * activity's comment detail and the binding's chapter, paragraph and offset fields to the
 * AnnotationDao singleton, then calls the activity's submit handler.
 */
package defPackage;

import com.teltavik.reader.comment.bean.CommentInfo4Detail;

import app.ui.binding.ChapterListBinding;
import app.auth.ui.sms.AnnotationDao;
import app.core.main.view.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SubmitCallback extends Lambda implements Function1 {
    public final CommentDetailActivity activity;
    public final ChapterListBinding binding;

    @Override
    public Object invoke(Object result) {
        // The direct cast means a null or non-Boolean argument throws before handleResult runs, so
        // the loading dialog is not dismissed.
        handleResult(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }

    // 为 true 时保存评论并通知页面，之后总是关闭加载框
    public final void handleResult(boolean confirmed) {
        if (confirmed) {
            AnnotationDao aDao = AnnotationDao.INSTANCE;
            CommentInfo4Detail detail = CommentDetailActivity.getCommentDetail(activity);
            aDao.toggleDetailLike(detail, binding.chapterId, binding.paragraphIndex, binding.startOffset, binding.endOffset);
            CommentDetailActivity.onSubmitClicked(activity);
        }
        LoadingDialog l = CommentDetailActivity.getLoadingDialog(activity);
        // Null check covers an activity that currently has no loading dialog.
        if (l != null) {
            l.dismiss();
        }
    }

    public SubmitCallback(CommentDetailActivity commentDetailActivity, ChapterListBinding activitySearchPlayListBinding) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        activity = commentDetailActivity;
        binding = activitySearchPlayListBinding;
    }
}
