package app.account;

import android.content.Context;

import defPackage.MainActivity;

/** The mine tab's account entry: opens the account page (log out, delete the account). */
public final class AccountNavigator {
    private AccountNavigator() {
    }

    public static void open(Context context) {
        if (context != null) {
            MainActivity.Companion.start(context);
        }
    }
}
