package account.user.auth.login

import android.content.Context

/**
 * Whether a user is signed in. No account is kept in the build yet (sign-in is a stand-in and
 * stores nothing), so the answer is signed out.
 */
object LoginChecker {
    fun isLogin(context: Context): Boolean = false
}
