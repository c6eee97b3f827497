/*
 * Holds the suspended state of TordelorContentWebChromeClient.showMediaGallery between
 * resumptions: the client, the file-chooser callback, the last result and the resume label.
 */
package app.webview;

import android.webkit.ValueCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.web.TordelorContentWebChromeClient", f = "TordelorContentWebChromeClient.kt", l = {283}, m = "showMediaGallery")
public final class ShowMediaGalleryContinuation extends ContinuationImpl {
    public TordelorContentWebChromeClient viewModel;
    public ValueCallback callback;
    public Object result;
    public int label;
    public final TordelorContentWebChromeClient owner;

    public ShowMediaGalleryContinuation(TordelorContentWebChromeClient client, Continuation<? super ShowMediaGalleryContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the result, sets the sign bit of label as the resumption flag, and re-enters
        // showMediaGallery with null arguments and this object as the continuation that carries
        // its state.
        return TordelorContentWebChromeClient.showMediaGallery(this.owner, null, null, this);
    }
}
