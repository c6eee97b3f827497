package events;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Events waiting to be dispatched, in arrival order.
 */
public final class EventQueue<T> {
    private final ConcurrentLinkedQueue<T> events = new ConcurrentLinkedQueue<>();

    public void offer(T event) {
        events.offer(event);
    }

    /** The oldest waiting event, removed, or null when none waits. */
    public T poll() {
        return events.poll();
    }
}
