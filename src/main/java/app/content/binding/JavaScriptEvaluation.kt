package app.content.binding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * This only emits the script on scriptChannel; its collectors perform the evaluation.
 */
suspend fun WebViewViewModel.evaluateJavaScript(script: String) = scriptChannel.emit(script)

/** The evaluation of [script] in the page as a coroutine block; [completion] is unused. */
class JavaScriptEvaluation(
    private val viewModel: WebViewViewModel,
    private val script: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.evaluateJavaScript(script)
}
