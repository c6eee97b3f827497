package binding;

import app.content.ContentRequest;
import app.result.ContentRequestResult;

import kotlin.jvm.functions.Function1;

/**
 * The function TordelorWebViewClient hands its requests to (link taps and replayed POSTs). It
 * answers ContentRequestResult.NotConsumed when the WebView should load the URL itself (the
 * chain said Passthrough) and anything else when the app took it.
 */
public interface ContentRequestHandler extends Function1<ContentRequest, ContentRequestResult> {
}
