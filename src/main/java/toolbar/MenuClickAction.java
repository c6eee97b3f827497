package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuClickAction extends Lambda implements Function1 {
    public final ToolbarButton viewModel;

    public MenuClickAction(ToolbarButton viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object item) {
        // The clicked item is ignored, the action always runs, and the click is always reported as
        // handled.
        viewModel.getAction().invoke();
        return Boolean.TRUE;
    }
}
