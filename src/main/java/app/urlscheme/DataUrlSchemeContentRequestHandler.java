package app.urlscheme;

import androidx.fragment.app.m_2;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import l9.l_2;

import pd.a_2;

import r9.p_2;

import t9.i0_2;

public final class DataUrlSchemeContentRequestHandler implements ContentRequestHandler {
    static {
        p_2.H0(23, "DataUrlSchemeContentRequestHandler");
    }

    public DataUrlSchemeContentRequestHandler() {
    }

    /**
     * Always answers Passthrough, so this handler never marks a request as Handled or Unhandled.
     */
    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        i0_2.j(this, contentRequest);
        return ContentRequestResult.Passthrough.INSTANCE;
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        l_2.e(contentRequest, "contentRequest");
        boolean matchesScheme = a9.d_2.i(this, contentRequest, "data");
        a_2.a_5.a(m_2.b("canHandleContentRequest: ", matchesScheme));
        return matchesScheme;
    }
}
