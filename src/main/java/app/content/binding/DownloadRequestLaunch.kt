package app.content.binding

/**
 * Passes the url unchanged to makeDownloadRequest.
 */
suspend fun WebViewViewModel.requestDownload(url: String) = makeDownloadRequest(url)
