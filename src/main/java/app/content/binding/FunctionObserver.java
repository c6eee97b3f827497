/*
 * Adapts a one-argument Kotlin function to an androidx Observer by passing each changed value
 * straight to the function. Equality and hash follow the wrapped function. This lets two wrappers
 * around one function count as the same observer when one is added or removed.
 */
package app.content.binding;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function as a LiveData observer.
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
  public final void onChanged(Object value) {
    function.invoke(value);
  }

  @Override
  public final boolean equals(Object o) {
    boolean result = false;
    // Any object that is both an Observer and a FunctionAdapter is compared by its delegate, not
    // its class. So this can equal a wrapper of another type.
    if (o instanceof Observer && o instanceof FunctionAdapter) {
      Object other = ((FunctionAdapter) o).getFunctionDelegate();
      result = Intrinsics.areEqual(this.function, other);
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // If the wrapper was built with a null function, this throws NullPointerException.
    return this.function.hashCode();
  }
}
