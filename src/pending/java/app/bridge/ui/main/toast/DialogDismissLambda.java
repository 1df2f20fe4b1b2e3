package app.bridge.ui.main.toast;

import android.view.View;

import feature.auth.ui.sms.SmsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissLambda extends Lambda
    implements Function1 {

  final public ToastHost host;

  @Override
  public Object invoke(Object obj) {
    onDismiss(
      (View) obj
    );
    return Unit.INSTANCE;
  }

  final public void onDismiss(View view) {
    ToastHost toastHost = host;
    SmsActions.dismissDialog(ToastHost.getContext(toastHost));
  }

  public DialogDismissLambda(ToastHost toastHost) {
    super(1);
    host = toastHost;
  }
}
