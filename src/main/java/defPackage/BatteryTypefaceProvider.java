/*
 * Supplies Typeface.SERIF as a Kotlin zero-argument function, shared through the single INSTANCE,
 * so BatteryTextView's lazy delegate can call it on first use.
 */
package defPackage;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatteryTypefaceProvider extends Lambda<Typeface> implements Function0<Typeface> {
    public static final BatteryTypefaceProvider INSTANCE = new BatteryTypefaceProvider();

    public BatteryTypefaceProvider() {
        super(0);
    }

    @Override
    public final Typeface invoke() {
        return Typeface.SERIF;
    }
}
