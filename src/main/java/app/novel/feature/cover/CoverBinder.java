/*
 * Binds a cover widget to the shared PlayerManager. bind stores the lifecycle owner and applies
 * the current state value at once. It then observes the state LiveData, whose values all go to
 * applyState, and the click LiveData, where value 1 starts progress observation and anything else
 * hides retryView. applyState maps state codes 3, 2 and 0 to a cover image, spinner rotation and a
 * cover click handler, but does nothing unless the manager reports loading. Clicks on refresh stop
 * playback and close the session, and clicks on retryView open the reader for the playing book.
 * release removes both observers and unbinds the owner, and it does nothing until bind has run.
 */
package app.novel.feature.cover;

import app.util.KotlinResults;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teltavik.fread.R;

import defPackage.ReaderActivity2;

import kotlin.Result;

import app.bridge.core.util.ViewUtils;
import app.ui.image.loader.GlideImageLoader;
import app.core.feature.model.book.AudioBook;
import app.player.model.BookInfo;
import app.novel.feature.databinding.CoverViews;
import app.novel.feature.player.core.PlayProgress;
import app.core.feature.player.service.PlayerManager;
import app.novel.feature.player.service.PlayerSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CoverBinder {

    /**
     * Shared with the local click classes, which reach it through getViews.
     */
    public final CoverViews views;
    /**
     * Set by bind and read by release and the close click; null until bind runs.
     */
    public LifecycleOwner owner;
    /**
     * Spins the spinner in state 2 and is cleared in states 3 and 0.
     */
    public RotateAnimation spinAnimation;

    public CoverBinder(CoverViews views) {
        this.views = views;
        // One full turn about the view's own centre: type 1 is Animation.RELATIVE_TO_SELF with
        // pivots of 0.5.
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(4000L);
        // A repeat count of -1 is Animation.INFINITE, so with the linear interpolator it turns at
        // a steady four seconds per turn until clearAnimation is called.
        animation.setRepeatCount(-1);
        this.spinAnimation = animation;
    }

    public static final CoverViews getViews(CoverBinder binder) {
        return binder.views;
    }

    /**
     * Observer for the state LiveData that forwards each emitted value, null included, to
     * applyState.
     */
    public static final void onRetryChanged(CoverBinder binder, Integer it) {
        binder.applyState(it);
    }

    /**
     * Only value 1 subscribes to progress; null or any other value hides retryView.
     */
    public static final void onLoadingChanged(CoverBinder binder, LifecycleOwner owner, Integer num) {
        if (num == null || num.intValue() != 1) {
            ViewUtils.hide(binder.views.retryView);
        } else {
            PlayerManager.INSTANCE.observeState(owner, state -> updateProgress(binder, state));
        }
    }

    public static final void updateProgress(CoverBinder binder, PlayProgress state) {
        // Example: a lastUpdateTime of 30000 with a duration of 120000 gives 30000 / 120000 * 100
        // = 25. Float math keeps the fraction until the int cast truncates it.
        binder.views.progress.setMaxValue(100);
        // Percentage of the duration; 0 while the duration is unknown
        binder.views.progress.setProgress(PlayerManager.INSTANCE.getDuration() <= 0 ? 0 : (int) ((state.getLastUpdateTime() * 1.0f) / ((float) PlayerManager.INSTANCE.getDuration()) * 100.0f));
    }

    public static final LifecycleOwner getOwner(CoverBinder binder) {
        return binder.owner;
    }

    /**
     * Any Throwable is caught and wrapped in a failure value that is not used, so errors never
     * leave this method.
     */
    public final void applyState(Integer num) {
        try {
            Result.Companion companion = Result.Companion;
            // State updates are ignored entirely while the manager is not loading.
            if (!PlayerManager.INSTANCE.isLoading()) {
                return;
            }
            PlayerManager manager = PlayerManager.INSTANCE;
            // The thumbnail is used only when the manager reports visible. When it is not, or when
            // there is no book or thumbnail, an empty path is loaded with book_cover_holder given
            // for both drawable arguments.
            boolean shouldOverlay = manager.isVisible();
            String str = "";
            if (shouldOverlay) {
                BookInfo currentBook = PlayerManager.INSTANCE.getCurrentBook();
                if (currentBook != null) {
                    String thumbnailPath = currentBook.getThumbnailPath();
                    if (thumbnailPath != null) {
                        str = thumbnailPath;
                    }
                }
            }
            String coverSource = str;
            GlideImageLoader.loadDefault(GlideImageLoader.INSTANCE, this.views.spinner, coverSource, this.views.spinner, R.drawable.book_cover_holder, R.drawable.book_cover_holder, 0, 32, null);
            // State 3 shows image l2 with the spinner stopped. A cover click resumes when loading
            // but paused, and otherwise forwards to retryView's click.
            if (num != null && num.intValue() == 3) {
                this.views.cover.setImageResource(R.drawable.l2);
                this.views.spinner.clearAnimation();
                if (this.views.retryView.getVisibility() != View.VISIBLE) {
                    ViewUtils.show(this.views.retryView);
                }
                final class ResumeOrOpenClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View view) {
                        // retryView's listener, set in bind, opens the reader, so this falls back
                        // to opening the book when a resume does not apply.
                        if (PlayerManager.INSTANCE.isLoading() && !PlayerManager.INSTANCE.isPlaying()) {
                            PlayerManager.INSTANCE.resume();
                        } else {
                            CoverBinder.getViews(CoverBinder.this).retryView.callOnClick();
                        }
                    }

                    public ResumeOrOpenClick() {
                        super(1);
                    }
                }
                ViewUtils.setDebouncedClickListenerDefaults(this.views.cover, 0L, new ResumeOrOpenClick(), 1, null);
            } else if (num != null && num.intValue() == 2) {
                this.views.cover.setImageResource(R.drawable.l3);
                this.views.spinner.startAnimation(this.spinAnimation);
                if (this.views.retryView.getVisibility() != View.VISIBLE) {
                    ViewUtils.show(this.views.retryView);
                }
                final class PauseOrOpenClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View view) {
                        if (PlayerManager.INSTANCE.isLoading() && PlayerManager.INSTANCE.isPlaying()) {
                            PlayerManager.INSTANCE.pause();
                        } else {
                            CoverBinder.getViews(CoverBinder.this).retryView.callOnClick();
                        }
                    }

                    public PauseOrOpenClick() {
                        super(1);
                    }
                }
                ViewUtils.setDebouncedClickListenerDefaults(this.views.cover, 0L, new PauseOrOpenClick(), 1, null);
            } else if (num != null && num.intValue() == 0) {
                this.views.cover.setImageResource(R.drawable.l2);
                this.views.spinner.clearAnimation();
                if (this.views.retryView.getVisibility() != View.VISIBLE) {
                    ViewUtils.show(this.views.retryView);
                }
                ViewUtils.setDebouncedClickListenerDefaults(this.views.cover, 0L, ClickHandler.INSTANCE, 1, null);
            }
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Returns early before bind, since both removeObservers and unbind need the owner.
     */
    public final void release() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner == null) {
            return;
        }
        LiveData<Integer> stateLiveData = PlayerManager.INSTANCE.getStateLiveData();
        // removeObservers drops every observer tied to this owner, including the lambdas that bind
        // registered.
        stateLiveData.removeObservers(lifecycleOwner);
        LiveData<Integer> clickLiveData = PlayerManager.INSTANCE.getClickLiveData();
        LifecycleOwner lifecycleOwner2 = this.owner;
        clickLiveData.removeObservers(lifecycleOwner2);
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            PlayerManager manager = PlayerManager.INSTANCE;
            LifecycleOwner lifecycleOwner3 = this.owner;
            // Failures from unbind are caught and discarded so release always completes. owner is
            // kept afterwards, so release can run again.
            manager.unbind(lifecycleOwner3);
            result = KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
        KotlinResults.box_impl(result);
    }

    public final void bind(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
        // The current value is applied before observing so the cover reflects the state at once; a
        // null value is skipped.
        Integer value = PlayerManager.INSTANCE.getStateLiveData().getValue();
        if (value != null) {
            applyState(value);
        }
        PlayerManager.INSTANCE.getStateLiveData().observe(lifecycleOwner, state -> onRetryChanged(this, state));
        PlayerManager.INSTANCE.getClickLiveData().observe(lifecycleOwner, loading -> onLoadingChanged(this, lifecycleOwner, loading));
        final class CloseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                // Stops playback only while loading. It then closes the session singleton, unbinds
                // the owner with errors swallowed, and hides retryView last.
                if (PlayerManager.INSTANCE.isLoading()) {
                    PlayerManager.INSTANCE.stop();
                }
                PlayerSession.Companion.getInstance().close();
                CoverBinder binder = CoverBinder.this;
                try {
                    Result.Companion companion = Result.Companion;
                    PlayerManager manager = PlayerManager.INSTANCE;
                    LifecycleOwner owner = CoverBinder.getOwner(binder);
                    manager.unbind(owner);
                    KotlinResults.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(e));
                }
                ViewUtils.hide(CoverBinder.getViews(CoverBinder.this).retryView);
            }

            public CloseClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(this.views.refresh, 0L, new CloseClick(), 1, null);
        final class OpenBookClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                // Opens the reader with the playing book's id, or an empty id when no book is
                // playing or its id is null, and 0 as the last argument.
                Context context = CoverBinder.getViews(CoverBinder.this).getRoot().getContext();
                AudioBook book = PlayerManager.INSTANCE.getPlayingBook();
                String s = "";
                if (book != null) {
                    String bookId = book.getBookId();
                    if (bookId != null) {
                        s = bookId;
                    }
                }
                ReaderActivity2.Companion.start(context, s, 0);
            }

            public OpenBookClick() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListenerDefaults(this.views.retryView, 0L, new OpenBookClick(), 1, null);
    }
}
