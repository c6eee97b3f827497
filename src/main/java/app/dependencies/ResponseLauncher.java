package app.dependencies;

import a9.Unit;
import app.content.RequestHolder;
import k9.Function1;
import l9.Intrinsics;
import l9.Lambda;

public final class ResponseLauncher extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ResponseLauncher(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        RequestHolder it = (RequestHolder) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // Launched in the dependencies' coroutine scope and returns at once. The caller never
        // waits for the request holder to be processed.
        t9.s1_2.b(
            entryPointDependenciesImpl.coroutineScope,
            null,
            null,
            new ResponseCoroutine(entryPointDependenciesImpl, it, null),
            3);
        return Unit.INSTANCE;
    }
}
