/*
 * Holds the state of the suspending EntryPointDependenciesImpl.waitForTabChange. It stores the
 * value the method resumes with and the point it resumes from, then calls back into that method.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl", f = "EntryPointDependenciesImpl.kt", l = {838, 843}, m = "waitForTabChange")
public final class WaitForTabChangeContinuation extends ContinuationImpl {
    // Holds the value or failure this continuation was resumed with, for waitForTabChange to read.
    public Object result;
    public int label;
    public final EntryPointDependenciesImpl dependencies;

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Setting the sign bit marks this label so waitForTabChange can tell it is resuming this
        // instance and not starting a new call.
        this.label |= Integer.MIN_VALUE;
        return EntryPointDependenciesImpl.waitForTabChange(this.dependencies, 0, this);
    }

    public WaitForTabChangeContinuation(EntryPointDependenciesImpl dependencies, Continuation<? super WaitForTabChangeContinuation> completion) {
        super((Continuation) completion);
        this.dependencies = dependencies;
    }
}
