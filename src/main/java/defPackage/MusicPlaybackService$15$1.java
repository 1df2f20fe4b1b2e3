/*
 * Coroutine body that picks an audio URL for a chapter and gives it to the service's player. From
 * the captured MusicInfo's chapter audio list it takes the entry whose voice name equals
 * MusicPlaybackService.getName, else the first entry, and stores its URL in the shared url
 * reference. The player's data source is set only while the service's play state still equals the
 * captured state. With a null or empty list it instead sets a ByteTextHelper data source and sends
 * a range update; the body never suspends.
 */
package defPackage;

import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.player.service.playback.engine.media.AudioPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MusicPlaybackService$15$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the CoroutineScope passed to create, read back at the start of invokeSuspend.
     */
    public Object L$0;
    /**
     * Resume point; only 0 is valid because the body has no suspension points.
     */
    public int label;
    public final MusicInfo val$musicInfo;
    public final int val$newState;
    public final int val$state;
    public final MusicPlaybackService val$this_runOnPlay;
    /**
     * Shared reference, so the caller that created this coroutine can read the URL chosen here.
     */
    public final Ref.ObjectRef<String> val$url;

    public MusicPlaybackService$15$1(MusicInfo musicInfo, int state, MusicPlaybackService service, Ref.ObjectRef<String> url, int newState, Continuation<? super MusicPlaybackService$15$1> continuation) {
        super(2, (Continuation) continuation);
        this.val$musicInfo = musicInfo;
        this.val$state = state;
        this.val$this_runOnPlay = service;
        this.val$url = url;
        this.val$newState = newState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> p2) {
        // Each start gets a fresh instance carrying the same captured values, with the scope
        // stored in L$0.
        MusicPlaybackService$15$1 musicPlaybackService$15$1 = new MusicPlaybackService$15$1(this.val$musicInfo, this.val$state, this.val$this_runOnPlay, this.val$url, this.val$newState, (Continuation) p2);
        musicPlaybackService$15$1.L$0 = value;
        return (Continuation<Unit>) (Continuation) musicPlaybackService$15$1;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((MusicPlaybackService$15$1) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A label other than 0 means an attempt to resume a finished body, which throws
        // IllegalStateException.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) this.L$0;
        ArrayList<ChapterAudio> data = this.val$musicInfo.getChapterAudioList();
        if (!(data == null || data.isEmpty())) {
            // Prefer the audio of the selected voice, else fall back to the first one
            ChapterAudio matched = null;
            Iterator<ChapterAudio> it2 = data.iterator();
            while (it2.hasNext()) {
                ChapterAudio it = it2.next();
                // Intrinsics.areEqual is null-safe, so an entry with a null voice name matches
                // when getName also returns null.
                if (Intrinsics.areEqual(it.getVoiceName(), MusicPlaybackService.getName(this.val$this_runOnPlay))) {
                    matched = it;
                    break;
                }
            }
            Unit found;
            if (matched == null) {
                found = null;
            } else {
                this.val$url.element = matched.getAudioUrl();
                found = Unit.INSTANCE;
            }
            // Fallback to the first entry; index 0 exists because the list was checked non-empty.
            // A match with a null URL does not fall back, since found is then non-null.
            if (found == null) {
                this.val$url.element = data.get(0).getAudioUrl();
            }
            // If the play state changed while this ran, the URL reference is still updated but the
            // player is left alone.
            if (this.val$state == MusicPlaybackService.getPlayState(this.val$this_runOnPlay)) {
                AudioPlayer musicPlayer = MusicPlaybackService.getMediaPlayer(this.val$this_runOnPlay);
                if (musicPlayer == null) {
                    // A null player throws UninitializedPropertyAccessException; the following
                    // throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                musicPlayer.setDataSource(this.val$url.element);
            }
        } else if (this.val$state == MusicPlaybackService.getPlayState(this.val$this_runOnPlay)) {
            AudioPlayer musicPlayer2 = MusicPlaybackService.getMediaPlayer(this.val$this_runOnPlay);
            if (musicPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                throw null;
            }
            musicPlayer2.setDataSource(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // Runs after the data source change, sending setRange(101, newState - 1) through the
            // service.
            MusicPlaybackService.runOnPlayer(this.val$this_runOnPlay, new MusicPlaybackService$15$1$1(this.val$newState));
        }
        return Unit.INSTANCE;
    }
}
