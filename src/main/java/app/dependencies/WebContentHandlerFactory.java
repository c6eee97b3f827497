/*
 * Wraps creation of the web-content URL-scheme handler as a Kotlin Function0, so it can be passed
 * wherever a no-argument Kotlin function is expected.
 */
package app.dependencies;

import app.content.KgoWebRequestHandler;
import content.stack.ContentStack;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.urlscheme.WebContentHttpUrlSchemeContentRequestHandler;

/**
 * Deferred constructor. Each invoke builds a new WebContentHttpUrlSchemeContentRequestHandler from
 * the two captured values.
 */
public final class WebContentHandlerFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new WebContentHttpUrlSchemeContentRequestHandler(source, settings);
    }

    public final ContentStack source;
    public final KgoWebRequestHandler settings;

    public WebContentHandlerFactory(ContentStack source, KgoWebRequestHandler settings) {
        // The 0 passed to Lambda is the function's arity: invoke takes no arguments.
        super(0);
        this.source = source;
        this.settings = settings;
    }
}
