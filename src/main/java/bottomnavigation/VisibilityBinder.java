/*
 * Shows or removes the bottom navigation bar according to each emitted Boolean, which bind takes
 * from the view model's isActive value. invoke unboxes the value and hands it to create, which
 * builds a fresh copy holding it, then runs that copy.
 */
package bottomnavigation;

import android.view.View;

import app.databinding.BottomNavigationBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$3",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class VisibilityBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // Primitive copy of the emitted flag; the unboxing in create and invoke throws
    // NullPointerException if null is emitted.
    public boolean visible;
    public final BottomNavigationBinding binding;

    public VisibilityBinder(BottomNavigationBinding binding, Continuation<? super VisibilityBinder> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        VisibilityBinder visibilityBinder = new VisibilityBinder(this.binding, (Continuation) completion);
        visibilityBinder.visible = (Boolean) value;
        return (Continuation<Unit>) (Continuation) visibilityBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean visible = this.visible;
        // The binding's field is handled here as a plain View, since only its visibility changes.
        View navigationView = this.binding.bottomNavigation;
        int visibility;
        // GONE also removes the bar's layout space, unlike INVISIBLE.
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        // Example: isActive false, from a single tab or a shown keyboard, sets GONE, while true
        // sets VISIBLE.
        navigationView.setVisibility(visibility);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object visible, Object completion) {
        return ((VisibilityBinder) (Object) this.create(((Boolean) visible).booleanValue(), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
