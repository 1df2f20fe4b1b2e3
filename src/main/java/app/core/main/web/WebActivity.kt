package app.core.main.web

import android.content.Context
import com.teltavik.fread.R
import app.privacy.ui.binding.PolicyPages

/** Opens the page that a link names by its title: the privacy policy or the user agreement (PolicyPages). */
object WebActivity {
    fun start(context: Context, titleRes: Int) {
        if (titleRes == R.string.kh) PolicyPages.openPrivacyPolicy(context) else PolicyPages.openUserAgreement(context)
    }
}
