package app.ui.dialog.sheet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.teltavik.fread.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.blankj.utilcode.util.SpanUtils;
import app.ui.dialog.ByteTextHelper;
import app.widget.core.popup.dialog.AppEnv;
import app.widget.core.popup.dialog.DialogHost;
import app.widget.core.popup.dialog.DialogViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import shared.app.core.theme.ThemeManager;
import app.privacy.ui.binding.PolicyPages;

public final class SheetDialogProvider extends Lambda<AppEnv> implements Function0<AppEnv> {
    public final ComponentActivity activity;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDecline;

    @Override
    public final AppEnv invoke() {
        AppEnv.Builder builder = new AppEnv.Builder(this.activity) {
            @Override
            public void onCreate(AppEnv dialog, DialogHost host, Context context) {
                TextView view = (TextView) dialog.findViewById(R.id.a09);
                if (view != null) {
                    view.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                TextView contentView = (TextView) dialog.findViewById(R.id.yb);
                SpanUtils contentSpan = SpanUtils.with(contentView);
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setForegroundColor(ContextCompat.getColor(context, R.color.dr));
                contentSpan.setFontSize(13, true);
                contentSpan.appendLine();
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setForegroundColor(ContextCompat.getColor(context, R.color.dr));
                contentSpan.setFontSize(13, true);
                contentSpan.appendLine();
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setForegroundColor(ContextCompat.getColor(context, R.color.dr));
                contentSpan.setFontSize(13, true);
                contentSpan.appendLine();
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setForegroundColor(ContextCompat.getColor(context, R.color.dr));
                contentSpan.setFontSize(13, true);
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setClickSpan(ThemeManager.Companion.getInstance().getLinkColor(context), false,
                        v -> PolicyPages.openUserAgreement(context));
                contentSpan.setFontSize(13, true);
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setForegroundColor(ContextCompat.getColor(context, R.color.dr));
                contentSpan.setFontSize(13, true);
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setClickSpan(ThemeManager.Companion.getInstance().getLinkColor(context), false,
                        v -> PolicyPages.openPrivacyPolicy(context));
                contentSpan.setFontSize(13, true);
                contentSpan.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                contentSpan.setForegroundColor(ContextCompat.getColor(context, R.color.dr));
                contentSpan.setFontSize(13, true);
                contentSpan.create();
                QMUIRoundButton button = (QMUIRoundButton) dialog.findViewById(R.id.cp);
                if (button != null) {
                    button.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                if (button != null) {
                    button.setOnClickListener(new ConfirmDismissListener(dialog, onConfirm));
                }
                TextView declineView = (TextView) dialog.findViewById(R.id.yd);
                if (declineView != null) {
                    declineView.setText(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                if (declineView != null) {
                    declineView.setOnClickListener(new ConfirmClickDialogHelper(view, contentView, context, button,
                            declineView, dialog, onDecline));
                }
            }

            @Override
            public View createHeaderView(AppEnv dialog, DialogViewHolder holder, Context context) {
                return null;
            }

            @Override
            public View createFooterView(AppEnv dialog, DialogViewHolder holder, Context context) {
                return null;
            }
        };
        builder.setLayout(R.layout.ag);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        return builder.build(R.style.gu);
    }

    public SheetDialogProvider(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onDecline) {
        super(0);
        this.activity = activity;
        this.onConfirm = onConfirm;
        this.onDecline = onDecline;
    }
}
