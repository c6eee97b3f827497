/*
 * Places one view into a container taken from containerProvider each time it is called. The
 * container's existing children are removed first. A non-null view is then added and the container
 * is shown, while a null view leaves the container empty and sets it to GONE. A null container
 * makes the call change nothing.
 */
package app.content.binding;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainerViewUpdater extends Lambda<Unit> implements Function1<View, Unit> {

    public final BrowserViewModel holder;

    public final Function0<ViewGroup> containerProvider;

    public ContainerViewUpdater(BrowserViewModel holder, Function0<? extends ViewGroup> containerProvider) {
        super(1);
        this.holder = holder;
        this.containerProvider = (Function0<ViewGroup>) containerProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {

        // The provider is called on every invocation rather than once, so each update goes to
        // whatever container it returns at that moment.
        ViewGroup container = containerProvider.invoke();

        // Clean any previous view

        holder.getClass();
        if (container != null) {
            container.removeAllViews();

            // Try add the new and visible view
            if (view != null) {
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            }
            // Fully hide this content
            else {
                container.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
