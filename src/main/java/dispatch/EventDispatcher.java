package dispatch;

import events.EventQueue;
import kotlin.jvm.functions.Function1;

/**
 * Drains an event queue into a handler: {@link #post} queues an event and delivers every waiting
 * event in order.
 */
public final class EventDispatcher<T> {
    public final EventQueue<T> queue;
    private Function1<? super T, ?> handler;

    public EventDispatcher(EventQueue<T> queue) {
        this.queue = queue;
    }

    public synchronized void setHandler(Function1<? super T, ?> handler) {
        this.handler = handler;
        drain();
    }

    public synchronized void post(T event) {
        queue.offer(event);
        drain();
    }

    private void drain() {
        if (handler == null) {
            return;
        }
        T event;
        while ((event = queue.poll()) != null) {
            handler.invoke(event);
        }
    }
}
