/*
 * Opens a URL in an external browser by launching ExternalBrowserOpenCoroutine in the
 * ContentLoader receiver's own scope.
 */
package app.dependencies;

import app.content.ContentLoader;
import app.content.ExternalBrowserOpenCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class UrlLoader extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        String url = (String) p0;
        // A null URL fails this check before any coroutine is created.
        Intrinsics.checkNotNullParameter(url, "p0");
        ContentLoader contentLoader = (ContentLoader) receiver;
        // getClass throws NullPointerException if the receiver is null.
        contentLoader.getClass();
        ExternalBrowserOpenCoroutine openCoroutine = new ExternalBrowserOpenCoroutine(contentLoader, url, null);
        // invoke returns Unit right away, and the open runs later in the loader's scope, so its
        // lifetime follows that scope.
        BuildersKt.launch(contentLoader.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, openCoroutine);
        return Unit.INSTANCE;
    }

    public UrlLoader(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
