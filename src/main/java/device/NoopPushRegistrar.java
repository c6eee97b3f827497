package device;

import timber.log.Timber;

/**
 * Planted when no push backend is configured: the log tree that reports nothing anywhere.
 */
public final class NoopPushRegistrar extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}
