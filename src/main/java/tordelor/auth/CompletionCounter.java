package tordelor.auth;

import java.util.concurrent.atomic.AtomicInteger;

import app.dependencies.AppSwitchReset;

import k9.a_2;

// Runs the completion callback once the counter drops to zero.
public final class CompletionCounter implements a_2 {
    /**
     * Shared with other counters; the caller sets the starting count.
     */
    public final AtomicInteger remaining;
    public final a_2 onComplete;

    public CompletionCounter(final AtomicInteger remaining, final AppSwitchReset onComplete) {
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    @Override
    public final Object c() {
        // Only the call that brings the count to exactly zero runs onComplete; a null onComplete
        // is skipped.
        final int r = remaining.decrementAndGet();
        if (r == 0 && onComplete != null) {
            onComplete.c();
        }
        return a9.m_2.a;
    }
}
