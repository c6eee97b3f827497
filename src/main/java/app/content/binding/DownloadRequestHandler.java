/*
 * Turns a one-argument callback into a coroutine launch. Each invoke hands the Download to
 * DownloadRequestLaunch inside the WebViewViewModel's scope and returns Unit at once.
 */
package app.content.binding;

import app.download.Download;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

  public final class DownloadRequestHandler extends Lambda implements Function1 {

        public final WebViewViewModel viewModel;

        public DownloadRequestHandler(WebViewViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object download) {
            // A null argument fails this check, and a non-Download argument fails the cast first.
            Intrinsics.checkNotNullParameter((Download) download, "url");
            WebViewViewModel viewModel = this.viewModel;
            // The launch is not awaited, so the request runs after invoke returns and ends if
            // viewModel.scope is cancelled.
            kotlinx.coroutines.BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadRequestLaunch(viewModel, (Download) download, null));
            return Unit.INSTANCE;
        }
    }
