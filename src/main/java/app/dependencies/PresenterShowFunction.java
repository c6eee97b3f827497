/*
 * One-argument function reference that passes a ContentRequest to the ContentPresenter held as its
 * receiver and returns Unit, so showing content can be handed around as a plain Function1.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.content.ContentRequest;
import navigation.ContentPresenter;

public final class PresenterShowFunction extends FunctionReferenceImpl implements Function1 {
    public PresenterShowFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        ContentRequest contentRequest = (ContentRequest) p0;
        // A null request throws here, before show is ever called.
        Intrinsics.checkNotNullParameter(contentRequest, "p0");
        ((ContentPresenter) this.receiver).show(contentRequest);
        return Unit.INSTANCE;
    }
}
