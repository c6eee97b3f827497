/*
 * Bound reference that runs InternetConnectionDialogCoroutine for an EntryPointDependenciesImpl
 * receiver on the main dispatcher, and suspends the caller until it finishes.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class InternetConnectionDialogRunner extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) receiver;
        // getClass throws NullPointerException if the receiver is null, before any dispatch.
        entryPointDependenciesImpl.getClass();
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new InternetConnectionDialogCoroutine(entryPointDependenciesImpl, null), continuation);
        // The suspension marker is passed through so the caller suspends; any other result is
        // replaced by Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    public InternetConnectionDialogRunner(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
