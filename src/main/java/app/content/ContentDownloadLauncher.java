/*
 * Starts a file download for a content request. launchDownload turns the request URL into a string
 * and, when that works, launches a coroutine in the held scope. The coroutine is given this
 * launcher, so it can reach the download manager facade, the result handler and the snackbar
 * helper. The boolean result tells whether a download was scheduled, not whether it succeeded.
 */
package app.content;

import android.content.Context;
import app.download.Download;
import app.download.DownloadManagerFacade;
import app.download.DownloadResultHandler;
import app.snackbar.SnackbarHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ContentDownloadLauncher {
   public final DownloadManagerFacade downloadManagerFacade;
   public final DownloadResultHandler downloadResultHandler;
   public final SnackbarHelper snackbarHelper;
   public final Context applicationContext;
   public final CoroutineScope coroutineScope;

   public ContentDownloadLauncher(final Context context, final CoroutineScope coroutineScope, final DownloadManagerFacade downloadManagerFacade, final DownloadResultHandler downloadResultHandler, final SnackbarHelper snackbarHelper) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      Intrinsics.checkNotNullParameter(downloadManagerFacade, "downloadManagerFacade");
      Intrinsics.checkNotNullParameter(downloadResultHandler, "downloadResultHandler");
      Intrinsics.checkNotNullParameter(snackbarHelper, "snackbarHelper");
      this.coroutineScope = coroutineScope;
      this.downloadManagerFacade = downloadManagerFacade;
      this.downloadResultHandler = downloadResultHandler;
      this.snackbarHelper = snackbarHelper;
      // The application context is kept rather than the given one, so a short-lived context such
      // as an activity is not held by this long-lived object.
      Context appContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
      this.applicationContext = appContext;
   }

   public final boolean launchDownload(final ContentRequest contentRequest) {
      Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
      String downloadUrl = contentRequest.url.toUrlString();
      boolean launched;
      // When toUrlString returns null, nothing is launched and the method returns false.
      if (downloadUrl != null) {
         // The Download is built from the URL alone; its other two arguments are null.
         DownloadLaunchCoroutine launch = new DownloadLaunchCoroutine(this, new Download(downloadUrl, null, null), null);
         // true is set before the coroutine runs, so it means only that the download was scheduled
         // in the scope.
         launched = true;
         BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launch);
      } else {
         launched = false;
      }

      return launched;
   }
}
