/*
 * Forwards each LiveData change to the wrapped function. It equals any object that is both an
 * Observer and a FunctionAdapter whose delegate equals this function. hashCode uses the function's
 * hash, so equal wrappers hash alike, and the function must be non-null for hashCode.
 */
package toolbar;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Convenience wrapper for creating a LiveData observer with a lambda expression.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            equal = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
