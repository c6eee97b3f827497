/*
 * A bound function reference, with a NavigationMenuViewModel as receiver, that closes the
 * navigation menu and opens a content item. menuOpen is set to false first, then openLink gets the
 * item.
 */
package app.content.binding;

import app.renvitro.ContentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class OpenLinkFromFooter extends FunctionReference implements Function1 {
    @Override
    public final Unit invoke(Object p0) {
        ContentItem item = (ContentItem) p0;
        // A null item throws here, before any menu state changes.
        Intrinsics.checkNotNullParameter(item, "p0");
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) this.receiver;
        viewModel.menuOpen.setValue(Boolean.FALSE);
        viewModel.openLink.invoke(item);
        return Unit.INSTANCE;
    }

    public OpenLinkFromFooter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
