/*
 * Builds AppEnv objects whose Bundle is made once per createState call, while tag and level come
 * from the factory each time they are asked for.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class StateFactory {

    public final AppEnv createState() {
        Bundle bundle = newBundle();

        // The anonymous subclass keeps a reference to this factory, so level changes show at the
        // next refresh.
        return new AppContext(bundle) {

            @Override
            public int getLevel() {
                return StateFactory.this.getLevel();
            }

            @Override
            public @NonNull String getTag() {
                return StateFactory.this.getTag();
            }

        };

    }

    @NonNull
    public abstract Bundle newBundle();

    @NonNull
    public abstract String getTag();

    public abstract int getLevel();

}
