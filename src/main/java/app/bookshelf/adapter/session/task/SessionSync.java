package app.bookshelf.adapter.session.task;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * After a change of user, the step that drops the old user's shelf rows. The shelf's store
 * (app/ui/dialog/sync/db/AppEnv.clearAll) is not in the build yet, so there is nothing to drop.
 */
public final class SessionSync {
    private SessionSync() {
    }

    public static Object sync(Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
