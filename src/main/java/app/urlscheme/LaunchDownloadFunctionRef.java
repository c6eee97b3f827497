/*
 * Function reference that casts its one argument to ContentRequest, rejects null under the name
 * p0, and passes it to launchDownload on the ContentDownloadLauncher receiver, returning that
 * call's result.
 */
package app.urlscheme;

import app.content.ContentDownloadLauncher;

import app.content.ContentRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LaunchDownloadFunctionRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(final Object p0) {
        final ContentRequest contentRequest = (ContentRequest) p0;
        // The cast runs first, so an argument of the wrong type fails with ClassCastException
        // before this null check is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRequest, "p0");
        return ((ContentDownloadLauncher) this.receiver).launchDownload(contentRequest);
    }

    public LaunchDownloadFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
