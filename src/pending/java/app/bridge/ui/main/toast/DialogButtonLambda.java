package app.bridge.ui.main.toast;

import android.view.View;

import feature.auth.ui.sms.SmsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogButtonLambda extends Lambda
    implements Function1 {

  final public ToastHost host;

  @Override
  public Object invoke(Object obj) {
    onClick(
      (View) obj
    );
    return Unit.INSTANCE;
  }

  final public void onClick(View view) {
    ToastHost toastHost = host;
    SmsActions.showToast(ToastHost.getContext(toastHost));
  }

  public DialogButtonLambda(ToastHost toastHost) {
    super(1);
    host = toastHost;
  }
}
