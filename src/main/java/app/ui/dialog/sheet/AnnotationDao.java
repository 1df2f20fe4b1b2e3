/*
 * Stateless singleton that supplies app labels, resource ids, a color and text for the three
 * provider interfaces it implements. Most methods look up a string resource through the given
 * Context, so that Context's resources must contain these ids. A few methods return fixed values
 * or text built by ByteTextHelper. getAppName reuses getProcessName, and getChannel hands this
 * instance to IntentHelpers.resolveConfig.
 */
package app.ui.dialog.sheet;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teltavik.fread.R;

import app.common.store.values.SuffixProvider;
import app.ui.dialog.ByteTextHelper;

import app.lifecycle.gate.ResourceProvider;
import app.lifecycle.gate.ResourceProvider.IntentHelpers;
import app.lifecycle.gate.TextProvider;
import app.lifecycle.gate.TitleProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationDao implements ResourceProvider, TextProvider, TitleProvider {

    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final AnnotationDao INSTANCE = new AnnotationDao();

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.b8);
    }

    @Override
    public String getDescription(Context context) {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public int getLabelResId(Context context) {
        // Returns the resource id itself rather than the resolved string, so callers resolve it
        // against their own Context.
        return R.string.app_name;
    }

    @Override
    public int getIconResId(Context context) {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getVersionCode(Context context) {
        // Fixed value; the Context argument is not read.
        return 15;
    }

    @Override
    public int getColor(Context context) {
        // ContextCompat.getColor resolves the color resource across supported API levels.
        return ContextCompat.getColor(context, R.color.re);
    }

    @Override
    public String getChannel(Context context) {
        // The result comes entirely from IntentHelpers.resolveConfig, given this instance and the
        // Context.
        return IntentHelpers.resolveConfig(this, context);
    }

    @Override
    public String getSummary() {
        // Takes no Context; the result is fixed text followed by whatever SuffixProvider.getSuffix
        // returns at call time.
        return Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), SuffixProvider.getSuffix());
    }

    @Override
    public String getSubtitle(Context context) {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppId(Context context) {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName(Context context) {
        return context.getString(R.string.ck);
    }

    @Override
    public String getProcessName(Context context) {
        return context.getString(R.string.dn);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.a1);
    }

    @Override
    public String getPrimaryText(Context context) {
        return context.getString(R.string.ko);
    }

    @Override
    public String getAppName(Context context) {
        // Built from fixed text, the string from getProcessName and a trailing slash, so it
        // changes whenever R.string.dn does.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + getProcessName(context) + "/";
    }

    @Override
    public String getSecondaryText(Context context) {
        return context.getString(R.string.nb);
    }

    /**
     * This getter and the ones after it each return a single string resource resolved with the
     * given Context and keep no state.
     */
    public String getHelpText(Context context) {
        return context.getString(R.string.kr);
    }

    public String getFeedbackText(Context context) {
        return context.getString(R.string.nk);
    }

    public String getShareText(Context context) {
        return context.getString(R.string.dy);
    }

    public String getRateText(Context context) {
        return context.getString(R.string.ne);
    }

    public String getTermsText(Context context) {
        return context.getString(R.string.nh);
    }

    public String getWebsiteText(Context context) {
        return context.getString(R.string.me);
    }

    public String getLicenseText(Context context) {
        return context.getString(R.string.kq);
    }

    public String getPrivacyText(Context context) {
        return context.getString(R.string.kp);
    }

    public String getSupportText(Context context) {
        return context.getString(R.string.nl);
    }

    public String getContactText(Context context) {
        return context.getString(R.string.nf);
    }
}
