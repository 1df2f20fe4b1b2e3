package defPackage;

import com.teltavik.reader.comment.bean.CommentInfo4Detail;

import app.ui.binding.ChapterListBinding;
import app.ui.dialog.dao.AnnotationDao;
import app.ui.dialog.coroutine.loading.CoroutineIntrinsics;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class SubmitCallback extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2 {
    public final CommentDetailActivity activity;
    public final ChapterListBinding binding;

    @Override
    public Object invoke(Object result) {
        // The result must be a Boolean; null or any other type throws here before anything is
        // saved or dismissed.
        handleResult(((Boolean) result).booleanValue());
        return u9513u8852u7a08u6e38u9333_2.寻铊;
    }

    // 为 true 时保存评论并通知页面，之后总是关闭加载框
    public final void handleResult(boolean confirmed) {
        if (confirmed) {
            AnnotationDao aDao = AnnotationDao.INSTANCE;
            CommentInfo4Detail detail = CommentDetailActivity.getCommentDetail(activity);
            // Chapter, paragraph and offsets come from the binding captured at construction.
            aDao.saveComment(detail, binding.chapterId, binding.paragraphIndex, binding.startOffset, binding.endOffset);
            CommentDetailActivity.onSubmitClicked(activity);
        }
        // Reached on both paths; when no dialog is returned, dismissal is skipped.
        CoroutineIntrinsics l = CommentDetailActivity.getLoadingDialog(activity);
        if (l != null) {
            l.dismiss();
        }
    }

    public SubmitCallback(CommentDetailActivity commentDetailActivity, ChapterListBinding activitySearchPlayListBinding) {
        activity = commentDetailActivity;
        binding = activitySearchPlayListBinding;
        super(1);
    }
}
