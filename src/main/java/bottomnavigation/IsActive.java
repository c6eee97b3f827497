/*
 * Decides whether the bottom navigation should be active from two inputs supplied by combine:
 * whether there are several tabs and whether the soft keyboard is visible. Each invoke unboxes
 * both Booleans, stores them in a fresh instance and evaluates that instance at once.
 */
package bottomnavigation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModel$isActive$2",
        f = "BottomNavigationViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class IsActive extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public IsActive(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean first = this.first;
        // Example: several tabs with the keyboard shown gives true && !true, which is false.
        boolean second = this.second;
        // Active while there are several tabs and the soft keyboard is hidden
        return first && !second;
    }

    @Override
    public final Object invoke(Object hasMultipleTabs, Object keyboardVisible, Object completion) {
        // A null argument makes this unboxing throw NullPointerException.
        boolean first = (Boolean) hasMultipleTabs;
        boolean second = (Boolean) keyboardVisible;
        IsActive isActive = new IsActive(3, (Continuation) completion);
        isActive.first = first;
        isActive.second = second;
        return isActive.invokeSuspend(Unit.INSTANCE);
    }
}
