/*
 * Suspending handler that passes a Download to the content download launcher. create stores the
 * download in a fresh instance tied to the same dependencies. invoke pairs create with
 * invokeSuspend, and invokeSuspend starts the download in the launcher's own coroutine scope.
 */
package app.dependencies;

import app.content.ContentDownloadLauncher;
import app.content.DownloadLaunchCoroutine;
import app.download.Download;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl$webContentViewModelCreator$2$3", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class DownloadUrlHandler extends SuspendLambda implements Function2<Download, Continuation<? super Unit>, Object> {
    public Object download;
    public final EntryPointDependenciesImpl dependencies;

    @Override
    public final Continuation<Unit> create(Object downloadUrl, Continuation<?> completion) {
        // A new instance per call keeps each download in its own handler, so concurrent calls
        // never overwrite each other's download field.
        DownloadUrlHandler suspend = new DownloadUrlHandler(this.dependencies, (Continuation) completion);
        suspend.download = downloadUrl;
        return (Continuation) suspend;
    }

    @Override
    public final Object invoke(Download p1, Continuation<? super Unit> p2) {
        // invokeSuspend never suspends here; it only launches and returns Unit, so the call
        // completes at once.
        return ((DownloadUrlHandler) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(p1);
        Download downloadUrl = (Download) this.download;
        ContentDownloadLauncher value = this.dependencies.contentDownloader.getValue();
        // getClass throws NullPointerException if the downloader value is null.
        value.getClass();
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        // The launch does not wait: the handler finishes before DownloadLaunchCoroutine is done,
        // and the download's lifetime follows the launcher's scope.
        BuildersKt.launch(value.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadLaunchCoroutine(value, downloadUrl, null));
        return Unit.INSTANCE;
    }

    public DownloadUrlHandler(EntryPointDependenciesImpl dependencies, Continuation<? super DownloadUrlHandler> completion) {
        super(2, (Continuation) completion);
        this.dependencies = dependencies;
    }
}
