/*
 * Builds the composite of login content handlers that LoginContentRequestHandler keeps behind its
 * Lazy. The constructor only stores the collaborators. invoke creates four fresh handlers from
 * them and lists them in a fixed order, and calling invoke again would build another, separate
 * set.
 */
package app.renvitro.login;

import android.content.Context;

import kotlin.collections.ArraysKt;

import app.renvitro.handler.LoginUrlRequester;

import app.handler.CompositeContentRequestHandler;
import app.handler.ContentRequestHandler;

import app.login.LoginParamsHandler;

import app.login.RenviTroLoginRequest;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

public final class LoginRequestHandlersFactory extends Lambda implements Function0 {

    public final Context context;
    public final ExternalLoginPresenter presenter;
    public final LoginParamsHandler loginParamsHandler;
    public final CoroutineScope coroutineScope;
    public final Flow<Integer> topNavigationBarBackgroundColor;
    /**
     * Kept as a suspending four-argument function: a String, two String callbacks and a
     * continuation for a RenviTroLoginRequest.
     */
    public final Function4<String, Function1<? super String, Unit>, Function1<? super String, Unit>, Continuation<? super RenviTroLoginRequest>, Object> loginUrlRequester;
    public final Function0<ContentRequestHandler> createWebContentHandler;

    public LoginRequestHandlersFactory(
        Context context,
        Function0<? extends ContentRequestHandler> createWebContentHandler,
        LoginUrlRequester loginUrlRequester,
        CoroutineScope coroutineScope,
        Flow<Integer> topNavigationBarBackgroundColor,
        ExternalLoginPresenter presenter,
        LoginParamsHandler loginParamsHandler
    ) {
        super(0);

        this.loginParamsHandler = loginParamsHandler;
        this.context = context;
        this.coroutineScope = coroutineScope;
        // The raw cast succeeds only when the requester is a Function4 or null; any other object
        // fails here with ClassCastException.
        this.loginUrlRequester = (Function4<String, Function1<? super String, Unit>, Function1<? super String, Unit>, Continuation<? super RenviTroLoginRequest>, Object>) (Function4) loginUrlRequester;
        this.createWebContentHandler = (Function0<ContentRequestHandler>) createWebContentHandler;
        this.presenter = presenter;
        this.topNavigationBarBackgroundColor = topNavigationBarBackgroundColor;
    }

    @Override
    public final Object invoke() {
        // The list order is the order handed to the composite. The internal and external handlers
        // split _kgologin_action requests on isInternalLogin, and the app-package-scheme handler
        // takes URLs that start with its prefix.
        return new CompositeContentRequestHandler(ArraysKt.asList(
            new ContentRequestHandler[] {
                new AppPackageSchemeLoginRequestHandler(loginParamsHandler),
                new LoginRequestHandler(context, coroutineScope, loginParamsHandler, loginUrlRequester),
                new InternalLoginRequestHandler(createWebContentHandler),
                new ExternalLoginRequestHandler(presenter, context, topNavigationBarBackgroundColor)
            }));
    }
}
