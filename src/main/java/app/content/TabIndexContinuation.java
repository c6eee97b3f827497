/*
 * Continuation state for the suspend method getTabIndex of AppLinkHandler; on resume it stores the
 * result and reenters getTabIndex, passing itself.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.AppLinkHandler", f = "AppLinkHandler.kt", l = {52}, m = "getTabIndex")
public final class TabIndexContinuation extends ContinuationImpl {
    public Object result;
    public final AppLinkHandler owner;
    public int label;

    public TabIndexContinuation(AppLinkHandler appLinkHandler, Continuation<? super TabIndexContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = appLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this as a resumed call, so getTabIndex continues from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AppLinkHandler.getTabIndex(this.owner, null, this);
    }
}
