/*
 * Mirrors menu item selections, emitted by a callback flow on the bottom navigation view, back
 * onto the view's selected item. invoke creates a fresh copy holding the emitted MenuItem and runs
 * it straight away.
 */
package bottomnavigation;

import android.view.MenuItem;

import app.databinding.BottomNavigationBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$2",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MenuItemSelectionBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MenuItem given to create for this run.
    public Object item;
    public final BottomNavigationBinding binding;

    public MenuItemSelectionBinder(BottomNavigationBinding binding, Continuation<? super MenuItemSelectionBinder> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MenuItemSelectionBinder selectionBinder = new MenuItemSelectionBinder(this.binding, (Continuation) completion);
        selectionBinder.item = value;
        return (Continuation<Unit>) (Continuation) selectionBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null item would fail at getItemId below, so emitted items must be non-null.
        MenuItem item = (MenuItem) this.item;
        // Skipping the current selection leaves an already selected tab untouched, so a repeated
        // emission for it changes nothing. When the item differs, it is checked first and then its
        // id becomes the view's selected id.
        if (item.getItemId() != this.binding.bottomNavigation.getSelectedItemId()) {
            item.setChecked(true);
            this.binding.bottomNavigation.setSelectedItemId(item.getItemId());
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
        return ((MenuItemSelectionBinder) (Object) this.create(item, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
