/*
 * Takes one JavaScriptCallbackPayload per call and writes it as the new contentState value of the
 * held WebViewViewModel, replacing the previous one.
 */
package app.content.binding;

import app.webview.JavaScriptCallbackPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JavaScriptCallbackHandler extends Lambda implements Function1 {
    public final WebViewViewModel viewModel;

    public JavaScriptCallbackHandler(WebViewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object payload) {
        JavaScriptCallbackPayload javaScriptCallbackPayload = (JavaScriptCallbackPayload) payload;
        // A null payload passes the cast but is rejected here, before contentState is touched.
        Intrinsics.checkNotNullParameter(javaScriptCallbackPayload, "javaScriptCallbackPayload");
        this.viewModel.contentState.setValue(javaScriptCallbackPayload);
        return Unit.INSTANCE;
    }
}
