/*
 * Gives this package's cache code access to private DiskLruCache state by calling OkHttp's public
 * static accessor methods through reflection. Each accessor is looked up once, during class
 * initialization, into a static Method field. The static helpers then invoke that method with the
 * cache as the first argument and any new value after it. A missing accessor throws
 * IllegalStateException and makes class initialization fail. Exceptions thrown inside an accessor
 * are rethrown unwrapped where they are unchecked.
 */
package okhttp.cache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.internal.cache.DiskLruCache;

import okio.BufferedSink;

/**
 * The DiskLruCache state the cache's cleanup task and journal failure handler work on. OkHttp 4
 * keeps it private and reaches it from its own task and handler only through synthetic static
 * accessors (access$getInitialized$p, ...), which javac does not let source code name; they are
 * public, so they are called here by reflection. Same members, same effect as OkHttp's own code.
 */
final class DiskLruCacheAccess {
    private static final Method GET_INITIALIZED = accessor("access$getInitialized$p");
    private static final Method SET_MOST_RECENT_TRIM_FAILED = accessor("access$setMostRecentTrimFailed$p", boolean.class);
    private static final Method JOURNAL_REBUILD_REQUIRED = accessor("access$journalRebuildRequired");
    private static final Method SET_REDUNDANT_OP_COUNT = accessor("access$setRedundantOpCount$p", int.class);
    private static final Method SET_MOST_RECENT_REBUILD_FAILED = accessor("access$setMostRecentRebuildFailed$p", boolean.class);
    private static final Method SET_JOURNAL_WRITER = accessor("access$setJournalWriter$p", BufferedSink.class);
    private static final Method SET_HAS_JOURNAL_ERRORS = accessor("access$setHasJournalErrors$p", boolean.class);

    private DiskLruCacheAccess() {
    }

    /**
     * Builds the parameter list as DiskLruCache followed by valueTypes, because each accessor is
     * static and takes the cache instance first; for example, the trim-failed setter resolves to
     * (DiskLruCache, boolean).
     */
    private static Method accessor(String name, Class<?>... valueTypes) {
        Class<?>[] parameterTypes = new Class<?>[valueTypes.length + 1];
        parameterTypes[0] = DiskLruCache.class;
        System.arraycopy(valueTypes, 0, parameterTypes, 1, valueTypes.length);
        try {
            return DiskLruCache.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("OkHttp's DiskLruCache has no " + name, e);
        }
    }

    /**
     * Invokes with a null receiver because the accessors are static; an unchecked exception or
     * Error thrown by the accessor is rethrown as is, and a checked one is wrapped in
     * IllegalStateException.
     */
    private static Object call(Method accessor, Object... arguments) {
        try {
            return accessor.invoke(null, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    static boolean initialized(DiskLruCache cache) {
        return (Boolean) call(GET_INITIALIZED, cache);
    }

    static void setMostRecentTrimFailed(DiskLruCache cache, boolean value) {
        call(SET_MOST_RECENT_TRIM_FAILED, cache, value);
    }

    static boolean journalRebuildRequired(DiskLruCache cache) {
        return (Boolean) call(JOURNAL_REBUILD_REQUIRED, cache);
    }

    /**
     * The int is boxed into the varargs array, and Method.invoke unboxes it to match the int.class
     * parameter.
     */
    static void setRedundantOpCount(DiskLruCache cache, int value) {
        call(SET_REDUNDANT_OP_COUNT, cache, value);
    }

    static void setMostRecentRebuildFailed(DiskLruCache cache, boolean value) {
        call(SET_MOST_RECENT_REBUILD_FAILED, cache, value);
    }

    static void setJournalWriter(DiskLruCache cache, BufferedSink journalWriter) {
        call(SET_JOURNAL_WRITER, cache, journalWriter);
    }

    static void setHasJournalErrors(DiskLruCache cache, boolean value) {
        call(SET_HAS_JOURNAL_ERRORS, cache, value);
    }
}
