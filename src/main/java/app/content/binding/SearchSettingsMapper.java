/*
 * Stateless mapper, shared through INSTANCE, that takes a ContentTabs to its search settings and a
 * null ContentTabs to null. NavigationMenuViewModel uses it to derive searchLive.
 */
package app.content.binding;

import app.api.sequence.ContentTabs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchSettingsMapper extends Lambda implements Function1 {
    public static final SearchSettingsMapper INSTANCE;

    static {
        SearchSettingsMapper searchSettingsMapper = new SearchSettingsMapper(1);
        INSTANCE = searchSettingsMapper;
    }

    public SearchSettingsMapper(int arity) {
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
