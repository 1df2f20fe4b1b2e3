/*
 * Kotlin Function0 singleton that builds a broadcast PendingIntent for this app, with its action
 * text produced by ByteTextHelper from two byte arrays. RequestCodes passes INSTANCE to a lazy
 * delegate, and the flags come from RequestCodes.getFlags.
 */
package app.notification.service;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookStoreLoader extends Lambda<PendingIntent> implements Function0<PendingIntent> {
   public static final BookStoreLoader INSTANCE = new BookStoreLoader();

   @Override
   public final PendingIntent invoke() {
      Application application = AppUtils.getApp();
      // Each call takes a new counter value, so separate PendingIntents stay distinct instead of
      // matching an earlier one.
      int requestCode = RequestCodes.nextRequestCode();
      byte[] encoded = new byte[]{-60, -40, -39, -45, -61, -62, -125, -41, -50, -62, -60, -39, -61, -104, -53, -41, -58, -45};
      byte[] key = new byte[]{-83, -74};
      Intent intent = new Intent(ByteTextHelper.toText(encoded, key));
      intent.setPackage(AppUtils.getApp().getPackageName());
      Unit unit = Unit.INSTANCE;
      return PendingIntent.getBroadcast(application, requestCode, intent, RequestCodes.getFlags());
   }

   public BookStoreLoader() {
      super(0);
   }
}
