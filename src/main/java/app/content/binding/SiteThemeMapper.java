package app.content.binding;

import app.api.sequence.ContentTabs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless mapper. A null ContentTabs yields null rather than throwing, so the derived LiveData
 * can carry null.
 */
public final class SiteThemeMapper extends Lambda implements Function1 {
    public static final SiteThemeMapper INSTANCE;

    static {
        SiteThemeMapper siteThemeMapper = new SiteThemeMapper(1);
        INSTANCE = siteThemeMapper;
    }

    public SiteThemeMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentTabs contentTabs = (ContentTabs) obj;
        if (contentTabs != null) {
            return contentTabs.search;
        }
        return null;
    }
}
