/*
 * Function reference bound to a TabSelectionViewModel. Each call takes a TabItem and sends a
 * TabSelectedEvent carrying the tab's id to that view model's tabEvents.
 */
package bottomnavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import tab.TabItem;

public final class TabSelectedHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        TabItem tabItem = (TabItem) p0;
        // The receiver must be a TabSelectionViewModel, or this cast throws.
        TabSelectionViewModel viewModel = (TabSelectionViewModel) this.receiver;
        viewModel.tabEvents.send(new TabSelectedEvent(tabItem.id));
        return Unit.INSTANCE;
    }

    public TabSelectedHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
