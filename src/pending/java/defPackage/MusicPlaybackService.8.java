package defPackage;

import app.util.KotlinResults;

import android.app.Service;
import android.util.Log;

import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import reader.core.base.network.ChapterAudioApi;
import reader.core.base.player.AudioPlayerManager;
import reader.core.base.player.notify.PlaybackNotifier;
import reader.core.common.util.CoroutineLauncher;
import reader.core.common.util.DebugFlags;

import kotlin.Lazy;

public final class MusicPlaybackService extends Service implements PlaybackController, PlaybackStateSource,
        AudioPlayerManager.Listener, PlaybackProgress, VoicePreference, ChapterPlayer {
    public volatile int currentIndex;
    public int currentIndex2;
    public boolean focusHeld;
    public final Lazy lazyValue;
    public final ObservableValue<MusicInfo> musicObservable;
    public final ArrayList<MusicInfo> playlist;
    public String title;

    @Override
    public boolean playChapter(int index, boolean focus) {
        if (!isValidIndex(index)) {
            return false;
        }
        this.focusHeld = focus;
        final Ref.ObjectRef<String> audioUrl = new Ref.ObjectRef<>();
        audioUrl.element = "";
        if (this.playlist.get(index).getHasAccess() == 1) {
            this.focusHeld = false;
            final ArrayList<ChapterAudio> chapterAudioList = this.playlist.get(index).getChapterAudioList();
            if ((chapterAudioList == null || chapterAudioList.isEmpty()) == false) {
                // Prefer the audio of the selected voice, else fall back to the first one.
                Iterator<ChapterAudio> it = chapterAudioList.iterator();
                ChapterAudio next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (Intrinsics.areEqual(next.getVoiceName(), this.title)) {
                        break;
                    }
                }
                if (next != null) {
                    audioUrl.element = next.getAudioUrl();
                } else {
                    audioUrl.element = chapterAudioList.get(0).getAudioUrl();
                }
                boolean prepared = this.audioPlayer.refreshObservable(audioUrl.element);
                this.currentIndex2 = 0;
                if (prepared) {
                    this.currentIndex = index;
                    notifyCallbacks(NotifyPlay.INSTANCE);
                    final class NotifyAfterPlayTask extends SuspendLambda
                            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                        public int label;

                        @Override
                        public final Object invokeSuspend(Object result) {
                            IntrinsicsKt.getCOROUTINE_SUSPENDED();
                            if (label != 0) {
                                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                            }
                            ResultKt.throwOnFailure(result);
                            PlaybackNotifier.INSTANCE.update(MusicPlaybackService.this);
                            return Unit.INSTANCE;
                        }

                        public NotifyAfterPlayTask(Continuation<? super NotifyAfterPlayTask> completion) {
                            super(2, (Continuation) completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new NotifyAfterPlayTask((Continuation) completion);
                        }

                        @Override
                        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                            return ((NotifyAfterPlayTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                        }
                    }
                    CoroutineLauncher.launch(new NotifyAfterPlayTask(null));
                }
                return prepared;
            }
            this.currentIndex2 = 0;
            this.currentIndex = index;
            notifyCallbacks(OpenNotice.INSTANCE);
            final class NotifyAfterOpenTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    PlaybackNotifier.INSTANCE.update(MusicPlaybackService.this);
                    return Unit.INSTANCE;
                }

                public NotifyAfterOpenTask(Continuation<? super NotifyAfterOpenTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new NotifyAfterOpenTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((NotifyAfterOpenTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            CoroutineLauncher.launch(new NotifyAfterOpenTask(null));
            // Loads the chapter's audio list, then continues with the loaded chapter.
            final class FetchChapterAudioTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public Object savedInfo;
                public int label;
                public int savedIndex;

                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int state = label;
                    int chapterId;
                    MusicInfo info;
                    done: {
                        Throwable error;
                        failed: {
                            if (state != 0) {
                                if (state != 1) {
                                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                                }
                                chapterId = savedIndex;
                                info = (MusicInfo) savedInfo;
                                try {
                                    ResultKt.throwOnFailure(result);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                String bookId = ((MusicInfo) MusicPlaybackService.getPlaylist(MusicPlaybackService.this)
                                        .get(index)).getBookId();
                                String bookIdValue = bookId == null ? "" : bookId;
                                chapterId = ((MusicInfo) MusicPlaybackService.getPlaylist(MusicPlaybackService.this)
                                        .get(index)).getChapterId();
                                info = (MusicInfo) MusicPlaybackService.getPlaylist(MusicPlaybackService.this)
                                        .get(index);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), bookIdValue);
                                map.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boxing.boxInt(chapterId));
                                try {
                                    Result.Companion companion = Result.Companion;
                                    ChapterAudioApi.Client client = ChapterAudioApi.Client.INSTANCE;
                                    savedInfo = info;
                                    savedIndex = chapterId;
                                    label = 1;
                                    result = client.fetchAudioList(map, this);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                Collection collection = (List) result;
                                if (!collection.isEmpty()) {
                                    info.setChapterAudioList(new ArrayList<>(collection));
                                }
                                KotlinResults.constructor_impl(Unit.INSTANCE);
                                break done;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        Result.Companion companion = Result.Companion;
                        KotlinResults.constructor_impl(ResultKt.createFailure(error));
                    }
                    CoroutineLauncher.launch(new ChapterAudioLoadedTask(info, index, MusicPlaybackService.this,
                            audioUrl, chapterId, null));
                    return Unit.INSTANCE;
                }

                public FetchChapterAudioTask(Continuation<? super FetchChapterAudioTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new FetchChapterAudioTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((FetchChapterAudioTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            CoroutineLauncher.launchIo(new FetchChapterAudioTask(null));
            return true;
        }
        this.focusHeld = true;
        final ArrayList<ChapterAudio> noAccessAudioList = this.playlist.get(index).getNoAccessAudioList();
        if ((noAccessAudioList == null || noAccessAudioList.isEmpty()) == false) {
            int position = 0;
            for (final Object item : noAccessAudioList) {
                final int nextPosition = position + 1;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final ChapterAudio chapterAudio = (ChapterAudio) item;
                if (Intrinsics.areEqual(chapterAudio.getVoiceName(), this.title)) {
                    audioUrl.element = chapterAudio.getAudioUrl();
                }
                position = nextPosition;
            }
            // No audio of the selected voice: fall back to the first one.
            if (audioUrl.element.length() == 0) {
                audioUrl.element = noAccessAudioList.get(0).getAudioUrl();
            }
        }
        boolean prepared = this.audioPlayer.refreshObservable(audioUrl.element);
        this.currentIndex2 = 0;
        if (prepared) {
            this.currentIndex = index;
            notifyCallbacks(NoAccessNotice.INSTANCE);
            final class NotifyAfterPreviewTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    PlaybackNotifier.INSTANCE.update(MusicPlaybackService.this);
                    return Unit.INSTANCE;
                }

                public NotifyAfterPreviewTask(Continuation<? super NotifyAfterPreviewTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new NotifyAfterPreviewTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((NotifyAfterPreviewTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            CoroutineLauncher.launch(new NotifyAfterPreviewTask(null));
        }
        if (DebugFlags.isLoggable()) {
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    ByteTextHelper.toText(new byte[]{}, new byte[]{})
                    + this.currentIndex
                    + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + isInitialized());
        }
        return prepared;
    }
}
