package tordelor.auth;

import welbemex.tordelor.application.TordelorApplication;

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
    public final Object invoke(Object o1, Object o2, Object o3) {
        // Ignores o1; the casts throw unless o2 is a String and o3 a Throwable.
        String str = (String) o2;
        Throwable throwable = (Throwable) o3;
        String url = TordelorApplication.tordelorUrl;
        timber.log.Timber.Forest.e(throwable, str);
        return kotlin.Unit.INSTANCE;
    }
}
