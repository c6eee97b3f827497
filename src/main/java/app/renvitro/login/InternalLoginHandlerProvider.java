/*
 * Adapts the web content handler factory to a no-argument Kotlin function so
 * InternalLoginRequestHandler can give it to LazyKt.lazy. Each invoke calls the factory again, and
 * the lazy wrapper limits that to one successful call.
 */
package app.renvitro.login;

import app.handler.ContentRequestHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InternalLoginHandlerProvider extends Lambda implements Function0 {
    public final Function0<ContentRequestHandler> createWebContentHandler;

    public InternalLoginHandlerProvider(
        Function0<? extends ContentRequestHandler> createWebContentHandler
    ) {
        super(0);

        this.createWebContentHandler = (Function0<ContentRequestHandler>) createWebContentHandler;
    }

    @Override
    public final Object invoke() {
        return createWebContentHandler.invoke();
    }
}
