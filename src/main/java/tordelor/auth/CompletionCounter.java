/*
 * Counts down a shared AtomicInteger and runs onComplete when it reaches zero, so instances
 * sharing one counter let the last caller trigger completion.
 */
package tordelor.auth;

import java.util.concurrent.atomic.AtomicInteger;

import app.dependencies.AppSwitchReset;

import kotlin.jvm.functions.Function0;

// Runs the completion callback once the counter drops to zero.
public final class CompletionCounter implements Function0 {
    public final AtomicInteger remaining;
    public final Function0 onComplete;

    /**
     * AppSwitchReset is stored as a Function0, so it must implement that interface.
     */
    public CompletionCounter(final AtomicInteger remaining, final AppSwitchReset onComplete) {
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // decrementAndGet is atomic, so exactly one caller sees 0. Any later calls go negative and
        // do not run onComplete again.
        final int left = remaining.decrementAndGet();
        if (left == 0 && onComplete != null) {
            onComplete.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
