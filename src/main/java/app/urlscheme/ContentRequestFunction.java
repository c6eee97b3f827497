package app.urlscheme;

import app.content.ContentDownloadLauncher;

import app.content.ContentRequest;

import k9.l_2;

import l9.j_2;

/**
 * Forwards a ContentRequest to launchDownload on the stored receiver; the cast throws if that
 * receiver is not a ContentDownloadLauncher.
 */
public final class ContentRequestFunction extends j_2 implements l_2 {
    @Override
    public final Object invoke(final Object p0) {
        final ContentRequest contentRequest = (ContentRequest) p0;
        l9.l_2.e(contentRequest, "p0");
        return ((ContentDownloadLauncher) this.e).launchDownload(contentRequest);
    }

    public ContentRequestFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
