/*
 * Callback that the splash view model runs when it finishes, starting BookshelfActivity from the
 * held SplashActivity and returning Unit to satisfy the Kotlin function type.
 */
package defPackage;

import android.content.Intent;

import app.data.model.AttributionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartNextAction extends Lambda<Unit> implements Function1<AttributionInfo, Unit> {
    /**
     * The splash activity that launchMain starts the next screen from.
     */
    public final SplashActivity activity;

    public final void launchMain(AttributionInfo attribution) {
        SplashActivity splashActivity = this.activity;
        splashActivity.startActivity(new Intent(splashActivity, BookshelfActivity.class));
    }

    @Override
    public Unit invoke(AttributionInfo attributionInfo) {
        launchMain(attributionInfo);
        return Unit.INSTANCE;
    }

    public StartNextAction(SplashActivity $receiver) {
        // Arity 1 matches the single AttributionInfo argument of invoke.
        super(1);
        this.activity = $receiver;
    }
}
