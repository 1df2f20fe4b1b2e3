package app.bridge.ui.main.toast;

import app.bridge.ui.dialog.AppEnv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogShowLambda extends Lambda
    implements Function1 {

  final public ToastHost host;

  @Override
  public Object invoke(Object obj) {
    onShow(
      (AppEnv) obj
    );
    return Unit.INSTANCE;
  }

  final public void onShow(app.bridge.ui.dialog.AppEnv dialog) {
    dialog.setColor(com.teltavik.fread.R.color.c_);
    AppEnv.Codec.show(
      dialog,
      false,
      new DialogButtonLambda(host),
      1,
      null
    );
  }

  public DialogShowLambda(ToastHost toastHost) {
    super(1);
    host = toastHost;
  }
}
