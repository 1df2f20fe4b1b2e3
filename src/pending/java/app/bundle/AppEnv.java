/*
 * Builds event bundles for auth results, error reports and status codes, and forwards them to a
 * lazily created listener. sendAuth, report and notifyCode each fill a Bundle with fixed entries,
 * a status text from describe and their own fields, then hand it to dispatch. dispatch reads a
 * configured revision, turns it into an int, and sends the bundle under event id 84058229 only
 * when RolloutGate admits the current context for that revision. The listener is cached in a
 * static field shared by every caller.
 */
package app.bundle;

import android.content.Context;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.cache.core.TaskRunner.AuthResult;
import app.cache.session.Listener;
import app.cache.session.ListenerFactory;
import app.device.info.ContextProvider;
import app.device.info2.RolloutGate;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.ByteTextHelper;

public final class AppEnv {

  /**
   * Holds the cached listener; stays null until getListener first runs, and because it is static
   * it is shared by all instances.
   */
  public static Listener baseUrl;

  public static final AppEnv INSTANCE = new AppEnv();

  /**
   * Synchronized on the instance, so callers going through INSTANCE create the listener at most
   * once; the result can still be null if the factory returns null.
   */
  public final synchronized Listener getListener() {
    if (baseUrl == null) {
      baseUrl = ListenerFactory.create(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
    return baseUrl;
  }

  /**
   * Sends the status text together with the base URL taken from the auth result; a null authResult
   * throws before any bundle is built.
   */
  public final void sendAuth(int status, AuthResult authResult) {
    Intrinsics.checkNotNullParameter(authResult, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    Bundle bundle = new Bundle();
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    String description = AppEnv.INSTANCE.describe(status);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), description);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    String url = authResult.baseUrl;
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), url);
    dispatch(bundle);
  }

  /**
   * matches() requires the whole string to fit the pattern, not just a part of it, and the pattern
   * is recompiled on every call.
   */
  public final boolean isNumeric(String value) {
    Pattern pattern = Pattern.compile(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    Matcher matcher = pattern.matcher(value);
    return matcher.matches();
  }

  public final void dispatch(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    String key = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    String defaultValue = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    String revision = ContextProvider.lookup(key, defaultValue);
    Intrinsics.checkNotNullExpressionValue(revision, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    // Falls back to 1 when the configured value is not numeric
    int revInt = 1;
    // For example, a configured value of "3" gives revInt 3, while a value the pattern rejects
    // keeps the default of 1.
    if (isNumeric(revision)) {
      Intrinsics.checkNotNullExpressionValue(revision, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      revInt = Integer.parseInt(revision);
    }

    Context context = ContextProvider.getContext();
    // When the gate says no, the bundle is dropped without any error or retry.
    if (RolloutGate.isInRollout(context, revInt)) {
      Listener listener = getListener();
      // Guards against getListener having produced no listener.
      if (listener != null) {
        listener.onEvent(84058229, bundle);
      }
    }
  }

  /**
   * The code is stored as decimal text, so code 404 becomes "404", followed by the caller's
   * message.
   */
  public final void report(int status, int code, String message) {
    Intrinsics.checkNotNullParameter(message, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    Bundle bundle = new Bundle();
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    String description = AppEnv.INSTANCE.describe(status);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), description);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    String codeStr = String.valueOf(code);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), codeStr);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), message);
    dispatch(bundle);
  }

  public final void notifyCode(int status) {
    Bundle bundle = new Bundle();
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    String description = AppEnv.INSTANCE.describe(status);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), description);
    bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    dispatch(bundle);
  }

  /**
   * Statuses 14, 8 and 9 return their own texts and status 3 gets its own at the else branch; 11
   * and every other value fall through to the shared text, so status 5 ends the same way as status
   * 11.
   */
  public final String describe(int status) {
    String result;
    if (status != 3) {
      if (status != 11) {
        if (status == 14) {
          return ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
        if (status == 8) {
          return ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
        if (status == 9) {
          return ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
      }
      result = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    } else {
      result = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }
    return result;
  }
}
