/*
 * Coroutine body that picks, from a chapter's audio list, the first track whose voice name equals
 * the requested one, and loads that track's subtitle. It first asks Resolver for a subtitle string
 * keyed by book id, chapter index and the track's subtitle URL. On a non-null result the text goes
 * to LoginCallback.processSubtitle; otherwise the body suspends in LoginCallback.fetchSubtitle.
 * Both paths receive the same Function3 callback, so results reach the caller either way. A null
 * or empty list ends at once, and a voice with no matching track is reported through
 * LoginCallback.reportMissing.
 */
package app.ui.dialog.impl.AppEnv;

import com.teltavik.reader.player.bean.ChapterAudio;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.impl.subtitle.Resolver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleLookupContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Callback taking a String, an Integer and a String; it is only forwarded to the two subtitle
     * paths and never called here.
     */
    public final Function3<String, Integer, String, Unit> binding;
    public final String bookId;
    // resume point of the coroutine state machine
    public int adapter2;
    public final ArrayList<ChapterAudio> callback;
    /**
     * Chapter index; used with bookId as the resolver key and passed in the missing-voice report.
     */
    public final int index;
    public final String voiceName;

    public SubtitleLookupContinuation(ArrayList<ChapterAudio> arrayList, int i, String str, String str2, Function3<? super String, ? super Integer, ? super String, Unit> function3, Continuation<? super SubtitleLookupContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = arrayList;
        this.index = i;
        this.voiceName = str;
        this.bookId = str2;
        this.binding = (Function3<String, Integer, String, Unit>) function3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance carrying the same captured arguments, so the label of an
        // earlier run is not reused.
        return (Continuation<Unit>) (Continuation) new SubtitleLookupContinuation(this.callback, this.index, this.voiceName, this.bookId, this.binding, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SubtitleLookupContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.adapter2) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Collection collection = this.callback;
                // A null or empty list returns before any report, lookup or fetch.
                if (collection == null || collection.isEmpty()) {
                    return Unit.INSTANCE;
                }
                // first audio track whose voice matches the requested one
                ChapterAudio chapterAudio = null;
                for (ChapterAudio audio : this.callback) {
                    // Intrinsics.areEqual is null-safe, so a track with a null voice name matches
                    // only a null voiceName; with tracks voiced A, B, B and voiceName B, the
                    // second track is chosen.
                    if (Intrinsics.areEqual(audio.getVoiceName(), this.voiceName)) {
                        chapterAudio = audio;
                        break;
                    }
                }
                if (chapterAudio == null) {
                    LoginCallback.reportMissing(LoginCallback.INSTANCE, this.index, this.voiceName);
                    return Unit.INSTANCE;
                }
                String resolveSubtitle = Resolver.INSTANCE.resolveSubtitle(this.bookId, this.index, chapterAudio.getSubtitleUrl());
                if (resolveSubtitle != null) {
                    LoginCallback.processSubtitle(LoginCallback.INSTANCE, this.bookId, this.index, resolveSubtitle, this.voiceName, this.binding);
                }
                if (resolveSubtitle == null) {
                    // The label is set before the call so that, when fetchSubtitle resumes this
                    // continuation, invokeSuspend enters case 1 instead of repeating the lookup.
                    this.adapter2 = 1;
                    Object fetchResult = LoginCallback.fetchSubtitle(LoginCallback.INSTANCE, this.bookId, this.index, chapterAudio.getSubtitleUrl(), this.voiceName, this.binding, (Continuation) this);
                    // When fetchSubtitle completes without suspending, control falls through to
                    // break and returns Unit directly.
                    if (fetchResult == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                break;
            case 1:
                // Rethrows any failure delivered with the resumed fetch result; on success the
                // body simply finishes.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
