/*
 * Pairs a coroutine scope with a load delegate, which is stored as the suspending block that
 * produces a HostActivity. Both are fixed at construction and read directly as public fields.
 */
package app.content;

import app.dependencies.LoadDelegate;
import ui.HostActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContentLoader {
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Function1<Continuation<? super HostActivity>, Object> block;

    public ContentLoader(kotlinx.coroutines.CoroutineScope coroutineScope, LoadDelegate loadDelegate) {
        this.coroutineScope = coroutineScope;
        this.block = loadDelegate;
    }
}
