/*
 * Moves the bottom navigation's selection to the tab id emitted by the view model's selectedTab
 * LiveData. invoke runs a fresh copy holding the emitted id. Only a non-null id that differs from
 * the current selection changes the view.
 */
package bottomnavigation;

import com.google.android.material.navigation.NavigationBarView;

import app.databinding.BottomNavigationBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$5",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectedItemBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted id as an Integer, which may be null.
    public Object selectedId;
    public final BottomNavigationBinding binding;

    public SelectedItemBinder(BottomNavigationBinding binding, Continuation<? super SelectedItemBinder> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SelectedItemBinder selectedItemBinder = new SelectedItemBinder(this.binding, (Continuation) completion);
        selectedItemBinder.selectedId = value;
        return (Continuation<Unit>) (Continuation) selectedItemBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Integer selectedId = (Integer) this.selectedId;
        NavigationBarView bottomNavigation = this.binding.bottomNavigation;
        // Null means no tab is chosen, so the current selection is kept.
        if (selectedId != null) {
            int selectedItemId = bottomNavigation.getSelectedItemId();
            // Comparing first skips setSelectedItemId when the view already shows this tab, for
            // example id 7 while 7 is selected, so selection handling is not run again for it.
            if (selectedId.intValue() != selectedItemId) {
                bottomNavigation.setSelectedItemId(selectedId);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object selectedId, Object completion) {
        return ((SelectedItemBinder) (Object) this.create(selectedId, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
