/*
 * For a ContentStack, builds content navigation through
 * EntryPointDependenciesImpl.buildContentNavigation. It passes a bound reference to the main
 * ContentPresenter's show method, so requests from that stack go to that presenter.
 */
package app.dependencies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.ContentPresenter;
import content.stack.ContentStack;

public final class ShowRequestForwarder extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ShowRequestForwarder(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        ContentStack it = (ContentStack) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // The presenter is looked up on each call, so the reference binds whichever presenter
        // getContentPresenter returns at that moment.
        ContentPresenter contentPresenter = entryPointDependenciesImpl.getContentPresenter();
        // Returns whatever buildContentNavigation produces for this stack.
        return EntryPointDependenciesImpl.buildContentNavigation(
            entryPointDependenciesImpl,
            it,
            new PresenterShowFunction(1, contentPresenter, ContentPresenter.class, "show", "show(Lmodolabs/tordelor/content/ContentRequest;)V", 0));
    }
}
