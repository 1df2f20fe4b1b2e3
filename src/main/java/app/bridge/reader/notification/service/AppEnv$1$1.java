/*
 * Builds the playback notification off the main thread: it reads the service's current book, loads
 * that book's thumbnail as a 300x300 center-cropped bitmap, and passes both to
 * AppEnv.createNotification. The result goes into the shared ObjectRef, which AppEnv$1 reads after
 * this block returns. Each of the three steps catches its own failure, so a failed step leaves the
 * book, the bitmap or the holder null instead of aborting the block.
 */
package app.bridge.reader.notification.service;

import app.util.KotlinResults;

import android.graphics.Bitmap;

import defPackage.MusicPlaybackService;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.player.model.BookInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.dialog.ByteTextHelper;

/**
 * Loads the current book's cover and stores the built notification in the shared holder.
 */
public final class AppEnv$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public int label;
    public final MusicPlaybackService $service;
    public final ObjectRef $holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The block never suspends, so label stays 0; any other value is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Object bitmap = null;
        BookInfo bookInfo = null;
        try {
            Result.Companion companion = Result.Companion;
            // If this throws, including when $service is null, bookInfo stays null and the cover
            // step below falls back to an empty path.
            bookInfo = this.$service.getCurrentMusic();
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        try {
            Result.Companion companion3 = Result.Companion;
            RequestBuilder<Bitmap> requestBuilder = Glide.with(AppUtils.getApp()).asBitmap();
            String thumbnail = "";
            if (bookInfo != null) {
                String thumbnailPath = bookInfo.getThumbnailPath();
                if (thumbnailPath != null) {
                    thumbnail = thumbnailPath;
                }
            }
            // The get() call blocks until Glide finishes, which is why AppEnv$1 runs this block on
            // the IO dispatcher. A load failure is caught below, and the notification is then
            // built with a null large icon.
            bitmap = ((RequestBuilder) requestBuilder.load(thumbnail).centerCrop()).submit(300, 300).get();
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            Result.Companion companion4 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th2));
        }
        try {
            Result.Companion companion5 = Result.Companion;
            if (this.$service != null) {
                // This is the only place the holder gets a value. If createNotification throws,
                // the element stays null for a fresh holder, and AppEnv$1 then skips
                // startForeground.
                this.$holder.element = AppEnv.access$createNotification(AppEnv.instance, this.$service, (Bitmap) bitmap);
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th3) {
            Result.Companion companion6 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th3));
        }
        return Unit.INSTANCE;
    }

    public AppEnv$1$1(Continuation continuation, MusicPlaybackService musicPlaybackService, ObjectRef cacheLoader) {
        super(2, continuation);
        this.$service = musicPlaybackService;
        this.$holder = cacheLoader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured service and holder into a new instance and stores the coroutine
        // scope in L$0, which invokeSuspend reads back.
        AppEnv$1$1 lambda = new AppEnv$1$1(continuation, this.$service, this.$holder);
        lambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AppEnv$1$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
