package app.urlscheme;

import a9.m_2;

import app.content.ContentRequest;

import app.dependencies.AppResetter;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import app.result.UnhandledReason;

import k9.l_2;

import pd.a_2;

import t9.f0_2;

import t9.s1_2;

public final class KgoNativeContentRequestHandler implements ContentRequestHandler {
    public final f0_2 coroutineScope;
    public final k9.a_2<m_2> resetServer;
    public final l_2<d9.d_2<? super f.f_2>, Object> viewInsets;

    public KgoNativeContentRequestHandler(
            final f0_2 coroutineScope,
            final AppResetter resetServer,
            final InitializeFunctionRefAlt viewInsets
    ) {
        l9.l_2.e(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.resetServer = resetServer;
        this.viewInsets = viewInsets;
    }

    /**
     * Only the paths "resetserver" and "viewinsettings" lead to Handled; every other path yields
     * Unhandled with an unspecified reason.
     */
    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        final String path = contentRequest.renviTro.getPath();
        final ContentRequestResult handled;
        if (l9.l_2.a(path, "resetserver")) {
            // The reset call returns before Handled is reported.
            this.resetServer.c();
            handled = ContentRequestResult.Handled.INSTANCE;
        } else if (l9.l_2.a(path, "viewinsettings")) {
            // Handled is returned right after the job is handed to the stored scope; nothing here
            // waits for the job to finish.
            final ViewInsetsSync job = new ViewInsetsSync(this, null);
            s1_2.b(this.coroutineScope, null, null, job, 3);
            handled = ContentRequestResult.Handled.INSTANCE;
        } else {
            handled = new ContentRequestResult.Unhandled(contentRequest, UnhandledReason.Unspecified.INSTANCE);
        }
        return handled;
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        l9.l_2.e(contentRequest, "contentRequest");
        boolean matchesScheme = a9.d_2.i(this, contentRequest, "kgonative");
        a_2.a_5.a(androidx.fragment.app.m_2.b("canHandleContentRequest: ", matchesScheme));
        return matchesScheme;
    }
}
