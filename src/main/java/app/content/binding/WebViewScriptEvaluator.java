/*
 * Runs JavaScript in the bound WebView for each emitted OptionalValue. create stores the value in
 * a fresh instance, and invokeSuspend evaluates the string it holds. A null OptionalValue, or one
 * holding null, runs nothing.
 */
package app.content.binding;

import android.webkit.WebView;

import app.databinding.WebRefreshBinding;

import app.util.OptionalValue;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "app.content.viewmodel.WebViewViewModelBinder$bind$11", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewScriptEvaluator extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create, and null only when the emission itself was null.
    public Object value;
    public final WebRefreshBinding binding;

    public WebViewScriptEvaluator(WebRefreshBinding webRefreshBinding, Continuation<? super WebViewScriptEvaluator> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webRefreshBinding;
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> completion) {
        WebViewScriptEvaluator evaluator = new WebViewScriptEvaluator(this.binding, (Continuation<? super WebViewScriptEvaluator>) completion);
        evaluator.value = $result;
        return (Continuation<Unit>) (Continuation) evaluator;
    }

    @Override
    public final Object invoke(Object $result, Object completion) {
        return ((WebViewScriptEvaluator) (Object) create((OptionalValue) $result, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        OptionalValue optionalValue = (OptionalValue) this.value;
        WebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // For example, a value holding a script runs it once per emission, so emitting the same
        // value twice runs the script twice.
        if (optionalValue != null) {
            String script = (String) optionalValue.getValue();
            if (script != null) {
                // The script runs asynchronously in the page, and passing null as the callback
                // discards its result.
                webView.evaluateJavascript(script, null);
            }
        }
        return Unit.INSTANCE;
    }
}
