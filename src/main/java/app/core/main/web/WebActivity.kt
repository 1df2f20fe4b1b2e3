package app.core.main.web

import android.content.Context
import com.teltavik.fread.R
import shared.app.core.web.AgreementPages

/** Opens the page that a link names by its title: the privacy policy or the user agreement (AgreementPages). */
object WebActivity {
    fun start(context: Context, titleRes: Int) {
        if (titleRes == R.string.kh) AgreementPages.openPrivacyPolicy(context) else AgreementPages.openUserAgreement(context)
    }
}
