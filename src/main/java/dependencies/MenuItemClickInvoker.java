package dependencies;

import app.content.ContentRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ContentPresenter;

/**
 * Opens a user-menu link that belongs to the app's settings (site selector, settings) in the modal content presenter, over the current page.
 * (ContentPresenter::show; {@link LinkClickInvoker} is the same for the login presenter.)
 */
public class MenuItemClickInvoker extends Lambda<Unit> implements Function1<ContentRequest, Unit> {
    public final ContentPresenter presenter;

    public MenuItemClickInvoker(ContentPresenter presenter) {
        super(1);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(ContentRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        presenter.show(request);
        return Unit.INSTANCE;
    }
}
