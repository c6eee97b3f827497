package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.content.ContentRequest;
import navigation.ContentPresenter;

public final class ContentRequestHandler extends FunctionReferenceImpl implements Function1 {
    public ContentRequestHandler(int i12, Object obj, Class cls, String str, String str2, int i13) {
        super(i12, obj, cls, str, str2, i13);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentRequest contentRequest = (ContentRequest) obj;
        Intrinsics.checkNotNullParameter(contentRequest, "p0");
        ((ContentPresenter) this.receiver).show(contentRequest);
        return Unit.INSTANCE;
    }
}
