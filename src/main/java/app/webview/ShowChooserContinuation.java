/*
 * Holds the suspended state of TordelorContentWebChromeClient.showChooserForMediaOrCamera between
 * resumptions: the client, the file-chooser callback, a shared object reference, the last result
 * and the resume label.
 */
package app.webview;

import android.webkit.ValueCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.web.TordelorContentWebChromeClient", f = "TordelorContentWebChromeClient.kt", l = {326}, m = "showChooserForMediaOrCamera")
public final class ShowChooserContinuation extends ContinuationImpl {
    public TordelorContentWebChromeClient viewModel;
    public ValueCallback callback;
    public kotlin.jvm.internal.Ref.ObjectRef ref;
    public Object result;
    public int label;
    public final TordelorContentWebChromeClient owner;

    public ShowChooserContinuation(TordelorContentWebChromeClient client, Continuation<? super ShowChooserContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming stores the result, sets the sign bit of label to mark the call as a resumption,
        // and calls the function again with null arguments and this object as its continuation, so
        // its state comes from these fields.
        return TordelorContentWebChromeClient.showChooserForMediaOrCamera(this.owner, null, null, this);
    }
}
