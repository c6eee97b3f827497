package app.content.binding

/**
 * This only emits the script on reloadChannel; its collectors perform the evaluation.
 */
suspend fun WebViewViewModel.evaluateJavaScript(script: String) = reloadChannel.emit(script)
