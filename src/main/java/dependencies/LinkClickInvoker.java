package dependencies;

import app.content.ContentRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ContentPresenter;

/**
 * Opens a user-menu login or logout link through the login content presenter.
 */
public final class LinkClickInvoker extends Lambda<Unit> implements Function1<ContentRequest, Unit> {
    public final ContentPresenter presenter;

    public LinkClickInvoker(ContentPresenter presenter) {
        super(1);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(ContentRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        presenter.show(request);
        return Unit.INSTANCE;
    }
}
