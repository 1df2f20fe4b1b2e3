package app.ui.dialog.sheet;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.fread.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.blankj.utilcode.util.AppUtils;
import app.common.util.tools.SingleClickListener;
import com.blankj.utilcode.util.SpanUtils;
import app.ui.dialog.ByteTextHelper;
import app.widget.core.popup.dialog.AppEnv;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.app.core.theme.ThemeManager;
import app.privacy.ui.binding.PolicyPages;

public final class ConfirmClickDialogHelper extends SingleClickListener {
    public final TextView titleView;
    public final TextView contentView;
    public final Context context;
    public final QMUIRoundButton confirmButton;
    public final TextView declineView;
    public final AppEnv dialog;
    public final Function0<Unit> onDecline;

    public static final void onUserAgreementClick(Context context, View it) {
        PolicyPages.openUserAgreement(context);
    }

    public static final void onPrivacyPolicyClick(Context context, View it) {
        PolicyPages.openPrivacyPolicy(context);
    }

    // Replaces the texts and lets the decline view close the dialog for good.
    @Override
    public void onSingleClick(View view) {
        SpanUtils titleSpan = SpanUtils.with(this.titleView);
        titleSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        titleSpan.create();
        SpanUtils contentSpan = SpanUtils.with(this.contentView);
        contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + AppUtils.getAppName()
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        contentSpan.setForegroundColor(ContextCompat.getColor(this.context, R.color.dr));
        contentSpan.setFontSize(13, true);
        contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        contentSpan.setClickSpan(ThemeManager.Companion.getInstance().getLinkColor(this.context), false,
                v -> onUserAgreementClick(this.context, v));
        contentSpan.setFontSize(13, true);
        contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        contentSpan.setForegroundColor(ContextCompat.getColor(this.context, R.color.dr));
        contentSpan.setFontSize(13, true);
        contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        contentSpan.setClickSpan(ThemeManager.Companion.getInstance().getLinkColor(this.context), false,
                v -> onPrivacyPolicyClick(this.context, v));
        contentSpan.setFontSize(13, true);
        contentSpan.appendLine();
        contentSpan.appendLine();
        contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        contentSpan.setForegroundColor(ContextCompat.getColor(this.context, R.color.dr));
        contentSpan.setFontSize(13, true);
        contentSpan.create();
        TextView content = this.contentView;
        if (content != null) {
            content.scrollTo(0, 0);
        }

        content = this.contentView;
        if (content != null) {
            content.requestLayout();
        }

        Button button = this.confirmButton;
        if (button != null) {
            button.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        this.declineView.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.declineView.setOnClickListener(new CancelDismissListener(this.dialog, this.onDecline));
    }

    public ConfirmClickDialogHelper(TextView titleView, TextView contentView, Context context, QMUIRoundButton confirmButton,
            TextView declineView, AppEnv dialog, Function0<Unit> onDecline) {
        this.titleView = titleView;
        this.contentView = contentView;
        this.context = context;
        this.confirmButton = confirmButton;
        this.declineView = declineView;
        this.dialog = dialog;
        this.onDecline = onDecline;
    }
}
