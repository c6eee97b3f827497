/*
 * Passes each AuthEvent this two-argument suspend lambda is invoked with to AuthEventGate,
 * together with a SessionChangeAction built from the same initializer and event. invoke calls
 * create, which makes a fresh instance holding the event in session, and then runs invokeSuspend
 * on that instance. invokeSuspend reads the event back from session, so each event is handled by
 * its own instance.
 */
package app.content;

import auth.AuthEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import login.AuthEventGate;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class AuthEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object session;
    public final ContentInitializer initializer;

    public AuthEventCollector(
            ContentInitializer contentInitializer, Continuation<? super AuthEventCollector> continuation) {
        // Arity 2 matches the (event, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthEventCollector authEventCollector = new AuthEventCollector(this.initializer, continuation);
        authEventCollector.session = obj;
        return authEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast makes an argument that is not an AuthEvent fail with ClassCastException before
        // the gate is reached.
        return ((AuthEventCollector) create((AuthEvent) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the result this lambda resumes with holds a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        AuthEvent authEvent = (AuthEvent) this.session;
        // The event and its action go to the gate together. Whether SessionChangeAction runs, and
        // when, is decided there.
        AuthEventGate.INSTANCE.handle(authEvent, new SessionChangeAction(this.initializer, authEvent));
        return kotlin.Unit.INSTANCE;
    }
}
