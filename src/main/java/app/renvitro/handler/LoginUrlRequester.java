/*
 * Adapts the factory's login-request builder to the `Function4` shape that a Kotlin suspend lambda
 * of three arguments takes, with the continuation as the fourth argument. Callers in Kotlin can
 * hold it as `suspend (String, (String) -> Unit, (String) -> Unit) -> RenviTroLoginRequest`.
 */
package app.renvitro.handler;

import app.login.RenviTroLoginRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The suspend function (keyName, contentLoader, handler) -> RenviTroLoginRequest that the login
 * handlers call: RenviTroLoginContentFactory.createLoginRequest on the given factory.
 */
public final class LoginUrlRequester implements Function4<String, Function1<? super String, Unit>, Function1<? super String, Unit>, Continuation<? super RenviTroLoginRequest>, Object> {
    public final RenviTroLoginContentFactory factory;

    public LoginUrlRequester(RenviTroLoginContentFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke(String keyName, Function1<? super String, Unit> contentLoader, Function1<? super String, Unit> handler, Continuation<? super RenviTroLoginRequest> continuation) {
        // The factory is passed again as the first argument. The casts narrow the wildcard
        // function types. Whatever the factory returns, a built request or a suspension marker,
        // goes back to the caller unchanged.
        return factory.createLoginRequest(factory, keyName, (Function1<String, Unit>) contentLoader, (Function1<String, Unit>) handler, continuation);
    }
}
