package app.content.binding;

import app.content.ContentRequest;
import pipeline.Pipeline;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectionHandler extends Lambda<Object> implements Function1<ContentRequest, Object> {
    public final BrowserViewModel owner;
    public final Pipeline binder;

    public ItemSelectionHandler(BrowserViewModel owner, Pipeline binder) {
        super(1);
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final Object invoke(ContentRequest request) {
        Intrinsics.checkNotNullParameter(request, "it");
        owner.getClass();
        return binder.load(request);
    }
}
