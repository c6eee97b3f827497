/*
 * Builds the JavaScript bridge for a web view view model. A callback handler wrapping that view
 * model is passed, together with the captured scope, to the owner's bridge factory, and the result
 * is returned as a JavaScriptActivityBridge.
 */
package app.content.binding;

import app.webview.JavaScriptActivityBridge;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class JavaScriptBridgeCreator extends Lambda<Object> implements Function1<WebViewViewModel, Object> {
  public final BrowserViewModel owner;
  public final CoroutineScope scope;

  public JavaScriptBridgeCreator(BrowserViewModel owner, CoroutineScope scope) {
    super(1);
    this.owner = owner;
    this.scope = scope;
  }

  @Override
  public final Object invoke(WebViewViewModel viewModel) {
    Intrinsics.checkNotNullParameter(viewModel, "it");
    BrowserViewModel self = owner;
    // getClass only forces a null check on owner before its factory is read.
    self.getClass();
    JavaScriptCallbackHandler callbackHandler = new JavaScriptCallbackHandler(viewModel);
    return (JavaScriptActivityBridge) self.javaScriptBridgeFactory.invoke(scope, callbackHandler);
  }
}
