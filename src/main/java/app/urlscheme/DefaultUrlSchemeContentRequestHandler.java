package app.urlscheme;

import android.content.Context;

import app.browser.ExternalUrlOpener;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import l9.l_2;

import pd.a_2;

import r9.p_2;

public final class DefaultUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final Context appContext;

    static {
        p_2.H0(23, "DefaultUrlSchemeContentRequestHandler");
    }

    /**
     * Keeps the application context instead of the given one, so a long-lived handler does not
     * hold an Activity.
     */
    public DefaultUrlSchemeContentRequestHandler(final Context context) {
        l_2.e(context, "context");
        final Context applicationContext = context.getApplicationContext();
        l_2.d(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    /**
     * Hands the URL to ExternalUrlOpener and always reports Handled, without checking whether
     * opening succeeded.
     */
    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        ExternalUrlOpener.open(this.appContext, contentRequest.renviTro.getUrl());
        return ContentRequestResult.Handled.INSTANCE;
    }

    /**
     * Accepts every request, whatever its scheme or path.
     */
    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        l_2.e(contentRequest, "contentRequest");
        a_2.a_5.a("canHandleContentRequest: true");
        return true;
    }
}
