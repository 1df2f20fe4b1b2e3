package app.cache.session;

public class AnnotationDao {

    public static long ordinalToLong(int ordinal) {
        return Continuation.flagForOrdinal(ordinal);
    }

    public static long enumToTags(Continuation type) {
        // The lookup result is discarded; any failure is ignored.
        try {
            ordinalToLong(type.ordinal());
        } catch (Exception e) {
        }
        return type.UNKNOWN_ERROR_CODE();
    }

}
