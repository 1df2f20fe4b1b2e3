/*
 * Shows a centred recommendation dialog for one item keyed by NO_CODE, built from three
 * constructor strings. onCreateView inflates the binding into company. onViewCreated then sizes
 * the window, reports an impression, loads a blurred background and a cover from email, shows
 * findEquity as text and wires the buttons. The close icon only dismisses the dialog. Either
 * action button reports again, opens ReaderActivity for NO_CODE and then dismisses.
 */
package app.bridge.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltavik.fread.R;

import defPackage.ReaderActivity;

import app.ui.image.loader.GlideImageLoader;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.ViewUtils;
import app.ui.dialog.ByteTextHelper;
import app.reader.ui.dialog.AppEnv;
import app.ui.binding.NovelRecommendViewModel;
import app.monitor.lifecycle.report.FragmentDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendDialog extends AppEnv {
    public final String NO_CODE;
    public final String email;
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so onViewCreated reads an
     * inflated binding unless inflation was skipped.
     */
    public NovelRecommendViewModel company;
    public final String findEquity;


    /**
     * Stores the three strings as given; none is checked for null here.
     */
    public RecommendDialog(String noCode, String email, String findEquity) {

        this.NO_CODE = noCode;
        this.email = email;
        this.findEquity = findEquity;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attach set to false, because the fragment returns the root and the host
        // attaches it.
        company = NovelRecommendViewModel.inflate(inflater, container, false);
        return company.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Centred with a 0.7 dim, and with outside touches and cancelling turned off, so the
        // dialog is closed through its click handlers.
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setDimAmount(0.7f);

        // Screen width minus 60dp margin, full height
        int width = AppUtils.getApp().getResources().getDisplayMetrics().widthPixels - CacheLoader.dpToPx(60);
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        // With a 1080-pixel screen and dpToPx(60) returning 180, setSize receives a width of 900
        // and a MATCH_PARENT height.
        setSize(width, height);


        // Reports with NO_CODE as soon as the view is set up, before any click handler is wired.
        FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, NO_CODE, null, null, 0L, 238, null);

        if (company != null) {
            if (company.closeIcon != null) {
                // Debounced with default settings; the 0L, 1 and null are passed the same way for
                // all three listeners.
                ViewUtils.setDebouncedClickListenerDefaults(company.closeIcon, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        AppUtils.dismissFragmentSafely(RecommendDialog.this);
                        return Unit.INSTANCE;
                    }
                }, 1, null);
            }
            if (company != null) {
                RecommendDialog self = RecommendDialog.this;

                Context context = self.getContext();
                // The blur load needs a Context, so it is skipped when getContext returns null,
                // while the cover load below still runs.
                if (context != null) {
                    // email is the image source for both loads, with book_cover_holder as the
                    // placeholder.
                    ViewUtils.loadBlurredImage(company.backgroundImage, context, R.drawable.book_cover_holder, self.getEmail(), 22);
                }

                GlideImageLoader.INSTANCE.load(company.coverImage, self.getEmail(), company.coverImage, R.drawable.book_cover_holder, R.drawable.book_cover_holder, 20);
                TextView textView = company.descriptionText;
                textView.setText(self.getFindEquity());

                // Both buttons run the same steps: report with NO_CODE, start ReaderActivity for
                // NO_CODE with false, then dismiss, so getActivity is read before the dialog is
                // dismissed.
                ViewUtils.setDebouncedClickListenerDefaults(company.firstButton, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, RecommendDialog.this.getNoCode(), null, null, 0L, 238, null);
                        ReaderActivity.Companion.start(RecommendDialog.this.getActivity(), RecommendDialog.this.getNoCode(), false);
                        AppUtils.dismissFragmentSafely(RecommendDialog.this);
                        return Unit.INSTANCE;
                    }
                }, 1, null);

                ViewUtils.setDebouncedClickListenerDefaults(company.secondButton, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        FragmentDialogs.report$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, RecommendDialog.this.getNoCode(), null, null, 0L, 238, null);
                        ReaderActivity.Companion.start(RecommendDialog.this.getActivity(), RecommendDialog.this.getNoCode(), false);
                        AppUtils.dismissFragmentSafely(RecommendDialog.this);
                        return Unit.INSTANCE;
                    }
                }, 1, null);
            }

        }
    }

    /**
     * The click handlers read the item key through this getter on the outer instance.
     */
    public final String getNoCode() {
        return this.NO_CODE;
    }



    public final String getFindEquity() {
        return this.findEquity;
    }

    public final String getEmail() {
        return this.email;
    }
}
