/*
 * Runs as the coroutine body that loadRecommend starts on the IO dispatcher when no stored bean
 * could be read. It fetches the recommendation list and saves it into the new bean held by
 * beanRef. invokeSuspend is a two-state machine: state 0 calls NovelRepository.fetchRecommendList
 * and may suspend, and state 1 resumes with the fetched value. create builds a new instance with
 * the same beanRef and viewModel, and invoke runs that instance from state 0.
 */
package app.reader.ui.init;

import android.util.Log;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.NovelRecommendBean;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.gson.cache.holder.AnnotationDao;
import app.bridge.core.util.LogConfig;
import app.bridge.core.util.ReaderPrefsStore;
import app.network.client.api.repository.NovelRepository;
import app.ui.dialog.ByteTextHelper;

public final class NovelRecommendViewModel$1
extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super NovelInfo>, Object> {
    /**
     * resultHolder and novelsHolder carry the fetch's Ref across a suspension; state 0 points both
     * at the same Ref, so after resuming they hold one object.
     */
    public Object resultHolder;
    /**
     * label is 0 before the first run and 1 while the fetch is pending; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public Object novelsHolder;
    public final Ref.ObjectRef<NovelRecommendBean> beanRef;
    public final NovelRecommendViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = label;
        Ref.ObjectRef resultRef;
        Ref.ObjectRef novelsRef;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            resultRef = (Ref.ObjectRef) resultHolder;
            novelsRef = (Ref.ObjectRef) novelsHolder;
            // A failed fetch delivered on resume is rethrown here, so it ends the coroutine
            // instead of being read as a list.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            resultRef = new Ref.ObjectRef<>();
            NovelRepository repository = NovelRepository.INSTANCE;
            novelsHolder = resultRef;
            resultHolder = resultRef;
            // label is set before the call so that a resume after suspension enters the state 1
            // branch.
            label = 1;
            Object fetched = repository.fetchRecommendList(this);
            if (fetched == suspended) {
                return suspended;
            }
            result = fetched;
            novelsRef = resultRef;
        }
        resultRef.element = result;
        Collection novels = (Collection) novelsRef.element;
        // A null or empty list gives 1, which skips the update, leaves the stored preference
        // unchanged and returns null.
        int emptyFlag = novels != null && !novels.isEmpty() ? 0 : 1;
        NovelInfo info = null;
        if (emptyFlag == 0) {
            beanRef.element.setNovels((List) novelsRef.element);
            NovelRecommendBean bean = beanRef.element;
            // Increments popupTimes so the novel returned below counts as one popup; loadRecommend
            // later compares this count with 3.
            bean.setPopupTimes(bean.getPopupTimes() + 1);
            bean.getPopupTimes();
            // Saves the whole bean as JSON under the successCode key, which loadRecommend parses
            // on its next call.
            ReaderPrefsStore.INSTANCE.setStringPreference(viewModel.getSuccessCode(), AnnotationDao.toJson(beanRef.element));
            NovelRecommendViewModel owner = viewModel;
            if (LogConfig.isDebug()) {
                Log.e(owner.getTag(), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ((List) novelsRef.element).get(0)), null);
            }
            // The first novel is the result; later stored-path calls in loadRecommend pick further
            // novels by popupTimes.
            info = (NovelInfo) ((List) novelsRef.element).get(0);
        }
        return info;
    }

    public NovelRecommendViewModel$1(Ref.ObjectRef<NovelRecommendBean> beanRef, NovelRecommendViewModel viewModel, Continuation<? super NovelRecommendViewModel$1> continuation) {
        super(2, (Continuation) continuation);
        this.beanRef = beanRef;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NovelRecommendViewModel$1(beanRef, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super NovelInfo> continuation) {
        return ((NovelRecommendViewModel$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
