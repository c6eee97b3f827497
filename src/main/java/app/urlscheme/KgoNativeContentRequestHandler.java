/*
 * Handles kgonative requests by dispatching on the request path. resetserver runs the reset
 * callback at once. viewinsettings launches a ViewInSettingsCoroutine in the supplied scope and
 * returns without waiting. Any other path is reported Unhandled with an unspecified reason.
 * canHandle decides by scheme only, so a request with an unknown path still reaches handle.
 */
package app.urlscheme;

import kotlin.Unit;

import app.content.ContentRequest;

import app.dependencies.AppResetter;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import app.result.UnhandledReason;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

public final class KgoNativeContentRequestHandler implements ContentRequestHandler {
    public final CoroutineScope coroutineScope;
    /**
     * The constructor assigns the AppResetter straight into this Function0 field, so each reset is
     * a plain no-argument call.
     */
    public final kotlin.jvm.functions.Function0<Unit> resetServer;
    /**
     * Not read in this class; ViewInSettingsCoroutine is given the handler itself and can reach it
     * from there.
     */
    public final Function1<kotlin.coroutines.Continuation<? super androidx.appcompat.app.AppCompatActivity>, Object> awaitActivity;

    public KgoNativeContentRequestHandler(
            final CoroutineScope coroutineScope,
            final AppResetter resetServer,
            final InitializeFunctionRef awaitActivity
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.resetServer = resetServer;
        this.awaitActivity = awaitActivity;
    }

    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        final String path = contentRequest.renviTro.getPath();
        final ContentRequestResult handled;
        // Paths must match exactly, including case; areEqual accepts a null path, which ends in
        // Unhandled.
        if (kotlin.jvm.internal.Intrinsics.areEqual(path, "resetserver")) {
            this.resetServer.invoke();
            handled = ContentRequestResult.Handled.INSTANCE;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(path, "viewinsettings")) {
            final ViewInSettingsCoroutine job = new ViewInSettingsCoroutine(this, null);
            // Handled is returned before the coroutine has run, so the result says nothing about
            // whether the settings view was shown.
            BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
            handled = ContentRequestResult.Handled.INSTANCE;
        } else {
            handled = new ContentRequestResult.Unhandled(contentRequest, UnhandledReason.Unspecified.INSTANCE);
        }
        return handled;
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = hasScheme(contentRequest, "kgonative");
        Timber.d("canHandleContentRequest: " + matchesScheme);
        return matchesScheme;
    }
}
