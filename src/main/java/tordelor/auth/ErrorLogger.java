package tordelor.auth;

import kotlin.jvm.functions.Function3;

public final class ErrorLogger implements Function3 {
    /**
     * The process-wide error hook, installed by TordelorApplication.onCreate: called with (source,
     * message, error) for errors that are reported rather than thrown.
     */
    public static Function3<Object, String, Throwable, ?> hook;

    /** Hands an error to the installed hook; before onCreate installs one, it goes to the log. */
    public static void report(Object source, String message, Throwable error) {
        Function3<Object, String, Throwable, ?> current = hook;
        if (current != null) {
            current.invoke(source, message, error);
        } else {
            timber.log.Timber.Forest.e(error, message);
        }
    }

    @Override
    public final Object invoke(Object source, Object message, Object error) {
        // Ignores source; the casts throw unless message is a String and error a Throwable.
        String text = (String) message;
        Throwable throwable = (Throwable) error;
        timber.log.Timber.Forest.e(throwable, text);
        return kotlin.Unit.INSTANCE;
    }
}
