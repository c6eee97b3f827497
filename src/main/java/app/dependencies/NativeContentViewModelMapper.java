/*
 * Turns a content request view model into a native content view model by delegating to
 * NativeContentViewModelFactory. INSTANCE is a shared reference to that static factory method.
 */
package app.dependencies;

import contentstack.ContentRequestViewModel;
import contentstack.NativeContentRequestViewModel;
import contentstack.WebContentRequestViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import nativecontent.NativeContentViewModelFactory;

/**
 * Maps a content request view model. Web requests give null, and any type other than native or web
 * throws NoWhenBranchMatchedException.
 */
public final class NativeContentViewModelMapper extends AdaptedFunctionReference implements Function2 {
    /**
     * There is no bound receiver, so every caller uses the same INSTANCE. The arity is 2, but
     * invoke reads only its first argument.
     */
    public static final NativeContentViewModelMapper INSTANCE = new NativeContentViewModelMapper(2, CallableReference.NO_RECEIVER, NativeContentViewModelFactory.class, "createViewModelFromNativeContentRequest", "createViewModelFromNativeContentRequest(Lmodolabs/tordelor/content/stack/ContentRequestViewModel;)Lmodolabs/tordelor/content/nativeviewmodels/NativeContentViewModel;", 5);

    @Override
    public final Object invoke(Object p0, Object p1) {
        ContentRequestViewModel contentRequestViewModel = (ContentRequestViewModel) p0;
        // A null view model fails here, before any type check.
        Intrinsics.checkNotNullParameter(contentRequestViewModel, "contentRequestViewModel");
        // The native check runs first, so a view model that is native goes to the factory even if
        // it also matches the web type.
        if (contentRequestViewModel instanceof NativeContentRequestViewModel) {
            ((NativeContentRequestViewModel) contentRequestViewModel).request.getClass();
            // The request field is dereferenced first, so a native view model whose request is
            // null throws before the factory runs.
            return NativeContentViewModelFactory.createViewModelFromNativeContentRequest(contentRequestViewModel);
        }
        // Anything neither native nor web ends up here.
        if (!(contentRequestViewModel instanceof WebContentRequestViewModel)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    public NativeContentViewModelMapper(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
