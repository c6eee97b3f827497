package app.content.binding;

import app.download.Download;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

  public final class DownloadRequestHandler extends Lambda implements Function1 {

        public final WebViewViewModel viewModel;

        public DownloadRequestHandler(WebViewViewModel webViewViewModels) {
            super(1);
            this.viewModel = webViewViewModels;
        }

        @Override
        public final Object invoke(Object obj) {
            // A null url fails here, before any coroutine is launched.
            Intrinsics.checkNotNullParameter((Download) obj, "url");
            WebViewViewModel webViewViewModel2 = this.viewModel;
            // The request runs in the view model's own scope, and this returns without waiting for
            // it.
            kotlinx.coroutines.BuildersKt.launch(webViewViewModel2.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadRequestLaunch(webViewViewModel2, (Download) obj, null));
            return Unit.INSTANCE;
        }
    }
