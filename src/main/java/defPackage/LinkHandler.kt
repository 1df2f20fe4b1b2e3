package defPackage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a deep link handed to the main screen, with whichever screen handles its address. */
object LinkHandler {
    @JvmStatic
    fun open(context: Context, link: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
