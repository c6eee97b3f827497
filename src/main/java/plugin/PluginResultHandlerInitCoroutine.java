/*
 * Per-event step that PluginResultHandler attaches to the hub's event flow with onEach. Each
 * PluginResult becomes a ContentRequest. A URL result goes to onUrlResult, or to onNativeResult
 * when it is shown modally. A native content result goes to onNativeResult. Results of any other
 * type pass through with no call. Each event gets a fresh copy with that event as its receiver.
 */
package plugin;

import app.content.ContentRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import menu.MenuTarget;

@DebugMetadata(c = "welbemex.tordelor.plugin.PluginResultHandler$init$1", f = "PluginResultHandler.kt", l = {}, m = "invokeSuspend")
public final class PluginResultHandlerInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final PluginResultHandler handler;

    public PluginResultHandlerInitCoroutine(PluginResultHandler pluginResultHandler, Continuation<? super PluginResultHandlerInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.handler = pluginResultHandler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PluginResultHandlerInitCoroutine initCoroutine = new PluginResultHandlerInitCoroutine(this.handler, (Continuation) continuation);
        initCoroutine.receiver = value;
        return (Continuation) initCoroutine;
    }

    @Override
    public final Object invoke(Object pluginResult, Object continuation) {
        // The cast to PluginResult makes any other event type throw ClassCastException.
        return ((PluginResultHandlerInitCoroutine) (Object) create((PluginResult) pluginResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String url;
        ResultKt.throwOnFailure(value);
        // The event create stored on this copy.
        PluginResult result = (PluginResult) this.receiver;
        boolean modal = false;
        if (result instanceof PluginUrlResult) {
            PluginResultHandler pluginResultHandler = this.handler;
            PluginUrlResult urlResult = (PluginUrlResult) result;
            url = urlResult.resultUrl.getUrl();
            // A null item url becomes "" in the menu target, whereas the native branch below uses
            // String.valueOf, which gives "null".
            ContentRequest request = new ContentRequest(urlResult.resultUrl, new MenuTarget(url == null ? "" : url, null, null, false, 30), null, null, null, 124);
            if (urlResult.showModally) {
                modal = true;
            }
            // The early return keeps a modal result from also reaching onUrlResult.
            if (modal) {
                pluginResultHandler.onNativeResult.invoke(request);
                return Unit.INSTANCE;
            }
            pluginResultHandler.onUrlResult.invoke(request);
        } else if (result instanceof NativeContentResult) {
            PluginResultHandler resultHandler = this.handler;
            // Native content results go to onNativeResult as a request for the plugin's content
            // URL.
            resultHandler.onNativeResult.invoke(new ContentRequest(((NativeContentResult) result).nativeContentRequest.url, new MenuTarget(String.valueOf(((NativeContentResult) result).nativeContentRequest.url.getUrl()), null, null, false, 30), null, null, null, 124));
        }
        // Results of any other PluginResult subclass reach here with no handler called.
        return Unit.INSTANCE;
    }
}
